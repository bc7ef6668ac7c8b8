/*
 * Request body that pairs a user id with a status code; both are 0 until their setters are called.
 */
package com.nordenor.model;

public class ParticipantRequest {

    private int user;
    private int status;

    public int getUser() {
        return user;
    }

    public int getStatus() {
        return status;
    }

    public void setUser(int user) {
        this.user = user;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
