/*
 * Converts between JsonElement trees and JSON streams through the JSON_ELEMENT adapter. parse maps
 * low-level stream failures to Gson's unchecked exceptions and treats a document with no content
 * as JsonNull.
 */
package com.caltenex.gson.internal;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;

import com.google.gson.internal.bind.TypeAdapters;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class Streams {
    public static void write(JsonElement jsonElement, JsonWriter writer) throws IOException {
        TypeAdapters.JSON_ELEMENT.write(writer, jsonElement);
    }

    public static JsonElement parse(JsonReader reader) {
        // Cleared only after peek succeeds, so an EOFException can be traced to an empty input
        // rather than to a document cut off partway through.
        boolean isEmpty = true;
        try {
            try {
                reader.peek();
                isEmpty = false;
                return TypeAdapters.JSON_ELEMENT.read(reader);
            } catch (EOFException e) {
                // an empty document yields JsonNull instead of an error
                if (isEmpty) {
                    return JsonNull.INSTANCE;
                }
                // End of input after the first token means the document was truncated, which is
                // reported as a syntax error.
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
