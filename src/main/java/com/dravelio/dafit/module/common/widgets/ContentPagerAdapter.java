/*
 * Fragment pager backed by a list that the caller replaces as a whole with setFragments; the page
 * count and items come straight from that list.
 */
package com.dravelio.dafit.module.common.widgets;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the fragments it is given, in their order. Pages hear setUserVisibleHint, on which
 * BaseVBFragment's first-visible callback rests.
 */
public class ContentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();

    public ContentPagerAdapter(@NonNull FragmentManager fm) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older callbacks, in which only the current page
        // is told it is visible.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    public void setFragments(List<Fragment> list) {
        // The elements are copied into this adapter's own list, so later changes to the caller's
        // list do not affect the pages.
        fragments.clear();
        fragments.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
