/*
 * Drives the meditation screens end to end: ClassesTestActivity's sections, the local and online
 * introduce and play pages, the done page and the recent strip. Replies come from StandInServer,
 * started once for the class, and RxJavaPlugins' assembly hook replaces the request observable
 * where a test needs a failure or a late reply. Players and loaders run on their own threads, so
 * tests poll with waitFor, which idles the main looper and sleeps in step. Each started activity
 * is picked up with next, which checks the class of the next started intent and builds that
 * activity. setUp clears the recent record so every test starts with an empty strip.
 */
package meditation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.classes.ClassesTestActivity;
import com.dravelio.classes.R;
import com.dravelio.classes.meditation.localclass.LocalClassPlayActivity;
import com.dravelio.classes.meditation.localclass.model.LocalClassDoneEvent;
import com.dravelio.classes.meditation.onlineclass.OnlineClassDoneActivity;
import com.dravelio.classes.meditation.onlineclass.OnlineClassIntroduceActivity;
import com.dravelio.classes.meditation.onlineclass.OnlineClassPlayActivity;
import com.dravelio.classes.recent.model.RecentRecordBean;
import com.dravelio.classes.recent.model.RecentRecordBean.ClassesType;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.squareup.picasso.PicassoProvider;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import ka.AppContextInitializer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import storage.SpStorage;

