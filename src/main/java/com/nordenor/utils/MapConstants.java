package com.nordenor.utils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Fixed values for the map, place search and network client.
 */
public final class MapConstants {

    /**
     * Connect, read and write timeout of the API client.
     */
    public static final long timeoutMillis = 30000L;

    /**
     * Place search bias covering the whole world. The longitudes stop short of 180, which LatLng
     * would turn into -180 and leave an empty span.
     */
    public static final LatLngBounds worldBounds =
            new LatLngBounds(new LatLng(-85.0, -179.99), new LatLng(85.0, 179.99));

    private MapConstants() {
    }
}
