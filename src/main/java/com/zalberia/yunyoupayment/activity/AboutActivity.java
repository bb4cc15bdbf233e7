/*
 * Shows a static about screen. start() opens it from any Context, and onCreate sets the layout and
 * title and writes a fixed version label; nothing is loaded and no state is kept.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalberia.common.annotation.TrackPage;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.yunyoupayment.R;

@TrackPage(pageName = "4.1")
public class AboutActivity extends BaseActivity {


  public static void start(Context context) {
    context.startActivity(new Intent(context, AboutActivity.class));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_about);
    setTitle(getString(R.string.about));
    ImageView imageView = (ImageView) findViewById(R.id.activity_about_head_image);
    TextView textView = (TextView) findViewById(R.id.activity_about_layout_id);
    // The version label is a literal string, not read from the installed package.
    textView.setText("(version 3.5.1-en)");
  }
}
