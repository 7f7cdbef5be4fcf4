/*
 * Shows the user's settings as a tappable list and opens the screen each row stands for. A
 * presenter is asked to load the settings in onCreate, is attached to this fragment as its view in
 * onCreateView and is told of resume, pause and view teardown. It answers through showUserSettings
 * and updateGoalStepsHint, which fill or patch the adapter's data. A tap maps the row's setting
 * type to an Intent, and only types that yield an Intent start an activity.
 */
package com.caltenex.band.my.home.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltenex.band.my.WebActivity;
import com.caltenex.band.my.home.profile.adapter.UserSettingAdapter;
import com.caltenex.band.my.model.UserSettingModel;
import com.caltenex.band.my.model.user.provider.UserGoalsSettingProvider;
import com.caltenex.band.my.model.user.provider.UserGuidanceProvider;
import com.caltenex.band.my.profile.about.AboutUsActivity;
import com.caltenex.band.my.profile.goalsetting.GoalStepsActivity;
import com.caltenex.band.my.profile.goalsetting.GoalsSettingActivity;
import com.caltenex.band.my.profile.googlefit.GoogleFitActivity;
import com.caltenex.band.my.profile.userinfo.UserInfoActivity;
import com.caltenex.band.my.profile.wechatsport.WechatSportActivity;
import com.caltenex.band.onesmart.R;
import com.dravelio.dafit.module.common.baseui.BaseFragement;

import contract.UserSettingView;

import feedback.FeedbackHelper;

import java.util.List;

import mail.MailIntentHelper;

import presenter.UserSettingPresenter;

import util.EventTracker;

public class UserSettingFragment extends BaseFragement implements UserSettingView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rcv_user_setting)
    RecyclerView rcvUserSetting;
    Unbinder unbinder;

    /**
     * Presenter and adapter are built once per fragment instance and outlive view recreation, so
     * the adapter keeps its rows while only the RecyclerView is bound again.
     */
    private UserSettingPresenter presenter = new UserSettingPresenter();
    private UserSettingAdapter settingAdapter = new UserSettingAdapter();

    public static UserSettingFragment newInstance() {
        return new UserSettingFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading is requested here, before onCreateView attaches this fragment to the presenter.
        presenter.loadUserSettings(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_setting, container, false);
        // The view is attached before binding and initRecyclerView. showUserSettings and
        // updateGoalStepsHint touch only the adapter, not rcvUserSetting, so data arriving in
        // between is kept and shown once the adapter is set on the list.
        presenter.attachView(this);
        unbinder = ButterKnife.bind(this, view);
        initRecyclerView();
        return view;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rcvUserSetting.setLayoutManager(layoutManager);
        // Taps on rows go to onItemClick below, which reads the row's model from the adapter's
        // data by position.
        settingAdapter.setOnItemClickListener(this);
        rcvUserSetting.setAdapter(settingAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears rcvUserSetting. Each onCreateView binds afresh, and unbinding the same binding
        // twice throws IllegalStateException.
        unbinder.unbind();
        presenter.detachView();
    }

    @Override
    public void showUserSettings(List<UserSettingModel> settingModelList) {

        settingAdapter.setNewData(settingModelList);

    }

    @Override
    public void updateGoalStepsHint(int stepsGoal) {
        // Edits the existing models in place instead of replacing the list: each GOAL_STEPS row
        // gets the goal formatted into R.string.goal_step, so 8000 yields that string with 8000
        // filled in, and then the whole list is redrawn. With no data yet, nothing changes.
        List<UserSettingModel> data = settingAdapter.getData();
        for (UserSettingModel userSettingModel : data) {
            if (userSettingModel.getType() == UserSettingModel.SettingType.GOAL_STEPS) {
                userSettingModel.setHintText(getString(R.string.goal_step, stepsGoal));
            }
        }
        settingAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<UserSettingModel> data = adapter.getData();
        UserSettingModel userSettingModel = data.get(position);
        // Stays null for FEEDBACK and any unlisted type, so the final check starts nothing for
        // them.
        Intent intent = null;
        switch (userSettingModel.getType()) {
            case ABOUT:
                intent = AboutUsActivity.newIntent(getContext());
                break;
            case USER_INFO:
                intent = UserInfoActivity.newIntent(getContext(), false);
                break;
            case GOAL_STEPS:
                // Which goal screen opens depends on the provider's flag at tap time, not when the
                // list was built.
                if (UserGoalsSettingProvider.isNewGoalsSetting()) {
                    intent = GoalsSettingActivity.newIntent(getContext());
                } else {
                    intent = GoalStepsActivity.newIntent(getContext());
                }
                break;
            case WECHAT_SPORT:
                intent = WechatSportActivity.newIntent(getContext());
                break;
            case USER_GUIDANCE:
                String title = getString(R.string.user_guidance);
                String urlAddress = UserGuidanceProvider.getUserGuidanceUrl();
                intent = WebActivity.newIntent(getContext(), title, urlAddress);
                break;
            case GOOGLE_FIT:
                intent = GoogleFitActivity.newIntent(getContext());
                break;
            case Tel:
                // For Tel rows getUrl holds the number; ACTION_DIAL opens the dialer with it
                // filled in and does not place the call.
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + userSettingModel.getUrl()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case WEBSITE:
                intent = WebActivity.newIntent(getContext(), userSettingModel.getName(), userSettingModel.getUrl());
                break;
            // Opens the row's URL in the in-app web screen, titled with the row's name, the same
            // as WEBSITE.
            case BACKGROUNB_RUN:
                intent = WebActivity.newIntent(getContext(), userSettingModel.getName(), userSettingModel.getUrl());
                break;
            case E_MAIL:
                intent = MailIntentHelper.createMailIntent(getContext(), userSettingModel.getUrl());
                break;
            case FEEDBACK:
                // Feedback starts its own flow here instead of producing an Intent.
                FeedbackHelper.getInstance(getActivity().getApplication()).startFeedback();
                // records the feedback click event
                EventTracker.track("点击意见反馈");
                break;
            default:
                break;
        }


        if (intent != null) {
            // Started from the fragment's context rather than through the fragment, so no result
            // comes back to this fragment.
            getContext().startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPause below: the presenter hears resume and pause in the fragment's own
        // order.
        presenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

}
