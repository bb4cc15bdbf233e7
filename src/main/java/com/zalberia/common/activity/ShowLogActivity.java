/*
 * Shows the logged tracking events as text: onCreate walks AppInitializer.logQueue in its
 * iteration order, appends each event with a newline and sets the result on one TextView once.
 */
package com.zalberia.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zalberia.common.R;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.utils.AppInitializer;

/**
 * Debug screen listing the tracking events logged so far (AppInitializer.logQueue), one a line,
 * oldest first.
 */
public class ShowLogActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ShowLogActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_log);
        setTitle(getString(R.string.show_log));
        StringBuilder text = new StringBuilder();
        // The queue is read only here, so events logged while this screen is open appear only when
        // it is opened again; an empty queue leaves the view blank.
        for (String event : AppInitializer.logQueue) {
            text.append(event).append('\n');
        }
        ((TextView) findViewById(R.id.activity_show_log_textView)).setText(text);
    }
}
