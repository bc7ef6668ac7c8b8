/*
 * A mutable record for one push message: setters fill it field by field, while most fields have no
 * getter and are read directly as public fields.
 */
package com.nordenor.model;

/**
 * Push message stored in the message table. An id of 0 makes the database assign a new one.
 */
public class PushMessage {

    /**
     * Has no setter and starts at 0 from the no-arg constructor, so a newly built message gets a
     * database-assigned id unless a caller sets the field directly.
     */
    public int id;
    public int eventId;
    public int status;
    /**
     * A single String rather than a list; its format is whatever the caller passes to
     * setCategories.
     */
    public String categories;
    public String location;
    public String title;
    public String message;
    public String image;
    public long sentTime;

    public PushMessage() {
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }
}
