package com.zalberia.yunyoupayment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zalberia.common.view.StarUpActivity;
import com.zalberia.yunyoupayment.activity.HomeActivity;
import com.zalberia.yunyoupayment.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): the stand-in server and the app under Robolectric; it launches the
 * launcher activity, goes through the guide to the login screen, logs in with start.phone and
 * start.password when they are given and shows Home's four tabs, saving a PNG of each screen under
 * target/screens/. Not a test: surefire runs it only when asked for by name.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgram extends AppTest {
    private final File screens = new File("target/screens");

    @Test
    public void start() throws Exception {
        screens.mkdirs();
        StarUpActivity star = start(StarUpActivity.class, new Intent());
        ViewPager guide = (ViewPager) star.findViewById(R.id.activity_star_up_viewPager);
        for (int page = 0; page < guide.getAdapter().getCount(); page++) {
            guide.setCurrentItem(page, false);
            save(star, "1-guide-" + (page + 1));
        }
        for (int i = 0; i < guide.getChildCount(); i++) {
            if (guide.getChildAt(i).hasOnClickListeners()) {
                guide.getChildAt(i).performClick();
            }
        }
        LoginActivity login = next(star, LoginActivity.class);
        save(login, "2-login");
        String phone = System.getProperty("start.phone");
        if (phone == null) {
            return;
        }
        type(login, R.id.activity_login_phone, phone);
        type(login, R.id.activity_login_password, System.getProperty("start.password", ""));
        click(login, R.id.activity_login_button);
        waitFor(login::isFinishing);
        HomeActivity home = next(login, HomeActivity.class);
        String[] tabs = {"home", "buy-back", "cart", "my"};
        int[] ids = {R.id.activity_home_homePage_radioButton, R.id.activity_home_homeShopping_radioButton,
                R.id.activity_home_shoppingCart_radioButton, R.id.activity_home_my_radioButton};
        for (int i = 0; i < tabs.length; i++) {
            click(home, ids[i]);
            settle();
            save(home, "3-" + (i + 1) + "-" + tabs[i]);
        }
    }

    /** Lets the network answer and the screen draw. */
    private static void settle() throws Exception {
        long until = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private void save(Activity activity, String name) throws Exception {
        settle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(screens, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screens/" + name + ".png");
    }
}
