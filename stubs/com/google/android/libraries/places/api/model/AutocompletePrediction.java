/*
 * Stand-in for the Places SDK's AutocompletePrediction
 * (com.google.android.libraries.places.api.model): one place found for a query. The texts carry
 * the given style over the part that matched the query.
 */
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.util.Locale;

/**
 * Unlike the SDK, which styles each matched range the server reports, this stub styles only the
 * first occurrence of the lower-cased query in each text.
 */
public final class AutocompletePrediction {

    private final String placeId;
    private final String primaryText;
    private final String secondaryText;
    /** The query in lower case. */
    private final String match;

    public AutocompletePrediction(String placeId, String primaryText, String secondaryText,
            String match) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.match = match;
    }

    public String getPlaceId() {
        return placeId;
    }

    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        return styled(primaryText, matchStyle);
    }

    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        return styled(secondaryText, matchStyle);
    }

    public SpannableString getFullText(CharacterStyle matchStyle) {
        return styled(primaryText + ", " + secondaryText, matchStyle);
    }

    private SpannableString styled(String text, CharacterStyle matchStyle) {
        SpannableString styled = new SpannableString(text);
        int start = text.toLowerCase(Locale.ROOT).indexOf(match);
        if (matchStyle != null && start >= 0 && !match.isEmpty()) {
            styled.setSpan(matchStyle, start, start + match.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return styled;
    }
}
