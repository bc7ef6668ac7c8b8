/*
 * Describes one participant of an event, which can pass between Android components as a Parcelable
 * or through Java serialization. CREATOR rebuilds an instance through the Parcel constructor,
 * which must read the fields in exactly the order writeToParcel writes them. Status is the only
 * field with a setter, so it is the only one that can change after construction.
 */
package com.nordenor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class EventParticipant implements Parcelable, Serializable {

    /**
     * Required by the Parcelable contract; the system calls it to recreate single participants and
     * arrays of them from a Parcel.
     */
    public static final Creator<EventParticipant> CREATOR = new Creator<EventParticipant>() {
        @Override
        public EventParticipant createFromParcel(Parcel source) {
            return new EventParticipant(source);
        }

        @Override
        public EventParticipant[] newArray(int size) {
            return new EventParticipant[size];
        }
    };

    private int id;
    private String firstname;
    private String lastname;
    private String avatar;
    private int status;

    /**
     * The empty constructor leaves every field at its default so a deserializer can fill them in.
     */
    public EventParticipant() {

    }

    public int getId() {
        return id;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        // Returns zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order is id, firstname, lastname, avatar, status. A new field must be added at
        // the same position here and in the Parcel constructor, or later reads shift and return
        // wrong values.
        parcel.writeInt(id);
        parcel.writeString(firstname);
        parcel.writeString(lastname);
        parcel.writeString(avatar);
        parcel.writeInt(status);
    }


    /**
     * Reads the fields back in the order writeToParcel wrote them; a string written as null comes
     * back as null.
     */
    protected EventParticipant(Parcel in) {
        id = in.readInt();
        firstname = in.readString();
        lastname = in.readString();
        avatar = in.readString();
        status = in.readInt();
    }

    /**
     * Sets the participant's status.
     * @param status new status
     */
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, so a null name prints as 'null'.
        return "EventParticipant{" +
                "id=" + id +
                ", firstname='" + firstname + '\'' +
                ", lastname='" + lastname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", status=" + status +
                '}';
    }
}
