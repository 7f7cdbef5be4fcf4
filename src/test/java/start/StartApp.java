package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.StandInServer;

/**
 * The README's start command, not a test: starts the stand-in servers, launches the activity named
 * by -Dstart.activity (the launcher by default) under Robolectric, lets it settle, prints the texts
 * on screen and saves a PNG of the window to -Dstart.out (where Robolectric has native graphics).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        StandInServer.start();
        // The host's part: Robolectric starts no content provider by itself.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Class.forName gets the property unchecked, so start.activity must be set when this runs;
        // asSubclass throws ClassCastException for a class that is not an Activity.
        Class<? extends Activity> type = Class.forName(System.getProperty("start.activity")).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type).setup().get();
        // Thirty rounds, each moving the paused main looper on by 100 ms and then sleeping 100 ms
        // of real time, give about 3 s in which work from other threads can post back and be run.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        View window = activity.getWindow().getDecorView();
        System.out.println("== " + type.getName() + " shows:");
        printTexts(window);
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            System.out.println("== no PNG: Robolectric has no native graphics on this machine");
            return;
        }
        File png = new File(System.getProperty("start.out"), type.getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        // The bitmap takes the laid-out size of the decor view; Bitmap.createBitmap throws on a
        // zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== window saved to " + png);
    }

    private static void printTexts(View view) {
        // A view that is INVISIBLE or GONE is skipped along with all its children, so only texts a
        // user could see are printed, in depth-first tree order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
