/*
 * Supplies place suggestions to an autocomplete text field from a PlacesSearch service. Typing
 * runs the Filter returned by getFilter. Its performFiltering asks the service for predictions on
 * the filter's worker thread, and publishResults stores them in the predictions field and notifies
 * the list. getCount, getItem and getView then read that field to show each prediction's primary
 * and secondary text, and convertResultToString turns a picked prediction into its full text. The
 * constructor starts a new search session on the service.
 */
package com.nordenor.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.nordenor.data.PlacesSearch;

import java.util.List;
import java.util.concurrent.ExecutionException;

import timber.log.Timber;

public class PlacesAutocompleteAdapter extends ArrayAdapter implements Filterable {
    /** Declarations */
    private static final CharacterStyle boldStyle = new StyleSpan(Typeface.BOLD);
    private final PlacesSearch service;
    /**
     * Null until the first filter result is published, which is why getCount reports 0 in that
     * case.
     */
    private List<AutocompletePrediction> predictions;

    public PlacesAutocompleteAdapter(PlacesSearch service, Context context) {
        // Uses the platform two-line list item; text1 is the id ArrayAdapter fills by default, and
        // text2 is filled in getView.
        super(context, android.R.layout.simple_expandable_list_item_2, android.R.id.text1);
        this.service = service;
        // The session is opened once, when the adapter is built, so every search made through this
        // adapter comes after it.
        this.service.newSession();
    }

    @Override
    public int getCount() {
        return predictions == null ? 0 : predictions.size();
    }

    @Override
    public Object getItem(int position) {
        return getPrediction(position);
    }

    public AutocompletePrediction getPrediction(int position) {
        return predictions.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View view = super.getView(position, convertView, parent);
        final AutocompletePrediction prediction = getPrediction(position);
        final TextView textPrimary = view.findViewById(android.R.id.text1);
        final TextView textSecondary = view.findViewById(android.R.id.text2);

        textPrimary.setText(prediction.getPrimaryText(boldStyle));
        textSecondary.setText(prediction.getSecondaryText(boldStyle));

        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Filled here, on the filter's thread; the adapter takes it in publishResults.
                List<AutocompletePrediction> found = predictions;

                // A null constraint returns empty results, so publishResults keeps the old
                // predictions and invalidates the list.
                if (constraint != null) {
                    try {
                        found = service.searchPlaces(constraint.toString());
                    } catch (ExecutionException|InterruptedException e) {
                        Timber.e(e);
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    // found is null when the service returns null, or when no predictions existed
                    // yet and the search failed. In that case results stay empty.
                    if (found != null) {
                        results.values = found;
                        results.count = found.size();
                    }
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // A non-empty result redraws the list. Otherwise notifyDataSetInvalidated marks
                // the data as no longer valid. The list is swapped on the main thread, where getCount
                // and getView read it.
                if (results != null && results.values != null) {
                    predictions = (List<AutocompletePrediction>) results.values;
                }
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Picking a suggestion fills the text field with the prediction's full text,
                // unstyled because no span is passed.
                if (resultValue instanceof AutocompletePrediction) {
                    return ((AutocompletePrediction) resultValue).getFullText(null);
                } else {
                    return super.convertResultToString(resultValue);
                }
            }
        };
    }
}
