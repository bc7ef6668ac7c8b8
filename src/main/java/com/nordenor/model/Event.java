/*
 * Holds one event as read from JSON, with the snake_case keys start_time and end_time mapped onto
 * the time fields. Times arrive in seconds and are stored that way, and each time getter converts
 * them to milliseconds on every call.
 */
package com.nordenor.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class Event {

    private int id;
    private String name;
    private String description;
    private String phone;
    /**
     * Categories arrive as full objects, unlike the create request, which sends only integer ids.
     */
    private ArrayList<CategoriesRest> categories;
    @SerializedName("start_time")
    private long startTime;
    @SerializedName("end_time")
    private long endTime;
    private String address;
    private UserLocation userLocation;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPhone() {
        return phone;
    }

    public ArrayList<CategoriesRest> getCategories() {
        return categories;
    }

    public long getStartTime() {
        // For example, a stored start of 1500 seconds returns 1,500,000 milliseconds.
        long startMillis = TimeUnit.SECONDS.toMillis(startTime);
        return startMillis;
    }

    public long getEndTime() {
        long endMillis = TimeUnit.SECONDS.toMillis(endTime);
        return endMillis;
    }

    public String getAddress() {
        return address;
    }

    public UserLocation getUserLocation() {
        return userLocation;
    }
}
