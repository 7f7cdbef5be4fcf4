package players;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.dravelio.classes.R;
import com.dravelio.classes.fitness.video.VideoTestActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ScratchDebugTest {
    @Test
    public void debug() throws Exception {
        ShadowLog.stream = System.out;
        standin.StandInServer.start();
        long t0 = System.nanoTime();
        try (java.io.InputStream in = new java.net.URL("https://v-cdn.zjol.com.cn/276982.mp4").openStream()) {
            System.out.println("DBG read " + in.readAllBytes().length + " in " + (System.nanoTime() - t0) / 1000000 + "ms");
        }
        VideoTestActivity a = Robolectric.buildActivity(VideoTestActivity.class).setup().get();
        Player p = ((PlayerView) a.findViewById(R.id.video_view)).getPlayer();
        for (int i = 0; i < 300 && !a.isFinishing(); i++) {
            Thread.sleep(2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (i % 20 == 0) System.out.println("DBG i=" + i + " state=" + p.getPlaybackState() + " idx=" + p.getCurrentMediaItemIndex() + " pos=" + p.getCurrentPosition() + " dur=" + p.getDuration() + " err=" + p.getPlayerError() + " playing=" + p.isPlaying());
        }
    }
}
