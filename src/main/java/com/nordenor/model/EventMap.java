/*
 * Read-only view of an event as delivered with its coordinates, host, categories and participant
 * list; it has no phone field. Start and end times are held in seconds under the JSON keys
 * start_time and end_time and returned in milliseconds by their getters.
 */
package com.nordenor.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class EventMap {

    private int id;
    private String name;
    private String address;
    private String description;
    private Host host;
    private EventLocation location;
    private ArrayList<CategoriesRest> categories;
    /**
     * Stays null when the JSON omits the key, since nothing here initializes it.
     */
    private ArrayList<EventParticipant> participants;
    @SerializedName("start_time")
    private long startTime;
    @SerializedName("end_time")
    private long endTime;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    public Host getHost() {
        return host;
    }

    public EventLocation getLocation() {
        return location;
    }

    public ArrayList<CategoriesRest> getCategories() {
        return categories;
    }

    public ArrayList<EventParticipant> getParticipants() {
        return participants;
    }

    public long getStartTime() {
        // For instance, 2 stored seconds come back as 2000 milliseconds.
        long startMillis = TimeUnit.SECONDS.toMillis(startTime);
        return startMillis;
    }

    public long getEndTime() {
        long endMillis = TimeUnit.SECONDS.toMillis(endTime);
        return endMillis;
    }
}
