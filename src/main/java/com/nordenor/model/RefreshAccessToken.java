/*
 * Request body for refreshing an access token, carrying the refresh token, the grant type and the
 * client credentials.
 */
package com.nordenor.model;

import com.google.gson.annotations.SerializedName;

public class RefreshAccessToken {

    /**
     * This field and the next have no annotation, so their snake_case names serve directly as JSON
     * keys.
     */
    private String refresh_token;
    private String grant_type;
    @SerializedName("client_id")
    private String clientId;
    @SerializedName("client_secret")
    private String clientSecret;

    public RefreshAccessToken(String refresh_token, String grant_type, String clientId, String clientSecret) {
        this.refresh_token = refresh_token;
        this.grant_type = grant_type;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }
}
