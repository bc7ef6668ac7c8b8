/*
 * Stand-in for the Maps SDK's Marker (com.google.android.gms.maps.model): a pin on a GoogleMap,
 * kept in the map's list of markers until remove(). getIcon is the stand-in's own, so that a run
 * can read which icon the pin shows.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {

    private final List<Marker> map;
    private final String title;
    private final BitmapDescriptor icon;
    private volatile LatLng position;

    /** Made by GoogleMap.addMarker; map is the list of markers the map shows. */
    public Marker(MarkerOptions options, List<Marker> map) {
        this.map = map;
        this.title = options.getTitle();
        this.icon = options.getIcon();
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void remove() {
        map.remove(this);
    }
}
