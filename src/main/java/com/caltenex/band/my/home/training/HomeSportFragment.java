/*
 * Builds the sport home screen: a ViewPager holding a classes page and a training page, linked to
 * a tab strip whose tabs get titles from string resources. Setup runs once the base class reports
 * the view ready, using the binding inflated by createBinding.
 */
package com.caltenex.band.my.home.training;

import androidx.fragment.app.Fragment;

import com.caltenex.band.my.databinding.FragmentHomeSportBinding;
import com.caltenex.band.onesmart.R;
import com.google.android.material.tabs.TabLayout;
import com.dravelio.classes.ClassesFragment;
import com.dravelio.dafit.module.common.baseui.BaseVBFragment;
import com.dravelio.dafit.module.common.widgets.ContentPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ka.TabUtils;

public class HomeSportFragment extends BaseVBFragment<FragmentHomeSportBinding> {

    private void setupViewPager() {
        ContentPagerAdapter adapter = new ContentPagerAdapter(getChildFragmentManager());
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ClassesFragment());
        fragments.add(HomeTrainingFragment.newInstance());
        adapter.setFragments(fragments);
        binding.viewPager.setAdapter(adapter);
        // A limit of 2 keeps both pages alive while the other is shown, so switching tabs does not
        // rebuild them.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.tabLayout.setTabMode(TabLayout.MODE_AUTO);
        // Tabs are created from the adapter here, so they exist only after this call, and the loop
        // below can fetch them.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // Indexed in step with fragments: each page needs a title here, or titles[i] throws
        // ArrayIndexOutOfBoundsException.
        int[] titles = new int[]{
                R.string.gps_exercise_class_title,
                R.string.gps_exercise_workout_title
        };
        for (int i = 0, size = fragments.size(); i < size; i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setText(titles[i]);
            }
            // requireNonNull throws if no tab exists at index i.
            TabUtils.setupTab(Objects.requireNonNull(tab));
        }
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        setupViewPager();
    }

    @Override
    protected FragmentHomeSportBinding createBinding() {
        return FragmentHomeSportBinding.inflate(getLayoutInflater());
    }
}
