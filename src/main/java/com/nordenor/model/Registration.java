/*
 * Request body for creating an account, carrying an email, first and last name and password plus
 * the client id and secret. The last two are sent under the keys client_id and client_secret, and
 * only the constructor sets any value.
 */
package com.nordenor.model;

import com.google.gson.annotations.SerializedName;

public class Registration {

    private String email;
    private String firstname;
    private String lastname;
    private String password;
    @SerializedName("client_id")
    private String clientId;
    @SerializedName("client_secret")
    private String clientSecret;

    public Registration(String email, String firstname, String lastname, String password, String clientId, String clientSecret) {
        this.email = email;
        this.firstname = firstname;
        this.lastname = lastname;
        this.password = password;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }
}
