/*
 * Stand-in for Facebook's AccessToken (com.facebook), the token of a Facebook sign-in, a service
 * these machines lack. The stand-in LoginManager issues the tokens ("fb-" and 32 hex digits) and
 * keeps the current one for the process.
 */
package com.facebook;

public final class AccessToken {

    private static AccessToken current;

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }
}
