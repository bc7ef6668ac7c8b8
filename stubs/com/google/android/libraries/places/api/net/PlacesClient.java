/*
 * Stand-in for the Places SDK's PlacesClient (com.google.android.libraries.places.api.net), the
 * client of Google's place server. This one searches the places of places.tsv (one a line: id,
 * name, address, latitude, longitude, tab-separated; lines starting with # are skipped) and
 * answers through Play services Tasks that are already complete.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PlacesClient {

    private static final class Row {
        final String id;
        final String name;
        final String address;
        final LatLng latLng;

        Row(String[] fields) {
            id = fields[0];
            name = fields[1];
            address = fields[2];
            latLng = new LatLng(Double.parseDouble(fields[3]), Double.parseDouble(fields[4]));
        }
    }

    private final List<Row> places = new ArrayList<>();

    public PlacesClient(InputStream placesFile) {
        try (BufferedReader in = new BufferedReader(
                new InputStreamReader(placesFile, StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    places.add(new Row(line.split("\t")));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The places whose name or address holds the query, ignoring case; those inside the location
     * bias first, otherwise in file order.
     */
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
            FindAutocompletePredictionsRequest request) {
        String query = request.getQuery().trim().toLowerCase(Locale.ROOT);
        List<Row> found = new ArrayList<>();
        for (Row place : places) {
            if (place.name.toLowerCase(Locale.ROOT).contains(query)
                    || place.address.toLowerCase(Locale.ROOT).contains(query)) {
                found.add(place);
            }
        }
        if (request.getLocationBias() != null) {
            LatLngBounds bias = request.getLocationBias().getBounds();
            found.sort(Comparator.comparing(place -> !bias.contains(place.latLng)));
        }
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (Row place : found) {
            predictions.add(new AutocompletePrediction(place.id, place.name, place.address, query));
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
    }

    /** Fails with IllegalArgumentException for an id that is not in the list. */
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        List<Place.Field> fields = request.getPlaceFields();
        for (Row place : places) {
            if (place.id.equals(request.getPlaceId())) {
                return Tasks.forResult(new FetchPlaceResponse(new Place(
                        fields.contains(Place.Field.ID) ? place.id : null,
                        fields.contains(Place.Field.NAME) ? place.name : null,
                        fields.contains(Place.Field.LAT_LNG) ? place.latLng : null)));
            }
        }
        return Tasks.forException(
                new IllegalArgumentException("No place with id " + request.getPlaceId()));
    }
}
