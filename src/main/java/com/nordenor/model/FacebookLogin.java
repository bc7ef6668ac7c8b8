/*
 * Request body for signing in with a Facebook token, carrying the grant type and client
 * credentials under snake_case JSON keys. It has no getters, so its fields are read only by
 * serializing them.
 */
package com.nordenor.model;

import com.google.gson.annotations.SerializedName;

public class FacebookLogin {

    @SerializedName("facebook_token")
    private String facebookToken;
    @SerializedName("grant_type")
    private String grantType;
    @SerializedName("client_id")
    private String clientId;
    @SerializedName("client_secret")
    private String clientSecret;

    public FacebookLogin(String facebookToken, String grantType, String clientId, String clientSecret) {
        this.facebookToken = facebookToken;
        this.grantType = grantType;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }
}
