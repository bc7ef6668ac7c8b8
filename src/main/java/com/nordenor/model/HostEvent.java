package com.nordenor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The event the user hosts, stored in the host_event table. The public fields up to endTime are
 * the table columns; exists is not stored (HostEventDaoImpl sets it on a stored row) and
 * participants only arrive from the server. Serializable so it can travel in fragment arguments.
 */
public class HostEvent implements Serializable {

    public int id;
    public String name;
    public String address;
    public String description;
    public ArrayList<CategoriesRest> categories;
    @SerializedName("start_time")
    public long startTime;
    @SerializedName("end_time")
    public long endTime;
    public boolean exists;
    private ArrayList<EventParticipant> participants;

    public HostEvent() {
    }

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

    public ArrayList<CategoriesRest> getCategories() {
        return categories;
    }

    /**
     * The stored time is in seconds; this returns milliseconds, as EventOne does.
     */
    public long getStartTime() {
        return TimeUnit.SECONDS.toMillis(startTime);
    }

    public long getEndTime() {
        return TimeUnit.SECONDS.toMillis(endTime);
    }

    public boolean isExists() {
        return exists;
    }

    public ArrayList<EventParticipant> getParticipants() {
        return participants;
    }
}
