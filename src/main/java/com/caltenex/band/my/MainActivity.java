package com.caltenex.band.my;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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
    private final Fragment[] pages = {new BandTodayDataFragment(), new HomeSportFragment(),
            UserSettingFragment.newInstance()};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // As in ClassesTestActivity: storage and toasts need the context before any page starts.
        AppContextInitializer.init(getApplicationContext());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment page : pages) {
            transaction.add(R.id.main_container, page);
        }
        transaction.commitNow();
        showPage(0);

        TabLayout tabs = findViewById(R.id.main_tabs);
        for (int title : new int[]{R.string.main_tab_today, R.string.main_tab_sport, R.string.main_tab_profile}) {
            tabs.addTab(tabs.newTab().setText(title));
        }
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
