package com.caltenex.gson.internal;

import com.caltenex.t0.JsonElement;
import com.caltenex.t0.JsonIOException;
import com.caltenex.t0.JsonNull;
import com.caltenex.t0.JsonSyntaxException;
import com.caltenex.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;

import m8.TypeAdapters;

import s8.JsonReader;
import s8.JsonWriter;

public final class Streams {
    public static void write(JsonElement jsonElement, JsonWriter writer) throws IOException {
        TypeAdapters.JSON_ELEMENT.write(writer, jsonElement);
    }

    /**
     * Errors are mapped by kind: malformed input and bad numbers become JsonSyntaxException, and
     * other I/O failures become JsonIOException.
     */
    public static JsonElement parse(JsonReader reader) {
        boolean isEmpty = true;
        try {
            try {
                reader.j0();
                isEmpty = false;
                return TypeAdapters.JSON_ELEMENT.read(reader);
            } catch (EOFException e) {
                // an empty document yields JsonNull instead of an error
                if (isEmpty) {
                    return JsonNull.INSTANCE;
                }
                throw new JsonSyntaxException(e);
            }
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }
}
