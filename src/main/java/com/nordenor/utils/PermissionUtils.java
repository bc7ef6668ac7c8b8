package com.nordenor.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Location permission check and request, and the handling of its result.
 */
public final class PermissionUtils {

    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;

    private PermissionUtils() {
    }

    /**
     * Returns true when the permission is already granted. Otherwise it requests the permission
     * and returns false; the answer arrives in onRequestPermissionsResult.
     */
    public static boolean checkOrRequestLocationPermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                LOCATION_PERMISSION_REQUEST_CODE);
        return false;
    }

    /**
     * Returns true when the result belongs to the location request and was granted. With
     * requireAll every result must be granted; otherwise one granted result is enough.
     */
    public static boolean handlePermissionResult(Activity activity, int requestCode, String[] permissions,
                                                 int[] grantResults, boolean requireAll) {
        if (requestCode != LOCATION_PERMISSION_REQUEST_CODE || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            boolean granted = result == PackageManager.PERMISSION_GRANTED;
            if (requireAll && !granted) {
                return false;
            }
            if (!requireAll && granted) {
                return true;
            }
        }
        return requireAll;
    }
}
