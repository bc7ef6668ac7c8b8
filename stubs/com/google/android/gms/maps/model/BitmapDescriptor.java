/*
 * Stand-in for the Maps SDK's BitmapDescriptor (com.google.android.gms.maps.model): a marker
 * icon, made by BitmapDescriptorFactory from a drawable resource or a bitmap. The two getters are
 * the stand-in's own, so that a run can tell which icon a marker shows.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    /** The drawable resource the icon was made from, or 0. */
    public int getResourceId() {
        return resourceId;
    }

    /** The bitmap the icon was made from, or null. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
