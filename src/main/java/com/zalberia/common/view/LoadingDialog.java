/*
 * Shows a waiting dialog with an animated LoadingDrawable and a line of text. Builder holds the
 * options, with both cancel flags defaulting to true and the theme to WaitForDialog. build()
 * applies them to a new dialog without showing it. The message is copied into the text view only
 * in onCreate, so it must be set before the dialog is first shown.
 */
package com.zalberia.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.manymobi.ljj.drawable.LoadingDrawable;
import com.zalberia.common.R;

public class LoadingDialog extends Dialog{

    private String message;

    public LoadingDialog(final Context context,final  int themeResId) {
        super(context, themeResId);
    }



    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wait_for);
        ImageView imageView = (ImageView)findViewById(R.id.dialog_wait_for_image);
        // The drawable is given the ImageView it draws into, tinted with a single ARGB color, and
        // started before the dialog appears.
        Drawable drawable = new LoadingDrawable(getContext(),imageView);
        ((LoadingDrawable)drawable).setColors(new int[] { 0xff498efe });
        imageView.setImageDrawable(drawable);
        ((LoadingDrawable)drawable).start();
        TextView textView = (TextView)findViewById(R.id.dialog_wait_for_text);
        textView.setText(message);
    }

    public void setMessage(String message) {
        // Read only in onCreate, so a change after the first show leaves the displayed text as it
        // was.
        this.message = message;
    }


    public static class Builder{

        private boolean canceledOnTouchOutside = true;
        private boolean cancelable = true;
        private String message;
        private Context context;
        private int theme = R.style.WaitForDialog;

        public Builder(Context context){
            this.context = context;
        }

        public Builder setMessage(String message){
            this.message = message;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Each call creates a separate dialog from the builder's current values.
         */
        public LoadingDialog build(){
            LoadingDialog loadingDialog = new LoadingDialog(context,theme);
            loadingDialog.setMessage(message);
            loadingDialog.setCancelable(cancelable);
            loadingDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return loadingDialog;
        }
    }

}
