/*
 * Process-wide singleton over one private SharedPreferences file, fetched again on each call
 * through the context that AppContextInitializer.getContext returns. Strings are written with
 * apply, which updates the in-memory values at once and writes to disk in the background. getMap
 * parses a stored JSON object and turns each value into a plain Java object: Boolean, String,
 * Integer or Double, null, and nested arrays or objects as their JSON text.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import ka.AppContextInitializer;

/**
 * Key-value store of the app on SharedPreferences, with the context that AppContextInitializer
 * holds. A map is kept as a JSON object under its key.
 */
public final class SpStorage {
    private static final SpStorage INSTANCE = new SpStorage();

    private SpStorage() {
    }

    public static SpStorage getInstance() {
        return INSTANCE;
    }

    /**
     * Every read and write goes through here, so all of them need AppContextInitializer to return
     * a context.
     */
    private static SharedPreferences preferences() {
        return AppContextInitializer.getContext().getSharedPreferences("sp_storage", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    /**
     * The JSON object stored under key, empty when there is none. Whole numbers that fit come back
     * as Integer, other numbers as Double.
     */
    public Map<String, Object> getMap(String key) {
        Map<String, Object> map = new HashMap<>();
        String json = getString(key, null);
        if (json == null) {
            return map;
        }
        // The stored text must be a JSON object; getAsJsonObject throws for an array or a
        // primitive.
        for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            map.put(entry.getKey(), toValue(entry.getValue()));
        }
        return map;
    }

    private static Object toValue(JsonElement element) {
        // Nested arrays and objects are not converted but kept as their JSON text, and a JSON null
        // becomes a Java null.
        if (!element.isJsonPrimitive()) {
            return element.isJsonNull() ? null : element.toString();
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (!primitive.isNumber()) {
            return primitive.getAsString();
        }
        BigDecimal number = primitive.getAsBigDecimal();
        try {
            // intValueExact throws for a nonzero fraction or a value outside int range: 12 gives
            // Integer 12, while 3.5 or 3000000000 fall back to Double.
            return number.intValueExact();
        } catch (ArithmeticException e) {
            return number.doubleValue();
        }
    }
}
