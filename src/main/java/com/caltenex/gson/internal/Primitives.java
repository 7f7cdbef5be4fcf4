package com.caltenex.gson.internal;

import com.google.gson.internal.$Gson$Preconditions;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Lookup between each primitive class and its wrapper. Both maps are filled once in the static
 * block and cannot be modified afterwards.
 */
public final class Primitives {
    private static final Map<Class<?>, Class<?>> PRIMITIVE_TO_WRAPPER;
    private static final Map<Class<?>, Class<?>> WRAPPER_TO_PRIMITIVE;

    static {
        HashMap hashMap = new HashMap(16);
        HashMap hashMap2 = new HashMap(16);
        // Each addPair call writes one entry into each map, so the two maps always stay exact
        // inverses. Void is included, so wrap(void.class) gives Void.class.
        addPair(hashMap, hashMap2, Boolean.TYPE, Boolean.class);
        addPair(hashMap, hashMap2, Byte.TYPE, Byte.class);
        addPair(hashMap, hashMap2, Character.TYPE, Character.class);
        addPair(hashMap, hashMap2, Double.TYPE, Double.class);
        addPair(hashMap, hashMap2, Float.TYPE, Float.class);
        addPair(hashMap, hashMap2, Integer.TYPE, Integer.class);
        addPair(hashMap, hashMap2, Long.TYPE, Long.class);
        addPair(hashMap, hashMap2, Short.TYPE, Short.class);
        addPair(hashMap, hashMap2, Void.TYPE, Void.class);
        PRIMITIVE_TO_WRAPPER = Collections.unmodifiableMap(hashMap);
        WRAPPER_TO_PRIMITIVE = Collections.unmodifiableMap(hashMap2);
    }

    private static void addPair(Map<Class<?>, Class<?>> map, Map<Class<?>, Class<?>> map2, Class<?> cls, Class<?> cls2) {
        map.put(cls, cls2);
        map2.put(cls2, cls);
    }

    public static <T> Class<T> wrap(Class<T> cls) {
        Class<T> cls2 = (Class<T>) PRIMITIVE_TO_WRAPPER.get($Gson$Preconditions.checkNotNull(cls));
        // Non-primitive classes, wrappers included, come back unchanged.
        return cls2 != null ? cls2 : cls;
    }

    public static boolean isPrimitive(Type type) {
        // Only Class keys can match, so any other Type, such as a parameterized type, gives false.
        return PRIMITIVE_TO_WRAPPER.containsKey(type);
    }
}
