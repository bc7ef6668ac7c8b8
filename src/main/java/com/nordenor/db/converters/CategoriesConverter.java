/*
 * Converts a list of categories to a JSON string and back with Gson. A null input returns null in
 * both directions, so a missing list stays missing. Each call builds its own Gson instance, and no
 * state is shared between calls.
 */
package com.nordenor.db.converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordenor.model.CategoriesRest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CategoriesConverter {

    public String toJson(ArrayList<CategoriesRest> categories) {
        if (categories == null) {
            return (null);
        }
        Gson gson = new Gson();
        // The anonymous type token keeps the element type of the list, which erasure would
        // otherwise drop.
        Type type = new TypeToken<List<CategoriesRest>>() {
        }.getType();
        String json = gson.toJson(categories, type);
        return json;
    }

    public ArrayList<CategoriesRest> fromJson(String data) {
        if (data == null) {
            return (null);
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<CategoriesRest>>() {
        }.getType();
        // Gson builds an ArrayList when asked for a List type, which lets the result be assigned
        // to ArrayList here.
        ArrayList<CategoriesRest> categories = gson.fromJson(data, type);
        return categories;
    }
}
