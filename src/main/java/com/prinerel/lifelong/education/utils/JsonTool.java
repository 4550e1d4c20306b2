/*
 * Converts between JSON text and objects through one shared Gson instance, which Gson allows to be
 * used from several threads.
 */
package com.prinerel.lifelong.education.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonTool {

    private static final Gson gson = new Gson();

    /**
     * Returns null for null, empty or malformed JSON.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        // A null object gives the text "null".
        return gson.toJson(object);
    }
}
