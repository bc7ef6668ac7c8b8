/*
 * Crops bitmaps to a circle for Glide image loads and gives every instance the same identity, so
 * Glide can reuse cached results across separate instances.
 */
package com.nordenor.common.error;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that crops an image to a circle. equals, hashCode and the disk cache key
 * let Glide reuse cached results.
 */
public class CircleTransform extends BitmapTransformation {

    private static final String ID = "com.nordenor.common.error.CircleTransform";
    /**
     * Encoded once from ID and fed to every disk cache key, so changing ID stops earlier cached
     * circles from matching.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    public CircleTransform() {
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // The transform takes no parameters, so any two instances are equal; hashCode comes from
        // the same ID to agree with this.
        return o instanceof CircleTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
