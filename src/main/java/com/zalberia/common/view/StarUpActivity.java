package com.zalberia.common.view;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.zalberia.AppConfig;
import com.zalberia.common.R;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseApplication;

/**
 * The start screen. On the first run of a version it shows the guide pages; a tap on the last one
 * leads on. Otherwise it leads on at once. Either way GuidePagerAdapter picks the next screen
 * (login or home) and records the version.
 */
public class StarUpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GuidePagerAdapter adapter = new GuidePagerAdapter(this);
        // GuidePagerAdapter stores the version name when the guide is left.
        String guidedVersion = getSharedPreferences("setting", MODE_PRIVATE).getString("versionName", null);
        if (BaseApplication.getVersionName(this).equals(guidedVersion)) {
            // No page was tapped: the adapter's click leads on without reading the view.
            adapter.onClick(null);
            return;
        }
        setContentView(R.layout.activity_star_up);
        adapter.setPictureIds(AppConfig.guideImages);
        ((ViewPager) findViewById(R.id.activity_star_up_viewPager)).setAdapter(adapter);
    }
}
