/*
 * Maps each of the nine primitive class objects (including void) to its wrapper class, in two
 * read-only maps built once in a static block. wrap turns a primitive class into its wrapper and
 * passes any other class through. isPrimitive is a key lookup in the same forward map.
 */
package com.caltenex.gson.internal;

import com.google.gson.internal.$Gson$Preconditions;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Primitives {
    private static final Map<Class<?>, Class<?>> PRIMITIVE_TO_WRAPPER;
    private static final Map<Class<?>, Class<?>> WRAPPER_TO_PRIMITIVE;

    static {
        Map<Class<?>, Class<?>> primitiveToWrapper = new HashMap<>(16);
        Map<Class<?>, Class<?>> wrapperToPrimitive = new HashMap<>(16);
        addPair(primitiveToWrapper, wrapperToPrimitive, Boolean.TYPE, Boolean.class);
        addPair(primitiveToWrapper, wrapperToPrimitive, Byte.TYPE, Byte.class);
        addPair(primitiveToWrapper, wrapperToPrimitive, Character.TYPE, Character.class);
        addPair(primitiveToWrapper, wrapperToPrimitive, Double.TYPE, Double.class);
        addPair(primitiveToWrapper, wrapperToPrimitive, Float.TYPE, Float.class);
        addPair(primitiveToWrapper, wrapperToPrimitive, Integer.TYPE, Integer.class);
        addPair(primitiveToWrapper, wrapperToPrimitive, Long.TYPE, Long.class);
        addPair(primitiveToWrapper, wrapperToPrimitive, Short.TYPE, Short.class);
        addPair(primitiveToWrapper, wrapperToPrimitive, Void.TYPE, Void.class);
        PRIMITIVE_TO_WRAPPER = Collections.unmodifiableMap(primitiveToWrapper);
        WRAPPER_TO_PRIMITIVE = Collections.unmodifiableMap(wrapperToPrimitive);
    }

    /**
     * Writes one pair into both maps at once, so the primitive-to-wrapper and wrapper-to-primitive
     * tables always hold mirror entries.
     */
    private static void addPair(Map<Class<?>, Class<?>> forward, Map<Class<?>, Class<?>> backward, Class<?> key, Class<?> value) {
        forward.put(key, value);
        backward.put(value, key);
    }

    /**
     * Rejects a null argument through checkNotNull before the lookup; for example, int.class
     * yields Integer.class, while String.class has no entry and comes back unchanged.
     */
    public static <T> Class<T> wrap(Class<T> type) {
        Class<T> wrapped = (Class<T>) PRIMITIVE_TO_WRAPPER.get($Gson$Preconditions.checkNotNull(type));
        return wrapped != null ? wrapped : type;
    }

    /**
     * Only the nine primitive Class objects are keys, so wrapper classes and any non-Class Type,
     * such as a parameterized type, give false.
     */
    public static boolean isPrimitive(Type type) {
        return PRIMITIVE_TO_WRAPPER.containsKey(type);
    }
}
