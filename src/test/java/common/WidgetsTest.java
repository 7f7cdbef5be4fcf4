package common;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Region;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravelio.dafit.module.common.widgets.ContentPagerAdapter;
import com.dravelio.dafit.module.common.widgets.NoTouchRecyclerView;
import com.dravelio.dafit.module.common.widgets.decoration.SpacesItemDecoration;
import com.dravelio.dafit.module.common.widgets.roundedimageview.RoundedImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);

    private RecyclerView list(RecyclerView view) {
        view.setLayoutManager(new LinearLayoutManager(activity));
        view.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View item = new View(activity);
                item.setLayoutParams(new RecyclerView.LayoutParams(100, 20));
                return new RecyclerView.ViewHolder(item) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        activity.setContentView(view);
        shadowOf(getMainLooper()).idle();
        return view;
    }

    @Test
    public void listsSpaceItemsAndNoTouchListIgnoresTouches() {
        RecyclerView spaced = new RecyclerView(activity);
        spaced.addItemDecoration(new SpacesItemDecoration(7));
        list(spaced);
        assertEquals(27, spaced.getChildAt(1).getTop());
        assertEquals(54, spaced.getChildAt(2).getTop());
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0);
        assertFalse(list(new NoTouchRecyclerView(activity)).dispatchTouchEvent(down));
    }

    @Test
    public void roundedImageViewClipsToRoundedCorners() {
        RoundedImageView view = new RoundedImageView(activity);
        view.layout(0, 0, 40, 40);
        Region clip = new Region();
        view.draw(new Canvas(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)) {
            @Override
            public boolean clipPath(Path path) {
                clip.setPath(path, new Region(0, 0, 40, 40));
                return super.clipPath(path);
            }
        });
        assertTrue(clip.contains(20, 20));
        assertFalse(clip.contains(0, 0));
    }

    @Test
    public void contentPagerAdapterPagesItsFragments() {
        Fragment first = new Fragment();
        Fragment second = new Fragment();
        ContentPagerAdapter adapter = new ContentPagerAdapter(activity.getSupportFragmentManager());
        adapter.setFragments(Arrays.asList(first, second));
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        pager.setAdapter(adapter);
        pager.setCurrentItem(1, false);
        shadowOf(getMainLooper()).idle();
        assertTrue(second.isAdded() && second.getUserVisibleHint());
    }
}
