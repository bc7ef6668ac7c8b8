package com.nordenor.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Host of an event. It can be passed as a Parcel, which UserEvent relies on.
 */
public class Host implements Parcelable {

    public static final Creator<Host> CREATOR = new Creator<Host>() {
        @Override
        public Host createFromParcel(Parcel source) {
            return new Host(source);
        }

        @Override
        public Host[] newArray(int size) {
            return new Host[size];
        }
    };

    private int id;
    private String firstname;
    private String lastname;
    private String avatar;

    public Host() {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must match the Parcel constructor: id, firstname, lastname, avatar.
        parcel.writeInt(id);
        parcel.writeString(firstname);
        parcel.writeString(lastname);
        parcel.writeString(avatar);
    }

    protected Host(Parcel in) {
        id = in.readInt();
        firstname = in.readString();
        lastname = in.readString();
        avatar = in.readString();
    }
}
