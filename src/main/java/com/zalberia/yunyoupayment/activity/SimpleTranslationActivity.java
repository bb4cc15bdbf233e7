/*
 * Shows a two-entry translation menu: the phrase row opens PhraseActivity and the translate row
 * opens TranslationActivity, both through one click listener that branches on the view id.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.yunyoupayment.R;

/**
 * 简单翻译
 */
public class SimpleTranslationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Needs only a Context; no extras are passed.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SimpleTranslationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_translate_layout);
        setTitle(getString(R.string.simple_translate));
        RelativeLayout phraseLayout = (RelativeLayout) findViewById(R.id.activity_simple_translate_phrase);
        RelativeLayout translateLayout = (RelativeLayout) findViewById(R.id.activity_simple_translate_translate);
        phraseLayout.setOnClickListener(this);
        translateLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view match no case and do nothing; only the two rows registered in
        // onCreate use this listener.
        switch (v.getId()) {
            // 点击常用短语
            case R.id.activity_simple_translate_phrase:
                PhraseActivity.start(this);
                break;
            // 点击翻译
            case R.id.activity_simple_translate_translate:
                TranslationActivity.start(this);
                break;
        }
    }
}
