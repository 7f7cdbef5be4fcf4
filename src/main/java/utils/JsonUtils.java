/*
 * A single shared Gson instance backs static helpers that serialise any object and read a JSON
 * array into a list of its element type.
 */
package utils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * JSON to and from objects with Gson.
 */
public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    /** A JSON array as a list that can be changed, or null for no JSON. */
    public static <T> List<T> fromJson(String json, Class<T[]> arrayClass) {
        T[] array = GSON.fromJson(json, arrayClass);
        // Arrays.asList alone is fixed-size; copying it into an ArrayList lets callers add and
        // remove elements.
        return array == null ? null : new ArrayList<>(Arrays.asList(array));
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
