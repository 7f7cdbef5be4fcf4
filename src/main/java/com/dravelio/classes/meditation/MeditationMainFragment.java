/*
 * Hosts the meditation home screen, combining bundled local classes with sections fetched from the
 * network in one vertical list. onViewReady must run first, because it creates the adapter that
 * onLazyLoad fills. On the first lazy load, the local sections are set, then the online tag list
 * is requested off the main thread and appended after them. An empty or failed reply shows a
 * network-error layout whose tap retries the request. While registered with EventBus, a finished
 * local class rebuilds the local section in place.
 */
package com.dravelio.classes.meditation;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.dravelio.classes.R;
import com.dravelio.classes.databinding.FragmentMeditationMainBinding;
import com.dravelio.classes.meditation.localclass.model.LocalClassDoneEvent;
import com.dravelio.classes.meditation.localclass.model.MeditationLocalModel;
import com.dravelio.classes.meditation.model.MeditationOnlineModel;
import com.dravelio.classes.meditation.model.MeditationTagBean;
import com.dravelio.dafit.module.common.baseui.BaseVBFragment;

import java.util.List;

import ka.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeditationMainFragment extends BaseVBFragment<FragmentMeditationMainBinding> {

    /**
     * Created on the first request and reused by every retry.
     */
    private MeditationOnlineModel onlineModel;
    private MeditationMainAdapter mainAdapter;
    /**
     * Only the latest subscription is kept; each loadTagList call overwrites it, and onDestroy
     * disposes the one held.
     */
    private Disposable tagListRequest;

    @Override
    protected FragmentMeditationMainBinding createBinding() {
        return FragmentMeditationMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        binding.layoutNetworkError.setOnClickListener(this::onRetryClick);
        // 设置 RecyclerView 的布局管理器
        final LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        binding.rvMeditation.setLayoutManager(layoutManager);
        binding.rvMeditation.setNestedScrollingEnabled(false);

        mainAdapter = new MeditationMainAdapter();
        binding.rvMeditation.setAdapter(mainAdapter);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Local sections go in with setNewData first, so the online sections added later by
        // addData always sit below them.
        List<MeditationTagBean> tagBeanList = MeditationLocalModel.getLocalClassList(requireContext());
        mainAdapter.setNewData(tagBeanList);
        loadTagList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // A reply that arrives after this would need a context the fragment no longer has.
        if (tagListRequest != null) {
            tagListRequest.dispose();
        }
    }

    private void onRetryClick(View view) {
        loadTagList();
    }

    /**
     * A null or empty reply is treated the same as a network failure.
     */
    private void onTagListLoaded(List tagBeans) {
        if (tagBeans == null || tagBeans.isEmpty()) {
            showLoadError();
            return;
        }
        // Hiding the error layout also removes the retry tap target.
        binding.layoutNetworkError.setVisibility(View.GONE);
        List<MeditationTagBean> tagBeanList = MeditationTagBean.convert(tagBeans);
        mainAdapter.addData(tagBeanList);
    }

    private void onTagListError(Throwable throwable) {
        showLoadError();
    }

    private void loadTagList() {
        if (onlineModel == null) {
            onlineModel = new MeditationOnlineModel();
        }
        // The request runs on the io scheduler and its results are delivered on the main thread,
        // because both handlers touch views and the adapter.
        tagListRequest = onlineModel
                .requestTagList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTagListLoaded, this::onTagListError);
    }

    private void showLoadError() {
        binding.layoutNetworkError.setVisibility(View.VISIBLE);
        ToastUtils.show(requireContext(), R.string.classes_network_exception);
    }

    /**
     * Delivered on the main thread because the handler updates the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocalClassDoneEvent(LocalClassDoneEvent event) {
        refreshLocalClasses();
    }

    private void refreshLocalClasses() {
        List<MeditationTagBean> tagBeanList = MeditationLocalModel.getLocalClassList(requireContext());
        // Replaces only row 0 and relies on the local section being first, as onLazyLoad places
        // it; the appended online rows are left as they are.
        mainAdapter.setData(0, tagBeanList.get(0));
    }
}
