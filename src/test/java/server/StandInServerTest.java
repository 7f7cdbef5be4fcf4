package server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.NetworkErrorException;

import com.dravelio.classes.meditation.model.MeditationOnlineModel;
import com.dravelio.classes.meditation.model.MeditationRetrofitClient;
import com.dravelio.classes.meditation.model.MeditationTagResp;
import com.dravelio.classes.meditation.onlineclass.model.OnlineClassResp;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The meditation API and the media hosts, reached by their fixed names through build/hosts and the test certificate. */
@RunWith(RobolectricTestRunner.class)
public class StandInServerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void tagListReachesTheAppWithItsClasses() {
        List<MeditationTagResp> tags = new MeditationOnlineModel().requestTagList().blockingFirst();
        assertEquals(3, tags.size());
        assertEquals("Sleep better", tags.get(0).getName());
        OnlineClassResp first = tags.get(0).getPrograms().get(0);
        assertEquals("Deep sleep", first.getName());
        assertTrue(first.getPicture().startsWith("https://api.wearable.example/media/"));
    }

    @Test
    public void typeListHonoursPageAndLanguage() {
        List<MeditationTagResp> page = MeditationRetrofitClient.getInstance().getApiStores()
                .requestTagList("zh-CN", "2", "2").blockingFirst().getData();
        assertEquals(1, page.size());
        assertEquals("专注", page.get(0).getName());
        assertEquals("清晰头脑", page.get(0).getPrograms().get(0).getName());
    }

    @Test
    public void detailIsReadAndAnUnknownIdIsAnError() {
        OnlineClassResp detail = new MeditationOnlineModel().requestOnlineClass(2).blockingFirst();
        assertEquals(2, detail.getId());
        assertEquals(2, detail.getName_language().size());
        assertTrue(detail.getFile().endsWith("/class_2.mp3"));

        new MeditationOnlineModel().requestOnlineClass(99).test().awaitDone(10, TimeUnit.SECONDS)
                .assertError(NetworkErrorException.class);
    }

    @Test
    public void mediaOfTheTestScreensComeOverHttpsAndHttp() throws Exception {
        assertArrayEquals(media("276984.mp4"), fetch("https://v-cdn.zjol.com.cn/276984.mp4"));
        assertArrayEquals(media("outer_url_1343027940.mp3"),
                fetch("http://music.163.com/song/media/outer/url?id=1343027940.mp3"));
    }

    private static byte[] media(String name) throws Exception {
        return Files.readAllBytes(Paths.get(System.getProperty("standin.root"), "media", name));
    }

    private static byte[] fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }
}
