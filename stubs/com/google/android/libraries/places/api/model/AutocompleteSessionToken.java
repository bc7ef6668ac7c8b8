/*
 * Stand-in for the Places SDK's AutocompleteSessionToken
 * (com.google.android.libraries.places.api.model), which groups queries into one billed session on
 * Google's place server. The stand-in bills nothing, so the token carries nothing.
 */
package com.google.android.libraries.places.api.model;

public final class AutocompleteSessionToken {

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken();
    }
}
