package com.nordenor.utils;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns the URI of a picked image into a file path.
 */
public class ImagePathHelper {

    private final Application application;

    public ImagePathHelper(Application application) {
        this.application = application;
    }

    /**
     * A file URI gives its path and a content URI the path in its data column. Anything else,
     * or a content URI without that column, gives null.
     */
    public String getPathFromUri(Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = application.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                try {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (columnIndex >= 0 && cursor.moveToFirst()) {
                        return cursor.getString(columnIndex);
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return null;
    }
}
