/*
 * An activity that, after BaseActivity's setup, only shows the activity_main layout.
 */
package com.zalberia.yunyoupayment;

import android.os.Bundle;

import com.zalberia.common.base.BaseActivity;

public class MainActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
