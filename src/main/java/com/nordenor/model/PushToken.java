/*
 * Wraps a push token so it serializes as a JSON object with a single "token" key.
 */
package com.nordenor.model;

public class PushToken {

    String token;

    public PushToken(String token) {
        this.token = token;
    }
}
