package com.nordenor.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Category stored in the categories table. The public fields are the table columns; check only
 * holds the current choice in a list and is not stored, but it is written to the Parcel.
 */
public class Categories implements Parcelable {

    public static final Creator<Categories> CREATOR = new Creator<Categories>() {
        @Override
        public Categories createFromParcel(Parcel source) {
            return new Categories(source);
        }

        @Override
        public Categories[] newArray(int size) {
            return new Categories[size];
        }
    };

    public int id;
    public String name;
    public String image;
    public boolean isUserSelect;
    private boolean check;

    public Categories() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isUserSelect() {
        return isUserSelect;
    }

    public void setUserSelect(boolean userSelect) {
        this.isUserSelect = userSelect;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must match the Parcel constructor: id, name, image, isUserSelect, check.
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeString(image);
        parcel.writeByte((byte) (isUserSelect ? 1 : 0));
        parcel.writeByte((byte) (check ? 1 : 0));
    }

    protected Categories(Parcel in) {
        id = in.readInt();
        name = in.readString();
        image = in.readString();
        isUserSelect = in.readByte() != 0;
        check = in.readByte() != 0;
    }
}
