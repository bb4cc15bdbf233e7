/*
 * Switches between a goods tab and an activity tab of the user's collection. Each fragment is
 * created on its first selection and kept in a field. A tab change replaces the container's
 * content with the chosen fragment.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.fragment.CollectionActivityFragment;
import com.zalberia.yunyoupayment.fragment.CollectionGoodFragment;

public class CollectionActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private RadioGroup tabGroup;
    private Fragment currentFragment = null;
    private CollectionGoodFragment goodFragment;
    private CollectionActivityFragment activityFragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CollectionActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        setTitle(getString(R.string.my_collect));
        tabGroup = (RadioGroup) findViewById(R.id.head_collection_group);
        tabGroup.setOnCheckedChangeListener(this);
        // Checked after the listener is attached, so onCheckedChanged runs now and shows the goods
        // tab first.
        tabGroup.check(R.id.head_collection_group_left);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.head_collection_group_left) {
            // Created lazily and reused, so switching back brings the same fragment instance
            // rather than a new one.
            if (goodFragment == null) {
                goodFragment = new CollectionGoodFragment();
            }
            currentFragment = goodFragment;
        } else if (checkedId == R.id.head_collection_group_right) {
            if (activityFragment == null) {
                activityFragment = new CollectionActivityFragment();
            }
            currentFragment = activityFragment;
        }
        // An unknown id leaves currentFragment as it was; before any tab is chosen it is null and
        // nothing is committed.
        if (currentFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.activity_collection_fragment, currentFragment).commit();
        }
    }


}
