/*
 * Stand-in for Facebook's LoginResult (com.facebook.login): what a successful sign-in hands to
 * the registered FacebookCallback.
 */
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {

    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
