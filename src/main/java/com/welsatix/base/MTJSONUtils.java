/*
 * Thin wrappers over one shared Gson instance for turning JSON text or trees into objects and
 * back. Most parse helpers catch every exception, print it and hand back a fallback, so callers
 * must check for null or an empty list rather than catch.
 */
package com.welsatix.base;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MTJSONUtils<T> {
    public static Gson gson = new Gson();
    /**
     * Any parse failure is printed and turns into a null result.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        T t = null;
        try {
            t = gson.fromJson(json, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Parses a JSON array into an array type, then copies it into a growable ArrayList. On any
     * exception, including a null array that Arrays.asList rejects, it returns a new empty list,
     * never null.
     */
    public static <T> List<T> fromJsonArray(Class<T[]> classOfT, String json){
        List<T> list = null;
        try {
            T[] t;
            t = gson.fromJson(json, classOfT);
            list = new ArrayList<T>(Arrays.asList(t));
        } catch (Exception e) {
            e.printStackTrace();
            list = new ArrayList<T>();
        }

        return list;
    }

    /**
     * Unlike the other parse helpers, this one has no try block, so Gson exceptions reach the
     * caller.
     */
    public static final <T> T fromJsonType(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public static <T> String toJson(T t) {
        return gson.toJson(t);
    }

    /**
     * Parses the JSON tree; returns null on failure.
     */
    public  static <T> T fromJson(JsonElement json,Class<T> classOfT){
        // The tree is turned back into text and parsed again; a null element throws inside the try
        // and also ends in null.
        T t = null;
        try {
            t = gson.fromJson(json.toString(),classOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }




}
