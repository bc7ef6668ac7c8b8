/*
 * Turns a single host into JSON and back with Gson; a null host or a null string returns null
 * before Gson is created.
 */
package com.nordenor.db.converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordenor.model.Host;

import java.lang.reflect.Type;

public class HostConverter {

    public String toJson(Host host) {
        if (host == null) {
            return (null);
        }
        Gson gson = new Gson();
        // The token names a plain, non-generic class here, so it works the same as passing
        // Host.class.
        Type type = new TypeToken<Host>() {
        }.getType();
        String json = gson.toJson(host, type);
        return json;
    }

    public Host fromJson(String data) {
        if (data == null) {
            return (null);
        }
        Gson gson = new Gson();
        Type type = new TypeToken<Host>() {
        }.getType();
        Host host = gson.fromJson(data, type);
        return host;
    }
}
