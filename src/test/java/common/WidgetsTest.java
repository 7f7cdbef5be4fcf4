package common;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dravelio.dafit.module.common.baseui.BaseVBActivity;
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
    public static class Screen extends BaseVBActivity<ViewBinding> {
        @Override
        protected ViewBinding createBinding() {
            FrameLayout root = new FrameLayout(this);
            return () -> root;
        }
    }

    @Test
    public void baseVBActivityHasWhiteStatusBarWithDarkIcons() {
        Activity screen = Robolectric.setupActivity(Screen.class);
        assertEquals(Color.WHITE, screen.getWindow().getStatusBarColor());
        int flags = screen.getWindow().getDecorView().getSystemUiVisibility();
        assertNotEquals(0, flags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    private static RecyclerView list(Activity activity, RecyclerView view, int[] clicks) {
        view.setLayoutManager(new LinearLayoutManager(activity));
        view.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
                View item = new View(activity);
                item.setLayoutParams(new RecyclerView.LayoutParams(100, 20));
                item.setOnClickListener(v -> clicks[0]++);
                return new RecyclerView.ViewHolder(item) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        activity.setContentView(view);
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 200);
        return view;
    }

    @Test
    public void listsSpaceItemsAndNoTouchListIgnoresTouches() {
        Activity activity = Robolectric.setupActivity(AppCompatActivity.class);
        int[] clicks = {0};
        RecyclerView spaced = new RecyclerView(activity);
        spaced.addItemDecoration(new SpacesItemDecoration(7));
        list(activity, spaced, clicks);
        assertEquals(0, spaced.getChildAt(0).getTop());
        assertEquals(27, spaced.getChildAt(1).getTop());
        assertEquals(54, spaced.getChildAt(2).getTop());

        RecyclerView noTouch = list(activity, new NoTouchRecyclerView(activity), clicks);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            assertFalse(noTouch.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 5, 5, 0)));
        }
        assertEquals(0, clicks[0]);
    }

    @Test
    public void roundedImageViewClipsToRoundedCorners() {
        RoundedImageView view = new RoundedImageView(Robolectric.setupActivity(AppCompatActivity.class));
        view.layout(0, 0, 50, 50);
        Outline outline = new Outline();
        view.getOutlineProvider().getOutline(view, outline);
        assertTrue(view.getClipToOutline());
        assertTrue(outline.getRadius() > 0);
    }

    @Test
    public void contentPagerAdapterPagesItsFragments() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        Fragment first = new Fragment();
        Fragment second = new Fragment();
        ContentPagerAdapter adapter = new ContentPagerAdapter(activity.getSupportFragmentManager());
        adapter.setFragments(Arrays.asList(first, second));
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        pager.setAdapter(adapter);
        pager.setCurrentItem(1, false);
        assertTrue(second.isAdded());
        assertTrue(second.getUserVisibleHint());
        assertFalse(first.getUserVisibleHint());
    }
}
