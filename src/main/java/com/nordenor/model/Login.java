package com.nordenor.model;

import com.google.gson.annotations.SerializedName;

/**
 * Login request body. It sends the credentials together with the grant type, client_id and
 * client_secret. There are no getters.
 */
public class Login {

    private String email;
    private String password;
    @SerializedName("grant_type")
    private String grantType;
    @SerializedName("client_id")
    private String clientId;
    @SerializedName("client_secret")
    private String clientSecret;

    public Login(String email, String password, String grantType, String clientId, String clientSecret) {
        this.email = email;
        this.password = password;
        this.grantType = grantType;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }
}