/** The meditation screens, driven from ClassesTestActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MeditationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Raised by onLocalClassDone while this instance is registered on the default EventBus.
     */
    private int localDone;

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        AppContextInitializer.init(app);
        // Storing null clears the recent record, so no test sees the classes another test played.
        SpStorage.getInstance().putString("recent_classes_record", null);
    }

    @Subscribe
    public void onLocalClassDone(LocalClassDoneEvent event) {
        localDone++;
    }

    /** Moves the clock no faster than real time, in which the players' and the loaders' threads run. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 3000 rounds of 10 ms, about 30 s of looper time and of wall time alike.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // Checked once more so that a timeout ends in an assertion failure here.
        assertTrue(done.getAsBoolean());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private <T extends Activity> T next(Class<T> type) {
        // Each call takes the next recorded intent, so calls must follow the order in which
        // activities were started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent passes its extras, such as the class id, to the new
        // activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The page with its sections loaded; returns the row of the given section. */
    private static View section(Activity page, int position) throws InterruptedException {
        RecyclerView list = page.findViewById(R.id.rv_meditation);
        // Rows appear only once the section data has loaded off the main thread.
        waitFor(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    private static View firstClass(View section) throws InterruptedException {
        RecyclerView classes = section.findViewById(R.id.rv_class);
        // Waits too for the nested class list, which fills after its section row binds.
        waitFor(() -> classes.getChildCount() > 0);
        return classes.getChildAt(0);
    }

    @Test
    public void pageShowsLocalThenOnlineSectionsAndAnEmptyRecentStrip() throws Exception {
        Activity page = Robolectric.buildActivity(ClassesTestActivity.class).setup().get();
        assertEquals(View.GONE, page.findViewById(R.id.tab_layout).getVisibility());
        assertEquals("Relax", text(section(page, 0), R.id.tv_title));
        assertEquals("Sleep better", text(section(page, 1), R.id.tv_title));
        assertEquals("10 min", text(firstClass(section(page, 1)), R.id.tv_duration));
        RecyclerView recent = page.findViewById(R.id.recent_class_list);
        waitFor(() -> recent.getChildCount() == 1);
        // With the record cleared in setUp, the strip holds one row that shows the empty message.
        assertEquals(page.getString(R.string.meditation_recent_empty), ((TextView) recent.getChildAt(0)).getText());
    }

    @Test
    public void failedTagListShowsTheErrorViewAndATapRetries() throws Exception {
        // Any observable whose class is named BodyObservable becomes an IOException error, so
        // every request made while the hook is set fails.
        RxJavaPlugins.setOnObservableAssembly(o -> o.getClass().getSimpleName().equals("BodyObservable")
                ? Observable.error(new IOException("offline")) : o);
        Activity page = Robolectric.buildActivity(ClassesTestActivity.class).setup().get();
        View error = page.findViewById(R.id.layout_network_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(page.getString(R.string.classes_network_exception), ShadowToast.getTextOfLatestToast());
        // Resetting the hook before the tap lets the retry load the real reply.
        RxJavaPlugins.reset();
        error.performClick();
        // The error view hides again only when the retried load succeeds.
        waitFor(() -> error.getVisibility() == View.GONE);
        assertEquals("Sleep better", text(section(page, 1), R.id.tv_title));
    }

    @Test
    public void localClassIntroducesPlaysItsWhiteNoiseAndReportsDone() throws Exception {
        Activity page = Robolectric.buildActivity(ClassesTestActivity.class).setup().get();
        // The first class row of the first section opens its introduce page.
        firstClass(section(page, 0)).performClick();
        Activity intro = next(com.dravelio.classes.meditation.localclass.LocalClassIntroduceActivity.class);
        assertEquals("Quiet breathing", text(intro.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView actions = intro.findViewById(R.id.rv_action);
        // The action list fills after the page is set up, so it is polled.
        waitFor(() -> actions.getChildCount() == 3);
        assertEquals("Hold", text(actions.getChildAt(1), R.id.tv_title));
        intro.findViewById(R.id.tv_start).performClick();
        // Registered only now, so localDone counts events from the play page and not from earlier
        // pages.
        EventBus.getDefault().register(this);
        LocalClassPlayActivity play = next(LocalClassPlayActivity.class);
        PlayerControlView control = play.findViewById(R.id.player_control_view);
        // The player's item is the river raw resource, named by its resource id in a rawresource
        // URI.
        assertEquals("rawresource:///" + R.raw.river, control.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        // Ends on either a finished page or a player error, so a failed playback stops the wait
        // and the next assertion reports it.
        waitFor(() -> play.isFinishing() || control.getPlayer().getPlayerError() != null);
        assertEquals(null, control.getPlayer().getPlayerError());
        EventBus.getDefault().unregister(this);
        // Exactly one done event was posted for the whole playback.
        assertEquals(1, localDone);
    }

    /** Taps download on an introduce page and waits for play; every progress text shown on the way is added. */
    private static void download(Activity intro, List<String> progress) throws InterruptedException {
        // The start area appears only after the class details load, and the download button sits
        // in it.
        waitFor(() -> intro.findViewById(R.id.sl_start).getVisibility() == View.VISIBLE);
        ((TextView) intro.findViewById(R.id.tv_progress)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each new text is kept, so every percentage shown between tap and completion can
                // be checked.
                progress.add(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        intro.findViewById(R.id.tv_download).performClick();
        // The progress bar shows at once on the tap, before any bytes arrive.
        assertEquals(View.VISIBLE, intro.findViewById(R.id.pb_audio).getVisibility());
        // Done once play is offered; download must then be hidden.
        waitFor(() -> intro.findViewById(R.id.tv_start).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, intro.findViewById(R.id.tv_download).getVisibility());
    }

    @Test
    public void everyOnlineClassDownloadsItsAudioWithItsProgressThenOffersPlay() throws Exception {
        // FileDownloader binds to its service in a separate process; here the service is created
        // in process and Robolectric hands its binder to bindService calls for that component.
        FileDownloadService service = Robolectric.setupService(FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.onBind(new Intent()));
        Activity page = Robolectric.buildActivity(ClassesTestActivity.class).setup().get();
        firstClass(section(page, 1)).performClick();
        Activity intro = next(OnlineClassIntroduceActivity.class);
        waitFor(() -> intro.findViewById(R.id.sl_start).getVisibility() == View.VISIBLE);
        View root = intro.getWindow().getDecorView();
        assertEquals("Deep sleep", text(root, R.id.tv_title));
        assertEquals("10 min", text(root, R.id.tv_duration));
        assertEquals("Let the day go and slow down before sleep.", text(root, R.id.tv_description).trim());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.tv_skill).getVisibility());
        // With no free storage (Robolectric's StatFs says 0 bytes) FileDownloader gives up: the toast, and download is offered again.
        intro.findViewById(R.id.tv_download).performClick();
        // Waits for this particular message, since a toast from before would not match.
        waitFor(() -> intro.getString(R.string.classes_network_exception).equals(ShadowToast.getTextOfLatestToast()));
        assertDownloadOfferedAgain(intro);
        // The host's part too: the device's free storage, which FileDownloader checks before it writes a file of known size.
        int blocks = (int) Math.min(Integer.MAX_VALUE, app.getCacheDir().getUsableSpace() / ShadowStatFs.BLOCK_SIZE);
        // Total, free and available blocks are all set to the host's count for the cache
        // directory.
        ShadowStatFs.registerStats(app.getCacheDir(), blocks, blocks, blocks);
        List<String> progress = new ArrayList<>();
        // Class 1 downloads on the intro page already open; classes 2 to 4 each get a new intro
        // page started from page.
        download(intro, progress);
        for (int id = 2; id <= 4; id++) {
            OnlineClassIntroduceActivity.start(page, id);
            download(next(OnlineClassIntroduceActivity.class), progress);
        }
        for (int id = 1; id <= 4; id++) {
            // Each file lies at the path getAudioFile gives for its URL and must be exactly 6418
            // bytes.
            assertEquals(6418, OnlineClassIntroduceActivity.getAudioFile(app, "https://api.wearable.example/media/class_" + id + ".mp3").length());
        }
        // Every shown text must be a whole percentage from 0% to 100%: "7%", "42%" and "100%"
        // match, "101%" and "100.0%" do not; the list is the failure message.
        assertTrue(progress.toString(), !progress.isEmpty() && progress.stream().allMatch(p -> p.matches("(100|[1-9]?[0-9])%")));
    }

    @Test
    public void playedOnlineClassIsDoneAndJoinsTheRecentStrip() throws Exception {
        File audio = OnlineClassIntroduceActivity.getAudioFile(app, "https://api.wearable.example/media/class_2.mp3");
        // Copying the file to where getAudioFile looks makes the intro offer play without a
        // download; the source is read from the standin.root system property.
        Files.copy(Paths.get(System.getProperty("standin.root"), "media", "class_2.mp3"), audio.toPath());
        Activity page = Robolectric.buildActivity(ClassesTestActivity.class).setup().get();
        OnlineClassIntroduceActivity.start(page, 2);
        Activity intro = next(OnlineClassIntroduceActivity.class);
        waitFor(() -> intro.findViewById(R.id.tv_start).getVisibility() == View.VISIBLE);
        intro.findViewById(R.id.tv_start).performClick();
        Activity play = next(OnlineClassPlayActivity.class);
        // The play page finishes itself when the audio ends, then opens the done page.
        waitFor(play::isFinishing);
        Activity done = next(OnlineClassDoneActivity.class);
        // The done page counts as ready once its background image has loaded.
        waitFor(() -> ((android.widget.ImageView) done.findViewById(R.id.iv_background)).getDrawable() != null);
        RecyclerView recent = page.findViewById(R.id.recent_class_list);
        // The empty row has no tv_title, so this tells the played record apart from the empty
        // message.
        waitFor(() -> recent.getChildCount() == 1 && recent.getChildAt(0).findViewById(R.id.tv_title) != null);
        assertEquals("Calm breathing", text(recent.getChildAt(0), R.id.tv_title));
        recent.getChildAt(0).performClick();
        // Tapping the recent row reopens that class, with id 2 carried in the classId extra.
        assertEquals(2, next(OnlineClassIntroduceActivity.class).getIntent().getIntExtra("classId", 0));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void recentStripShowsTheChineseTitleInChinese() throws Exception {
        // Writes one record with a Chinese and an English title; under the zh-rCN qualifier the
        // strip must pick the Chinese one.
        RecentRecordBean.recordRecentPlayedClass(new RecentRecordBean(1, ClassesType.MEDITATION, "深度睡眠", "Deep sleep", null, 10));
        RecyclerView recent = Robolectric.buildActivity(ClassesTestActivity.class).setup().get().findViewById(R.id.recent_class_list);
        waitFor(() -> recent.getChildCount() == 1 && recent.getChildAt(0).findViewById(R.id.tv_title) != null);
        assertEquals("深度睡眠", text(recent.getChildAt(0), R.id.tv_title));
    }

    @Test
    public void unknownClassOrNoNetworkGivesTheToast() throws Exception {
        String message = app.getString(R.string.classes_network_exception);
        // A plain Activity as host keeps the classes page and its own loading out of this test.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // An id the server is expected not to know, which must end in the same toast as a network
        // failure.
        OnlineClassIntroduceActivity.start(host, 999);
        next(OnlineClassIntroduceActivity.class);
        waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        // Resetting clears the latest toast, so the later check sees only the toast from the
        // download tap.
        ShadowToast.reset();
        OnlineClassIntroduceActivity.start(host, 3);
        Activity intro = next(OnlineClassIntroduceActivity.class);
        waitFor(() -> intro.findViewById(R.id.sl_start).getVisibility() == View.VISIBLE);
        // With no active network the tap is refused at once, so the toast is checked without
        // waiting.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        intro.findViewById(R.id.tv_download).performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertDownloadOfferedAgain(intro);
    }

    private static void assertDownloadOfferedAgain(Activity intro) {
        assertEquals(View.VISIBLE, intro.findViewById(R.id.sl_start).getVisibility());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.tv_download).getVisibility());
        assertEquals(View.GONE, intro.findViewById(R.id.pb_audio).getVisibility());
        assertEquals(View.GONE, intro.findViewById(R.id.tv_progress).getVisibility());
    }

    @Test
    public void repliesThatArriveAfterThePageIsLeftAreDropped() throws Exception {
        // One subject answers every request; it emits nothing until the test pushes an error after
        // both pages are gone.
        PublishSubject<Object> reply = PublishSubject.create();
        List<Throwable> crashes = new ArrayList<>();
        // Errors RxJava cannot deliver go to this list instead of being thrown; the list must stay
        // empty.
        RxJavaPlugins.setErrorHandler(crashes::add);
        AtomicInteger requests = new AtomicInteger();
        RxJavaPlugins.setOnObservableAssembly(o -> o.getClass().getSimpleName().equals("BodyObservable")
                ? reply.doOnSubscribe(d -> requests.incrementAndGet()) : o);
        ActivityController<ClassesTestActivity> page = Robolectric.buildActivity(ClassesTestActivity.class).setup();
        OnlineClassIntroduceActivity.start(page.get(), 1);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<OnlineClassIntroduceActivity> intro = Robolectric.buildActivity(OnlineClassIntroduceActivity.class, intent).setup();
        // Destroying only after two requests have subscribed makes the error below arrive after
        // the pages are gone.
        waitFor(() -> requests.get() == 2);
        intro.pause().stop().destroy();
        page.pause().stop().destroy();
        // A page still subscribed at this point would toast or pass on an undeliverable error.
        reply.onError(new IOException("offline"));
        shadowOf(Looper.getMainLooper()).idle();
        // The hooks are reset so later tests get the real requests and the default error handling.
        RxJavaPlugins.reset();
        assertEquals(new ArrayList<>(), crashes);
        // No toast at all may appear from a page that has been left.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recentListIsNewestFirstOnceEachAtMostFive() {
        // Six records, one more than the five the list keeps, so id 1 drops and the list reads 6,
        // 5, 4, 3, 2.
        for (int id = 1; id <= 6; id++) {
            RecentRecordBean.recordRecentPlayedClass(new RecentRecordBean(id, ClassesType.MEDITATION, "", "", "", 5));
        }
        // Recording id 3 again moves it to the front instead of adding a copy: 3, 6, 5, 4, 2.
        RecentRecordBean.recordRecentPlayedClass(new RecentRecordBean(3, ClassesType.MEDITATION, "", "", "", 5));
        // The same id with another type counts as another class, so it goes first and the oldest
        // drops: F3, M3, M6, M5, M4.
        RecentRecordBean.recordRecentPlayedClass(new RecentRecordBean(3, ClassesType.FITNESS, "", "", "", 5));
        List<RecentRecordBean> list = RecentRecordBean.getRecentPlayedClassList();
        StringBuilder order = new StringBuilder();
        for (RecentRecordBean bean : list) {
            // Each entry is the first letter of its type name plus its id, e.g. M3 for meditation
            // class 3.
            order.append(bean.getClassesType().name().charAt(0)).append(bean.getClassId());
        }
        assertEquals("F3M3M6M5M4", order.toString());
    }
}
