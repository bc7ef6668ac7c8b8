/*
 * Full detail of a single event, including its host, phone, participants and two separate status
 * codes read from the keys user_status and event_status. getStatus merges those two codes into one
 * value, and the time getters turn stored seconds into milliseconds.
 */
package com.nordenor.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class EventOne {

    private int id;
    private String name;
    private String address;
    private String description;
    private String phone;
    private Host host;
    private ArrayList<CategoriesRest> categories;
    @SerializedName("start_time")
    private long startTime;
    @SerializedName("end_time")
    private long endTime;
    @SerializedName("user_status")
    private int userStatus;
    @SerializedName("event_status")
    private int eventStatus;
    private ArrayList<EventParticipant> participants;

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

    public String getPhone() {
        return phone;
    }

    public Host getHost() {
        return host;
    }

    public ArrayList<CategoriesRest> getCategories() {
        return categories;
    }

    public ArrayList<EventParticipant> getParticipants() {
        return participants;
    }

    public long getStartTime() {
        // A stored 60 seconds returns 60,000 milliseconds.
        long startMillis = TimeUnit.SECONDS.toMillis(startTime);
        return startMillis;
    }

    public long getEndTime() {
        long endMillis = TimeUnit.SECONDS.toMillis(endTime);
        return endMillis;
    }

    public int getStatus() {
        // event states 4 and 2 take precedence over the user's own status
        if (eventStatus == 4 || eventStatus == 2)
            return eventStatus;
        // Example: eventStatus 2 with userStatus 1 returns 2, while eventStatus 3 with userStatus
        // 1 returns 1.
        int status = userStatus;
        return status;
    }
}
