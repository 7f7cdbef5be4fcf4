/*
 * Checks the common widgets and shared storage as the local class screens use them. The first test
 * stores a pairing, opens ClassesTestActivity and inspects the first class row, down to where its
 * RoundedImageView clips when it draws. The second opens LocalClassIntroduceActivity for the first
 * local class and measures the spacing and touch handling of its action list. Both call
 * AppContextInitializer.init before the screens or storage are used.
 */
package common;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Region;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.classes.ClassesTestActivity;
import com.dravelio.classes.R;
import com.dravelio.classes.meditation.localclass.LocalClassIntroduceActivity;
import com.dravelio.classes.meditation.localclass.model.LocalClassBean;
import com.dravelio.classes.meditation.localclass.model.MeditationLocalModel;
import com.dravelio.dafit.module.common.widgets.roundedimageview.RoundedImageView;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ka.AppContextInitializer;
import storage.SpStorage;

/** The common widgets and storage, as the local class screens use them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void localSectionReadsStoredPairingsIntoRoundedCovers() {
        AppContextInitializer.init(app);
        // Picasso's provider gives Picasso its context, so it must exist before the covers load.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The list casts a stored pairing to Integer, so storage must give it back as one.
        SpStorage.getInstance().putString("relax_id_with_white_noise", "{\"0\":0}");
        Activity page = Robolectric.setupActivity(ClassesTestActivity.class);
        // Running the queued main-thread work lets the nested lists lay out and bind before rows
        // are read.
        shadowOf(getMainLooper()).idle();
        RecyclerView sections = page.findViewById(R.id.rv_meditation);
        // The page list holds one row per section; each section row has its own rv_class list,
        // whose first child is the first class.
        View row = ((RecyclerView) sections.getChildAt(0).findViewById(R.id.rv_class)).getChildAt(0);
        assertEquals("River", ((TextView) row.findViewById(R.id.tv_white_noise_title)).getText().toString());
        RoundedImageView cover = row.findViewById(R.id.iv_cover);
        int width = cover.getWidth();
        int height = cover.getHeight();
        Region clip = new Region();
        // The Canvas subclass turns each path given to clipPath into a Region bounded by the
        // view's size, while still clipping as usual.
        cover.draw(new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)) {
            @Override
            public boolean clipPath(Path path) {
                // Bounding by the view's rectangle keeps the Region finite, so contains works on
                // view pixels.
                clip.setPath(path, new Region(0, 0, width, height));
                return super.clipPath(path);
            }
        });
        // A rounded clip holds the centre but not the corner pixel (0,0); a plain rectangular clip
        // would hold both.
        assertTrue(clip.contains(width / 2, height / 2));
        assertFalse(clip.contains(0, 0));
    }

    @Test
    public void localClassListsAreSpacedAndIgnoreTouches() {
        AppContextInitializer.init(app);
        // The first item of the first local section, cast so it can go into the intent as the
        // extra keyed by the class name.
        Object bean = MeditationLocalModel.getLocalClassList(app).get(0).getDataList().get(0);
        Intent intent = new Intent(app, LocalClassIntroduceActivity.class)
                .putExtra(LocalClassBean.class.getName(), (LocalClassBean) bean);
        Activity intro = Robolectric.buildActivity(LocalClassIntroduceActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        RecyclerView actions = intro.findViewById(R.id.rv_action);
        // The expected gap of 10 dp in pixels, e.g. 10 at density 1.0 and 20 at density 2.0.
        int space = Math.round(10 * app.getResources().getDisplayMetrics().density);
        // Measured from the bottom of the first row to the top of the second, so only the added
        // spacing counts.
        assertEquals(space, actions.getChildAt(1).getTop() - actions.getChildAt(0).getBottom());
        // A down event at (5,5) is not consumed, so the list reports false and lets the touch
        // pass.
        assertFalse(actions.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));
    }
}
