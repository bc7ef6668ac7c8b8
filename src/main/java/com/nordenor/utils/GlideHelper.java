package com.nordenor.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry points for image loading. Both methods return the Glide request manager of the context.
 */
public final class GlideHelper {

    private GlideHelper() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager glideWith(Context context) {
        return Glide.with(context);
    }
}
