/*
 * Shows the screen that follows a finished meditation class. start passes the class as a
 * Serializable extra. Once the view is ready, the activity loads the class's large image, adds the
 * class to the recent-played list and posts an OnlineClassDoneEvent on the default EventBus. The
 * close button only finishes the page.
 */
package com.dravelio.classes.meditation.onlineclass;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dravelio.classes.databinding.ActivityMeditationOnlineClassDoneBinding;
import com.dravelio.classes.meditation.onlineclass.model.OnlineClassBean;
import com.dravelio.classes.meditation.onlineclass.model.OnlineClassDoneEvent;
import com.dravelio.classes.recent.model.RecentRecordBean;
import com.dravelio.dafit.module.common.baseui.BaseVBActivity;
import com.squareup.picasso.Picasso;

import utils.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * -------------------------------------------------
 * description: 结束冥想之后的界面
 * -------------------------------------------------
 **/
public class OnlineClassDoneActivity extends BaseVBActivity<ActivityMeditationOnlineClassDoneBinding> {

    public static void start(Context context, OnlineClassBean classBean) {
        Intent intent = new Intent(context, OnlineClassDoneActivity.class);
        // The class name serves as the extra key, and onViewReady reads it back with the same key
        // and casts it. onViewReady dereferences the bean without a null check, so a bean is
        // required.
        intent.putExtra(OnlineClassBean.class.getName(), classBean);
        context.startActivity(intent);
    }

    @Override
    protected void onBindingReady() {
        super.onBindingReady();
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightStatusBar(this);

        binding.ivClose.setOnClickListener(this::closePage);
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        Intent intent = getIntent();
        // If the extra is absent, getSerializableExtra returns null, and the next line then fails.
        OnlineClassBean classBean = (OnlineClassBean) intent.getSerializableExtra(OnlineClassBean.class.getName());
        String url = classBean.getBigImgUrl();
        Picasso.get().load(url).into(binding.ivBackground);

        // The record keeps both the Chinese and the English title instead of one title chosen by
        // locale, together with the thumbnail and duration that the recent list needs.
        RecentRecordBean bean = new
                RecentRecordBean(classBean.getId(), RecentRecordBean.ClassesType.MEDITATION,
                classBean.getCnTitle(), classBean.getEnTitle(), classBean.getThumbUrl(), classBean.getDuration());
        RecentRecordBean.recordRecentPlayedClass(bean);

        // 发送结束事件
        EventBus.getDefault().post(new OnlineClassDoneEvent());
    }

    private void closePage(View view) {
        finish();
    }

    @Override
    protected ActivityMeditationOnlineClassDoneBinding createBinding() {
        return ActivityMeditationOnlineClassDoneBinding.inflate(getLayoutInflater());
    }
}
