/*
 * Plays the fitness, video and audio test activities to their end with real ExoPlayer instances
 * loading from StandInServer and local assets. runUntil advances the main looper in step with real
 * sleeps, because loaders and the playback thread run in real time. record attaches a listener
 * that collects the files started, the last error and the ended state. turn changes the qualifiers
 * and delivers a configuration change, after which the tests check that the same activity instance
 * kept playing.
 */
package players;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.graphics.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import com.airbnb.lottie.LottieAnimationView;
import com.dravelio.classes.R;
import com.dravelio.classes.fitness.FitnessTestActivity;
import com.dravelio.classes.fitness.audio.AudioTestActivity;
import com.dravelio.classes.fitness.audio.CustomExoPlayerTimeBar;
import com.dravelio.classes.fitness.video.VideoTestActivity;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/** The three player screens, each started on its own and played to its end. */
@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /**
     * Moves the clock the player's thread waits on, no faster than real time: loaders and that
     * thread run in real time, and a player far behind the clock jumps over states at once.
     */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        // At most 6000 rounds of 20 ms, about two minutes, before the test fails with "timed out".
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 6000);
            // Sleeping before idling keeps the looper clock from running ahead of the real time
            // other threads have had.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    static <A extends Activity> A start(Class<A> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Turns the device: the host hands the new orientation to the running activity. */
    static void turn(ActivityController<?> controller, String orientation) {
        // A qualifier with a leading plus changes only the orientation and keeps the rest.
        RuntimeEnvironment.setQualifiers(orientation);
        // The tests then assert the same instance, so the activity must handle the change itself
        // instead of being recreated.
        controller.configurationChange();
    }

    /** Names of the items that start, the last error and the end. */
    static List<String> record(Player player, Object[] seen) {
        List<String> played = new ArrayList<>();
        player.addListener(new Player.Listener() {
            @Override
            public void onMediaItemTransition(MediaItem item, int reason) {
                // A transition can report a null item, which is skipped.
                if (item != null) {
                    // The last path segment names each file, e.g. 276982.mp4.
                    played.add(item.localConfiguration.uri.getLastPathSegment());
                }
            }

            @Override
            public void onPlayerError(PlaybackException e) {
                // Only the latest error is kept; null at the end means none occurred.
                seen[0] = e;
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                // Once the ended state is seen it stays recorded, even if the state later turns
                // idle.
                seen[1] = state == Player.STATE_ENDED ? state : seen[1];
            }
        });
        return played;
    }

    @Test
    public void fitnessPlaysEachSegmentItsCountThroughATurnThenCloses() throws Exception {
        ActivityController<FitnessTestActivity> controller = Robolectric.buildActivity(FitnessTestActivity.class).setup();
        FitnessTestActivity a = controller.get();
        Player player = ((PlayerView) a.findViewById(R.id.video_view)).getPlayer();
        ProgressBar total = a.findViewById(R.id.segment_video_time_bar);
        ProgressBar segment = a.findViewById(R.id.progressBar);
        // The total bar spans all parts, 35990 * 2 + 52352 + 36525 = 160857; the segment bar
        // covers the first part, 71980, which the player holds as two items.
        assertEquals(35990 * 2 + 52352 + 36525, total.getMax());
        assertEquals(35990 * 2, segment.getMax());
        Object[] seen = new Object[2];
        assertEquals(2, player.getMediaItemCount());
        List<String> played = record(player, seen);

        runUntil(player::isPlaying);
        // The index is kept to show that the turn neither restarts nor skips the item.
        int item = player.getCurrentMediaItemIndex();
        turn(controller, "+land");
        assertSame(a, controller.get());
        assertEquals(item, player.getCurrentMediaItemIndex());
        assertTrue(player.isPlaying());
        View play = a.findViewById(R.id.iv_play);
        View pause = a.findViewById(R.id.iv_pause);
        // While playing only pause shows; each tap swaps which of the two buttons is visible.
        assertEquals(View.GONE, play.getVisibility());
        pause.performClick();
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals(View.GONE, pause.getVisibility());
        play.performClick();
        assertEquals(View.VISIBLE, pause.getVisibility());

        runUntil(a::isFinishing);
        assertNull(seen[0]);
        assertEquals(Arrays.asList("276982.mp4", "276984.mp4", "276985.mp4"), played);
        // Both bars must have moved off zero during playback.
        assertTrue(total.getProgress() > 0 && segment.getProgress() > 0);
        // The position text must contain a full-width comma.
        assertTrue(((TextView) a.findViewById(R.id.tv_position)).getText().toString().contains("，"));
    }

    @Test
    public void fitnessNextAndPreviousRebuildTheTotalAndDividersSplitIt() throws Exception {
        FitnessTestActivity a = start(FitnessTestActivity.class);
        Player player = ((PlayerView) a.findViewById(R.id.video_view)).getPlayer();
        ProgressBar total = a.findViewById(R.id.segment_video_time_bar);
        ProgressBar segment = a.findViewById(R.id.progressBar);
        View next = a.findViewById(R.id.iv_next);
        View previous = a.findViewById(R.id.iv_prev);

        List<Float> lines = new ArrayList<>();
        // The Canvas subclass records the x of each line the total bar draws, without drawing
        // anything.
        total.draw(new Canvas() {
            @Override
            public void drawLine(float x, float y, float x2, float y2, Paint paint) {
                lines.add(x);
            }
        });
        // Pixels per unit of the 160857 total, so divider positions compare in pixels.
        float w = total.getWidth() / 160857f;
        assertTrue(w > 0);
        assertEquals(2, lines.size());
        assertEquals(71980 * w, lines.get(0), 0.5);
        // Dividers mark where parts meet: 71980 and 71980 + 52352 = 124332, each within half a
        // pixel.
        assertEquals(124332 * w, lines.get(1), 0.5);

        next.performClick();
        // Next moves to the second part: the total jumps to its start, 71980, and the segment bar
        // to its length, 52352, with a single item.
        assertEquals(71980, total.getProgress());
        assertEquals(52352, segment.getMax());
        assertEquals(1, player.getMediaItemCount());
        previous.performClick();
        // Two taps return it to the first part: total 0, segment 71980 and two items again.
        previous.performClick();
        assertEquals(0, total.getProgress());
        assertEquals(71980, segment.getMax());
        assertEquals(2, player.getMediaItemCount());
        // The click runs after each check: the first two taps reach the second and third parts and
        // the third passes the last part, so only then does the activity finish; a further tap
        // changes nothing.
        for (int i = 0; i < 3; i++, next.performClick()) {
            assertFalse(a.isFinishing());
        }
        assertTrue(a.isFinishing());
        next.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void videoPlaysTheThreeWithItsControllerThroughTurnsThenCloses() throws Exception {
        ActivityController<VideoTestActivity> controller = Robolectric.buildActivity(VideoTestActivity.class).setup();
        VideoTestActivity a = controller.get();
        PlayerView view = a.findViewById(R.id.video_view);
        Player player = view.getPlayer();
        assertEquals(3, player.getMediaItemCount());
        // Portrait height is 240 dp in pixels, as DensityUtils converts it.
        int portrait = utils.DensityUtils.dpToPx(a, 240f);
        assertEquals(portrait, view.getLayoutParams().height);

        Object[] seen = new Object[2];
        List<String> played = record(player, seen);
        // The controller's buttons toggle playWhenReady directly.
        view.findViewById(R.id.exo_pause).performClick();
        assertFalse(player.getPlayWhenReady());
        view.findViewById(R.id.exo_play).performClick();
        assertTrue(player.getPlayWhenReady());
        // The full-screen button must not close the page.
        view.findViewById(R.id.view_full_screen).performClick();
        assertFalse(a.isFinishing());

        runUntil(() -> player.getCurrentMediaItemIndex() == 1);
        turn(controller, "+land");
        assertSame(a, controller.get());
        assertEquals(1, player.getCurrentMediaItemIndex());
        // -1 is MATCH_PARENT, so landscape fills the height and portrait brings back the 240 dp
        // height.
        assertEquals(-1, view.getLayoutParams().height);
        turn(controller, "+port");
        assertEquals(portrait, view.getLayoutParams().height);
        runUntil(a::isFinishing);
        assertNull(seen[0]);
        assertEquals(Arrays.asList("276984.mp4", "276985.mp4"), played);

        VideoTestActivity b = start(VideoTestActivity.class);
        // A new instance checks that the close button alone finishes it.
        b.findViewById(R.id.view_close).performClick();
        assertTrue(b.isFinishing());
    }

    @Test
    public void audioPlaysItsQueueUnderTheControllerAndLeaves() throws Exception {
        AudioTestActivity a = start(AudioTestActivity.class);
        Player player = ((PlayerControlView) a.findViewById(R.id.player_controller)).getPlayer();
        assertEquals(3, player.getMediaItemCount());
        // The second queue item is an asset URI.
        assertEquals("asset:///camp_fire.mp3", player.getMediaItemAt(1).localConfiguration.uri.toString());
        Object[] seen = new Object[2];
        List<String> played = record(player, seen);

        a.findViewById(R.id.exo_pause).performClick();
        assertFalse(player.getPlayWhenReady());
        a.findViewById(R.id.exo_play).performClick();
        assertTrue(player.getPlayWhenReady());

        // seen[1] is set only by the ended state, so this waits for the end of the queue.
        runUntil(() -> seen[1] != null);
        assertNull(seen[0]);
        assertEquals(Arrays.asList("camp_fire.mp3", "url"), played);
        // After the end the player is left idle, not ended.
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());

        player.play();
        // The language button pauses playback.
        a.findViewById(R.id.view_language).performClick();
        assertFalse(player.getPlayWhenReady());
        a.findViewById(R.id.view_close).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void breathingTextFollowsTheAnimationAndVibratesOncePerPhase() throws Exception {
        AudioTestActivity a = start(AudioTestActivity.class);
        LottieAnimationView animation = a.findViewById(R.id.iv_anima);
        TextView text = a.findViewById(R.id.tv);
        Vibrator vibrator = (Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE);
        // Progress can be set meaningfully only after the composition loads; pausing then lets
        // setProgress alone drive the text.
        runUntil(() -> animation.getComposition() != null);
        animation.pauseAnimation();
        // Starting at 0.905 makes the first step to 0.105 a change of phase.
        animation.setProgress(0.905f);

        // A phase change vibrates while a new text within the same phase does not: 0.175 and 0.555
        // stay in their phases, and 0.105 at the end comes back to inhaling from exhaling.
        String[] texts = {"吸气12", "吸气21", "憋气", "憋气", "呼气12", "吸气12"};
        float[] at = {0.105f, 0.175f, 0.405f, 0.555f, 0.805f, 0.105f};
        boolean[] vibrates = {true, false, true, false, true, true};
        for (int i = 0; i < at.length; i++) {
            // Cancelling before each step makes isVibrating reflect that step alone.
            vibrator.cancel();
            animation.setProgress(at[i]);
            assertEquals(texts[i], text.getText().toString());
            assertEquals(vibrates[i], shadowOf(vibrator).isVibrating());
        }
    }

    @Test
    public void timeBarSwitchesIconsAndColourAndSeeksWhereATouchStarted() throws Exception {
        AudioTestActivity a = start(AudioTestActivity.class);
        CustomExoPlayerTimeBar bar = a.findViewById(R.id.exo_progress);
        ImageView play = a.findViewById(R.id.exo_play);
        TextView duration = a.findViewById(R.id.exo_duration);
        Player player = ((PlayerControlView) a.findViewById(R.id.player_controller)).getPlayer();

        bar.setPosition(9000);
        // At 9000 the play icon is the black video one and the duration text is white.
        assertEquals(R.mipmap.btn_exo_video_play_black, shadowOf(play.getDrawable()).getCreatedFromResId());
        assertEquals(a.getColor(R.color.white), duration.getCurrentTextColor());
        bar.setPosition(86000);
        // At 86000 the duration text turns black.
        assertEquals(a.getColor(R.color.black), duration.getCurrentTextColor());
        bar.setPosition(0);
        // At 0 the icon returns to the audio play one.
        assertEquals(R.mipmap.btn_exo_audio_play, shadowOf(play.getDrawable()).getCreatedFromResId());

        player.pause();
        runUntil(() -> player.getPlaybackState() == Player.STATE_READY);
        // Touches seek only once the pause has reached the ready state and the bar is enabled.
        runUntil(() -> bar.isEnabled());
        float x = bar.getWidth(), y = bar.getHeight() / 2f;
        // The touch starts at a quarter of the width and is dragged to 90% before lifting.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x / 4, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x * .9f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x * .9f, y, 0));
        long at = player.getCurrentPosition();
        // A position between a tenth and a half of the duration shows the seek followed where the
        // touch started, near 25%, not where it ended.
        assertTrue(at > player.getDuration() / 10 && at < player.getDuration() / 2);
    }
}
