package com.zalberia.common.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Loads images from URLs into views, through Glide:
 * {@code ImageLoader.with(context).load(url).into(imageView)}.
 */
public class ImageLoader {

    /**
     * The loads are tied to the context's lifecycle when it is an activity.
     */
    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
