/*
 * Plain JUnit tests of the internal Streams and Primitives helpers imported here. They check that
 * Streams parses JSON into a tree and writes it back unchanged, and that it maps syntax and I/O
 * failures to different Gson exceptions. They also check that Primitives wraps and reports only
 * primitive classes.
 */
package common;

import static org.junit.Assert.*;

import com.caltenex.gson.internal.Primitives;
import com.caltenex.gson.internal.Streams;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import org.junit.Test;

import java.io.IOException;
import java.io.PipedReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;

public class GsonInternalTest {
    private static JsonReader reader(String json) {
        return new JsonReader(new StringReader(json));
    }

    @Test
    public void parseAndWriteRoundTrip() throws IOException {
        // The JSON has no spaces, so the written text must equal the input exactly.
        String json = "{\"a\":[1,true,\"x\"],\"b\":null}";
        StringWriter out = new StringWriter();
        Streams.write(Streams.parse(reader(json)), new JsonWriter(out));
        assertEquals(json, out.toString());
        // Empty input parses to the JsonNull singleton instead of throwing.
        assertSame(JsonNull.INSTANCE, Streams.parse(reader("")));
    }

    @Test
    public void parseErrorsAreMappedByKind() {
        // A missing value, an unclosed array and a bad unicode escape must each end as
        // JsonSyntaxException; the input string serves as the assertion message.
        for (String bad : new String[]{"{\"a\":}", "[1,", "\"\\u12x4\""}) {
            assertThrows(bad, JsonSyntaxException.class, () -> Streams.parse(reader(bad)));
        }
        // A PipedReader with no writer connected throws IOException on read, which must come out
        // as JsonIOException.
        assertThrows(JsonIOException.class, () -> Streams.parse(new JsonReader(new PipedReader())));
    }

    @Test
    public void primitivesWrapOnlyPrimitives() {
        assertEquals(Integer.class, Primitives.wrap(int.class));
        assertEquals(Void.class, Primitives.wrap(void.class));
        assertEquals(String.class, Primitives.wrap(String.class));
        assertTrue(Primitives.isPrimitive(boolean.class));
        assertFalse(Primitives.isPrimitive(Boolean.class));
        // A parameterised type is not a primitive class, so the check must be false for it.
        assertFalse(Primitives.isPrimitive(new TypeToken<List<Integer>>() {}.getType()));
    }
}
