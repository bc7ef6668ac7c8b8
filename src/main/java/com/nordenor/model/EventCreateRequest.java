/*
 * Request body for creating an event, filled in one go by the constructor and read back through
 * getters. Times are passed in milliseconds, stored as whole seconds under the JSON keys
 * start_time and end_time, and converted back to milliseconds by the getters.
 */
package com.nordenor.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class EventCreateRequest {

    private String name;
    private String description;
    private String phone;
    /**
     * Categories are sent as integer ids rather than as category objects.
     */
    private ArrayList<Integer> categories;
    @SerializedName("start_time")
    private long startTime;
    @SerializedName("end_time")
    private long endTime;
    private String address;
    /**
     * Serialized under the key "location", although the getter is named getUserLocation.
     */
    private UserLocation location;

    public EventCreateRequest(String name, String description, String phone, ArrayList<Integer> categories, long startTime, long endTime, String address, UserLocation location) {
        this.name = name;
        this.description = description;
        this.phone = phone;
        this.categories = categories;
        // The conversion truncates: 1,500,999 ms is stored as 1500 s, so getStartTime then returns
        // 1,500,000 and the remaining 999 ms is lost.
        this.startTime = TimeUnit.MILLISECONDS.toSeconds(startTime);
        this.endTime = TimeUnit.MILLISECONDS.toSeconds(endTime);
        this.address = address;
        this.location = location;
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

    public ArrayList<Integer> getCategories() {
        return categories;
    }

    public long getStartTime() {
        return TimeUnit.SECONDS.toMillis(startTime);
    }

    public long getEndTime() {
        return TimeUnit.SECONDS.toMillis(endTime);
    }

    public String getAddress() {
        return address;
    }

    public UserLocation getUserLocation() {
        return location;
    }
}
