/*
 * Sets up the app context, creates or recovers three page fragments in one container, then shows
 * one at a time by hiding the others. Pages are tagged page0 to page2, so a recreated activity
 * finds the ones the fragment manager restored instead of adding duplicates. The bottom tab
 * position drives showPage. The selected position is saved under the same key and selected again
 * after recreation.
 */
package com.caltenex.band.my;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.caltenex.band.my.home.health.BandTodayDataFragment;
import com.caltenex.band.my.home.profile.UserSettingFragment;
import com.caltenex.band.my.home.training.HomeSportFragment;
import com.caltenex.band.onesmart.R;
import com.dravelio.dafit.module.common.baseui.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import ka.AppContextInitializer;

/**
 * Launcher of the band app: hosts its three home pages (today's band data, sport, profile
 * settings) and switches between them with the bottom tabs.
 */
public class MainActivity extends BaseActivity {
    /**
     * Serves both as the prefix of the fragment tags and as the bundle key of the selected tab.
     */
    private static final String PAGE_TAG = "page";
    /**
     * Indexed by tab position: 0 is today, 1 is sport, 2 is profile.
     */
    private final Fragment[] pages = new Fragment[3];

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // As in ClassesTestActivity: storage and toasts need the context before any page starts.
        AppContextInitializer.init(getApplicationContext());
        // super.onCreate is where the fragment manager recreates saved pages, which is why the
        // context is set first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            // After a configuration change the fragment manager has brought the pages back.
            pages[i] = manager.findFragmentByTag(PAGE_TAG + i);
            if (pages[i] == null) {
                pages[i] = createPage(i);
                transaction.add(R.id.main_container, pages[i], PAGE_TAG + i);
            }
        }
        // commitNow applies the adds at once, so showPage below can show and hide fragments that
        // are already attached.
        transaction.commitNow();
        showPage(0);

        TabLayout tabs = findViewById(R.id.main_tabs);
        for (int title : new int[]{R.string.main_tab_today, R.string.main_tab_sport, R.string.main_tab_profile}) {
            tabs.addTab(tabs.newTab().setText(title));
        }
        // The listener is added after the tabs, so the first tab's automatic selection fires no
        // callback; showPage(0) above already matches it.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showPage(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        if (savedInstanceState != null) {
            // Selecting a saved tab other than 0 calls onTabSelected and shows its page; for 0 the
            // page is already shown.
            tabs.getTabAt(savedInstanceState.getInt(PAGE_TAG)).select();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(PAGE_TAG, ((TabLayout) findViewById(R.id.main_tabs)).getSelectedTabPosition());
    }

    private static Fragment createPage(int index) {
        if (index == 0) {
            return new BandTodayDataFragment();
        }
        return index == 1 ? new HomeSportFragment() : UserSettingFragment.newInstance();
    }

    private void showPage(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            if (i == index) {
                transaction.show(pages[i]);
            } else {
                transaction.hide(pages[i]);
            }
        }
        transaction.commitNow();
    }
}
