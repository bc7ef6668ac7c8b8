/*
 * Holds what Gson reads from an authentication response; SerializedName maps the snake_case keys
 * and the other fields match their JSON keys by name.
 */
package com.nordenor.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response of login, registration, social login and token refresh: both tokens plus the basic
 * user details.
 */
public class AuthResponse {

    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    private int id;
    private String email;
    private String firstname;
    private String lastname;
    /**
     * Gson leaves this at false when the key is absent, so a response without it reads as an
     * incomplete profile.
     */
    @SerializedName("is_profile_completed")
    private boolean profileCompleted;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public int getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public boolean isProfileCompleted() {
        return profileCompleted;
    }
}
