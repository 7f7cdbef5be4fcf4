package common;

import static org.junit.Assert.*;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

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
        assertEquals(Arrays.asList(3, 2.5, "x", false), new ArrayList<>(new TreeMap<>(storage.getMap("map")).values()));
    }
}
