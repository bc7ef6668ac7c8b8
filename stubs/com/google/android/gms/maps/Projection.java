/*
 * Stand-in for the Maps SDK's Projection (com.google.android.gms.maps): between the world and the
 * map's view, in the Web Mercator projection, for the camera and view size it was made for.
 */
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public class Projection {

    private final int width;
    private final int height;
    /** The world's width in pixels at the camera's zoom. */
    private final double worldSize;
    private final double centerX;
    private final double centerY;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.width = width;
        this.height = height;
        worldSize = 256 * density * Math.pow(2, camera.zoom);
        centerX = x(camera.target.longitude);
        centerY = y(camera.target.latitude);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng southwest = at(centerX - width / 2.0, centerY + height / 2.0);
        LatLng northeast = at(centerX + width / 2.0, centerY - height / 2.0);
        return new VisibleRegion(new LatLngBounds(southwest, northeast));
    }

    Point toScreenLocation(LatLng point) {
        return new Point((int) Math.round(x(point.longitude) - centerX + width / 2.0),
                (int) Math.round(y(point.latitude) - centerY + height / 2.0));
    }

    private double x(double longitude) {
        return (longitude + 180) / 360 * worldSize;
    }

    private double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }

    /** The point at view pixel (x, y), held to the edges of the world. */
    private LatLng at(double x, double y) {
        x = Math.max(0, Math.min(worldSize, x));
        y = Math.max(0, Math.min(worldSize, y));
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / worldSize)))),
                x / worldSize * 360 - 180);
    }
}
