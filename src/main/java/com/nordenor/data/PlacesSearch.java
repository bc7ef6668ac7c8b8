/*
 * Runs place autocomplete and place lookups through the Google Places SDK. newSession must run
 * first, because it creates the request builder with a fresh session token and a location bias,
 * and searchPlaces reuses that builder. A search before any session therefore hits a null builder.
 * Searches between two newSession calls share one session token.
 */
package com.nordenor.data;

import android.app.Application;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.nordenor.utils.MapConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

import timber.log.Timber;

public class PlacesSearch {

    private final PlacesClient placesClient;
    /**
     * Replaced by each newSession call; setQuery changes it in place, so one search's query stays
     * in it until the next search.
     */
    private FindAutocompletePredictionsRequest.Builder searchRequestBuilder;

    public PlacesSearch(Application context) {
        placesClient = Places.createClient(context);
    }

    public void newSession() {
        AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();
        RectangularBounds wBounds = RectangularBounds.newInstance(MapConstants.worldBounds);

        searchRequestBuilder = FindAutocompletePredictionsRequest.builder()
                .setLocationBias(wBounds)
                .setSessionToken(token);
    }

    /**
     * Tasks.await blocks until the task ends and throws IllegalStateException on the main thread,
     * so this must run on a background thread; a failed task surfaces as ExecutionException.
     */
    public List<AutocompletePrediction> searchPlaces(String query) throws ExecutionException, InterruptedException {
        // Logs the calling thread's name, which shows whether the blocking call runs off the main
        // thread.
        Timber.i(Thread.currentThread().getName());
        FindAutocompletePredictionsRequest request = searchRequestBuilder.setQuery(query).build();
        // Blocks the calling thread until the predictions arrive
        FindAutocompletePredictionsResponse response = Tasks.await(placesClient.findAutocompletePredictions(request));
        // A null response yields an empty list rather than null.
        if (response != null) {
            return response.getAutocompletePredictions();
        } else {
            return new ArrayList<>();
        }
    }

    public void fetchPlace(String placeId, OnSuccessListener<FetchPlaceResponse> listener,
            OnFailureListener errorListener) {
        // Only the id, name and coordinates are requested, so other fields of the returned Place
        // stay unset.
        final List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);

        final FetchPlaceRequest fetchPlaceRequest = FetchPlaceRequest.builder(placeId, fields).build();


        // Returns at once; the response or error reaches the listeners later, on the main thread,
        // because no executor is given.
        placesClient.fetchPlace(fetchPlaceRequest)
                .addOnSuccessListener(listener)
                .addOnFailureListener(errorListener);
    }

}
