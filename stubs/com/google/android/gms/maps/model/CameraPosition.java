/*
 * Stand-in for the Maps SDK's CameraPosition (com.google.android.gms.maps.model): where the map
 * looks (target) and how near (zoom: the world is 256 dp wide at zoom 0, twice that per step).
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
