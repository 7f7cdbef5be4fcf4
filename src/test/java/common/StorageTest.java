package common;

import static org.junit.Assert.*;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import ka.AppContextInitializer;
import storage.SpStorage;
import utils.JsonUtils;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    @Test
    public void jsonListsAndMapsRoundTripThroughStorage() {
        AppContextInitializer.init(ApplicationProvider.getApplicationContext());
        SpStorage storage = SpStorage.getInstance();
        assertNull(JsonUtils.fromJson(storage.getString("list", null), String[].class));
        assertTrue(storage.getMap("map").isEmpty());

        storage.putString("list", JsonUtils.toJson(Arrays.asList("a", "b")));
        List<String> list = JsonUtils.fromJson(storage.getString("list", null), String[].class);
        list.add(0, "c");
        assertEquals(Arrays.asList("c", "a", "b"), list);

        storage.putString("map", "{\"1\":3,\"2\":2.5,\"3\":\"x\",\"4\":false}");
        assertEquals(3, storage.getMap("map").get("1"));
        assertEquals(2.5, storage.getMap("map").get("2"));
        assertEquals("x", storage.getMap("map").get("3"));
        assertEquals(false, storage.getMap("map").get("4"));
    }
}
