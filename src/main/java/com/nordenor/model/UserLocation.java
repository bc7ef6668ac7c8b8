/*
 * A latitude and longitude pair that can pass through a Parcel; CREATOR rebuilds it with the
 * protected constructor, which reads back what writeToParcel wrote.
 */
package com.nordenor.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Coordinates picked for a new event. It can be passed as a Parcel in intents and arguments.
 */
public class UserLocation implements Parcelable {

    public static final Creator<UserLocation> CREATOR = new Creator<UserLocation>() {
        @Override
        public UserLocation createFromParcel(Parcel source) {
            return new UserLocation(source);
        }

        @Override
        public UserLocation[] newArray(int size) {
            return new UserLocation[size];
        }
    };

    private double lat;
    private double lng;

    /**
     * Both coordinates stay 0.0 until the setters run.
     */
    public UserLocation() {
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Latitude goes first and longitude second; the Parcel constructor reads in the same
        // order, so changing either side alone would swap the coordinates.
        parcel.writeDouble(lat);
        parcel.writeDouble(lng);
    }

    protected UserLocation(Parcel in) {
        lat = in.readDouble();
        lng = in.readDouble();
    }
}
