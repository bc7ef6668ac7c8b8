/*
 * Compact entry for an event in a user's list, holding its host, both status codes and a date.
 * These are exposed as public fields and also through getters. It can be parceled, and the Parcel
 * constructor reads the fields in the same order writeToParcel writes them.
 */
package com.nordenor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserEvent implements Parcelable {


    public static final Creator<UserEvent> CREATOR = new Creator<UserEvent>() {
        @Override
        public UserEvent createFromParcel(Parcel source) {
            return new UserEvent(source);
        }

        @Override
        public UserEvent[] newArray(int size) {
            return new UserEvent[size];
        }
    };

    public int id;
    public String name;
    public Host host;
    @SerializedName("user_status")
    public int userStatus;
    @SerializedName("event_status")
    public int eventStatus;
    public long date;

    public UserEvent() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Host getHost() {
        return host;
    }

    /**
     * Returns the event status, the same value as getEventStatus; unlike EventOne, it never falls
     * back to the user status.
     */
    public int getStatus() {
        return eventStatus;
    }

    public int getEventStatus() {
        return eventStatus;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public long getDate() {
        return date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(name);
        // Writes the host as a nested Parcelable, so Host has to implement Parcelable; a null host
        // is written and read back as null.
        parcel.writeParcelable(host, i);
        parcel.writeInt(userStatus);
        parcel.writeInt(eventStatus);
        // The date is copied as is, without the seconds-to-milliseconds conversion that the other
        // event classes apply.
        parcel.writeLong(date);
    }


    protected UserEvent(Parcel in) {
        id = in.readInt();
        name = in.readString();
        // Host's class loader is passed so the nested object's class can be found while
        // unparceling.
        host = in.readParcelable(Host.class.getClassLoader());
        userStatus = in.readInt();
        eventStatus = in.readInt();
        date = in.readLong();
    }
}
