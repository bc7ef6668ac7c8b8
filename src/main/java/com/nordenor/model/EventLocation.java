/*
 * Latitude and longitude pair for an event; a value absent from the JSON reads as 0.0.
 */
package com.nordenor.model;

public class EventLocation {

    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
