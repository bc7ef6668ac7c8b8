package com.nordenor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.nordenor.InstanceApp;
import com.nordenor.R;
import com.nordenor.model.CategoriesRest;

import org.json.JSONObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * Static helpers for connectivity, error messages, time formatting and the keyboard.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Thrown by the network client when there is no connection, so error handling can tell it
     * apart from other I/O failures.
     */
    public static class NoInternetException extends IOException {

        public NoInternetException() {
            super("No internet connection");
        }
    }

    public static boolean isInternetAvailable() {
        return isNetworkConnected(InstanceApp.getInstance());
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static IOException createDefaultNoInternetError() {
        return new NoInternetException();
    }

    /**
     * Never returns null; "" means nothing should be shown. An HTTP error gives the "message" of
     * its JSON body ("" without a body), a missing connection gives no_internet_connection and
     * anything else err_something_going_wrong.
     */
    public static String getErrorMessage(Throwable throwable) {
        Resources resources = InstanceApp.getInstance().getResources();
        if (throwable instanceof HttpException) {
            ResponseBody errorBody = ((HttpException) throwable).response().errorBody();
            if (errorBody == null) {
                return "";
            }
            try {
                return new JSONObject(errorBody.string()).getString("message");
            } catch (Exception e) {
                return resources.getString(R.string.err_something_going_wrong);
            }
        }
        if (throwable instanceof NoInternetException) {
            return resources.getString(R.string.no_internet_connection);
        }
        return resources.getString(R.string.err_something_going_wrong);
    }

    /**
     * Date and time of a moment given in milliseconds.
     */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Date of a moment given in seconds, as UserEvent stores it.
     */
    public static String formatDate(long seconds) {
        return new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                .format(new Date(TimeUnit.SECONDS.toMillis(seconds)));
    }

    /**
     * Category names joined with ", "; "" for null.
     */
    public static String joinCategoryNames(List<CategoriesRest> categories) {
        if (categories == null) {
            return "";
        }
        StringBuilder names = new StringBuilder();
        for (CategoriesRest category : categories) {
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(category.getName());
        }
        return names.toString();
    }

    public static SpannableString buildCountSpan(Resources resources, int count) {
        return new SpannableString(String.format(resources.getString(R.string.text_count), count));
    }

    /**
     * Parses comma-separated ids, e.g. "3,7" gives [3, 7].
     */
    public static List<Integer> parseIntegerList(String value) {
        List<Integer> result = new ArrayList<>();
        for (String part : value.split(",")) {
            result.add(Integer.parseInt(part.trim()));
        }
        return result;
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
