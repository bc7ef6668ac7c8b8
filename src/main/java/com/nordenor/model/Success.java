/*
 * Generic response holding a success flag and a message; the flag defaults to false when the key
 * is absent.
 */
package com.nordenor.model;

public class Success {

    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
