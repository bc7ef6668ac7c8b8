/*
 * Stand-in for the Places SDK's Places (com.google.android.libraries.places.api), the entry to
 * Google's place server, which these machines lack and no registry here serves. Its clients
 * search the small list of places in places.tsv beside this file instead.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    private static String apiKey;

    public static void initialize(Context context, String apiKey) {
        Places.apiKey = apiKey;
    }

    public static PlacesClient createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient(Places.class.getResourceAsStream("places.tsv"));
    }
}
