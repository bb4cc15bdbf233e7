package com.zalberia.yunyoupayment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalberia.common.base.BaseApplication;
import com.zalberia.standin.StandInServer;
import com.zalberia.yunyoupayment.activity.HomeActivity;
import com.zalberia.yunyoupayment.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

/**
 * Runs the app under Robolectric against one stand-in server per sandbox, pointed at it by the
 * run setting (zalberia.server, zalberia.server.key) before the application starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StandInServer server;
    private String records;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StandInServer.start();
        }
        // A test class with another configuration runs in another sandbox with its own server.
        System.setProperty("zalberia.server", server.url());
        System.setProperty("zalberia.server.key", server.publicKey());
    }

    /** What a test changes on the server is put back after it, so no test depends on another's order. */
    @Before
    public void keepServerRecords() {
        synchronized (server.store) {
            records = server.store.snapshot();
        }
    }

    @After
    public void restoreServerRecords() {
        synchronized (server.store) {
            server.store.restore(records);
        }
    }

    /** Runs the main looper, with short real pauses for the network threads, until done. */
    protected static void waitFor(Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The next activity the given one started, created and shown. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but started " + intent);
        }
        return start(type, intent);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static BaseApplication app() {
        return (BaseApplication) RuntimeEnvironment.getApplication();
    }

    /** Logs a seeded user in through the login screen and returns the home screen it opens. */
    protected static HomeActivity login(String phone, String password) throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.activity_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.activity_login_password)).setText(password);
        click(login, R.id.activity_login_button);
        waitFor(login::isFinishing);
        HomeActivity home = next(login, HomeActivity.class);
        // the home tab loads the user's tour, which other screens read
        waitFor(() -> app().hasGroupInfo());
        return home;
    }

    /** The seeded traveller on a tour under way. */
    protected static HomeActivity login() throws Exception {
        return login("13800000001", "abc12345");
    }
}
