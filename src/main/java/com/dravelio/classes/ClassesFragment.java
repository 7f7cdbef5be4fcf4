/*
 * Screen of classes that shows a hidden, single-page pager of meditation content above a
 * horizontal list of recently played classes. When the view is ready, it registers with EventBus
 * and builds the pager and the list. The list is filled on lazy load and again whenever an
 * OnlineClassDoneEvent arrives. It unregisters in onDestroy.
 */
package com.dravelio.classes;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.dravelio.classes.databinding.FragmentClassesBinding;
import com.dravelio.classes.meditation.MeditationMainFragment;
import com.dravelio.classes.meditation.onlineclass.OnlineClassIntroduceActivity;
import com.dravelio.classes.meditation.onlineclass.model.OnlineClassDoneEvent;
import com.dravelio.classes.recent.RecentClassesAdapter;
import com.dravelio.classes.recent.model.RecentRecordBean;
import com.dravelio.dafit.module.common.baseui.BaseVBFragment;
import com.dravelio.dafit.module.common.widgets.ContentPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ka.TabUtils;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ClassesFragment extends BaseVBFragment<FragmentClassesBinding> {
    /**
     * Stays null until initRecentList runs, which is why refreshRecentClasses checks for null
     * first.
     */
    private RecentClassesAdapter recentAdapter;

    private void initPagerAndTabs() {
        ContentPagerAdapter contentPagerAdapter = new ContentPagerAdapter(getChildFragmentManager());
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new MeditationMainFragment());
        contentPagerAdapter.setFragments(fragments);
        binding.viewPager.setAdapter(contentPagerAdapter);
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Titles are matched to pages by index, so each page added to fragments needs a title
        // here.
        int[] titles = {R.string.classes_meditation_title};
        // If getTabAt returned null, the title would be skipped and requireNonNull would then
        // throw before setupTab.
        for (int i = 0; i < fragments.size(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setText(titles[i]);
            }
            TabUtils.setupTab(Objects.requireNonNull(tab));
        }
        // Tabs are fully set up but the strip is hidden, so with one page only its content is
        // shown.
        binding.tabLayout.setVisibility(View.GONE);
    }

    private void initRecentList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        binding.recentClassList.setLayoutManager(linearLayoutManager);
        this.recentAdapter = new RecentClassesAdapter();
        binding.recentClassList.setAdapter(recentAdapter);
        // The empty-view layout appears whenever the adapter has no data, for example before the
        // first refresh or when no classes were played.
        this.recentAdapter.setEmptyView(R.layout.view_empty_recent_class, binding.recentClassList);
        this.recentAdapter.setOnItemClickListener(this::onRecentClassClick);
    }

    private void onRecentClassClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's current data, which setNewData replaces.
        RecentRecordBean recentRecordBean = (RecentRecordBean) adapter.getData().get(position);
        // Only meditation records open a screen; clicks on any other class type do nothing.
        if (recentRecordBean.getClassesType() == RecentRecordBean.ClassesType.MEDITATION) {
            OnlineClassIntroduceActivity.start(requireContext(), recentRecordBean.getClassId());
        }
    }

    private void refreshRecentClasses() {
        // An event can arrive after register and before initRecentList has created the adapter,
        // and this return ignores it.
        if (this.recentAdapter == null) {
            return;
        }
        List<RecentRecordBean> recentPlayedClassList = RecentRecordBean.getRecentPlayedClassList();
        // A null list keeps the entries already shown instead of clearing them.
        if (recentPlayedClassList != null) {
            this.recentAdapter.setNewData(recentPlayedClassList);
        }
    }

    @Override
    protected FragmentClassesBinding createBinding() {
        return FragmentClassesBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onViewReady; without it, the bus would keep delivering
        // events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivers the event on the main thread, where the adapter's data can be replaced.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnlineClassDoneEvent(OnlineClassDoneEvent onlineClassDoneEvent) {
        refreshRecentClasses();
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        EventBus.getDefault().register(this);
        initPagerAndTabs();
        initRecentList();
    }

    @Override
    protected void onLazyLoad() {
        // The list is filled here rather than in onViewReady, so the stored records are read only
        // when lazy loading is triggered.
        super.onLazyLoad();
        refreshRecentClasses();
    }
}
