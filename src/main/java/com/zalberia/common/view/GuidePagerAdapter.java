/*
 * Pages through full-screen guide images given as drawable resource ids, and the last image is the
 * way into the app. setPictureIds supplies the ids. getCount, instantiateItem and destroyItem
 * build and remove one ImageView per page, and that view also serves as the page key. A tap on the
 * last page opens the login or home screen, loading its class by name from AppConfig. It then
 * records the current version name in the "setting" preferences and finishes the hosting activity.
 */
package com.zalberia.common.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalberia.AppConfig;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseApplication;

public class GuidePagerAdapter extends PagerAdapter implements View.OnClickListener {

    /**
     * The hosting activity, used as the Intent context, for the user-info check, for preferences
     * and to be finished on exit.
     */
    private BaseActivity activity;

    private int[] pictureIds;

    public GuidePagerAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so identity is the match.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setPictureIds(int[] pictureIds) {
        this.pictureIds = pictureIds;
    }

    @Override
    public int getCount() {
        // Until ids are set, the pager has no pages.
        return pictureIds == null ? 0 : pictureIds.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setBackgroundColor(Color.parseColor("#b1b1b1"));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        // The position indexes pictureIds directly, so ids must be set before the pager asks for
        // pages.
        imageView.setImageResource(pictureIds[position]);
        // only the last page leads on into the app
        if (position == pictureIds.length - 1) {
            // With three ids, only position 2 gets this listener.
            imageView.setOnClickListener(this);
        }
        container.addView(imageView);
        return imageView;
    }


    @Override
    public void onClick(View view) {
        try {
            Intent intent;
            // Login is chosen when mode is not 2 and the app has no user info; in every other
            // case, home is chosen.
            if (AppConfig.mode != 2
                    && !activity.getApp().hasUserInfo()) {
                intent = new Intent(activity,
                        Class.forName(AppConfig.loginActivityClass));
            } else {
                intent = new Intent(activity,
                        Class.forName(AppConfig.homeActivityClass));
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            SharedPreferences preferences = activity.getSharedPreferences("setting",0);
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString("versionName", BaseApplication.getVersionName(activity));
            edit.apply();
            activity.finish();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
