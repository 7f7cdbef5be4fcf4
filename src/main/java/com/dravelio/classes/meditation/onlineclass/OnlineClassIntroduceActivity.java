package com.dravelio.classes.meditation.onlineclass;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.dravelio.classes.R;
import com.dravelio.classes.databinding.ActivityMeditationOnlineClassIntroduceBinding;
import com.dravelio.classes.meditation.model.MeditationOnlineModel;
import com.dravelio.classes.meditation.onlineclass.model.OnlineClassBean;
import com.dravelio.classes.meditation.onlineclass.model.OnlineClassResp;
import com.dravelio.dafit.module.common.baseui.BaseVBActivity;
import com.squareup.picasso.Picasso;

import ga.DownloaderProvider;

import java.io.File;
import java.lang.ref.WeakReference;

import ka.FileCacheUtils;
import ka.StatusBarUtils;
import ka.ToastUtils;
import ka.NetworkUtils;

import q9.i_2;
import q9.q_2;

import ra.LogUtils;

/**
 * -------------------------------------------------
 * description: 在线课程的详情页
 * -------------------------------------------------
 **/
public class OnlineClassIntroduceActivity extends BaseVBActivity<ActivityMeditationOnlineClassIntroduceBinding> {
    /**
     * Intent key for the class id, shared by start and onViewReady.
     */
    private static final String CLASS_ID = "classId";
    private MeditationOnlineModel onlineModel;
    private OnlineClassBean classBean;

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, OnlineClassIntroduceActivity.class);
        intent.putExtra(CLASS_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onBindingReady() {
        super.onBindingReady();
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setStatusBarDarkText(this);

        viewBinding.ivClose.setOnClickListener(this::onCloseClick);
        viewBinding.btnPlay.setOnClickListener(this::onPlayClick);
        viewBinding.btnDownload.setOnClickListener(this::onDownloadClick);
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        Intent intent = getIntent();
        // A missing id arrives as -1 and is still passed on to the request.
        int id = intent.getIntExtra(CLASS_ID, -1);
        loadClass(id);
    }

    @Override
    protected ActivityMeditationOnlineClassIntroduceBinding createBinding() {
        return ActivityMeditationOnlineClassIntroduceBinding.inflate(getLayoutInflater());
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onPlayClick(View view) {
        OnlineClassPlayActivity.start(this, classBean);
    }

    /**
     * The actions stay hidden while downloading, and showDownloadedState makes them visible again.
     */
    private void onDownloadClick(View view) {
        viewBinding.layoutActions.setVisibility(View.INVISIBLE);
        downloadAudio(classBean.getAudioUrl());
    }

    private void onClassLoaded(OnlineClassResp bean) {
        // A null result is treated like a failed request. It only shows the toast and leaves the
        // page as it was.
        if (bean == null) {
            showNetworkError();
        } else {
            classBean = OnlineClassBean.convert(bean);
            showClassInfo();
        }
    }

    private void onLoadError(Throwable throwable) {
        showNetworkError();
    }

    @SuppressLint("CheckResult")
    private void loadClass(int itemId) {
        // One model is created per activity and reused on later loads.
        if (onlineModel == null) {
            onlineModel = new MeditationOnlineModel();
        }

        onlineModel.requestOnlineClass(itemId)
                .A(kb.a_2.b())
                .r(bb.a_2.a())
                .w(this::onClassLoaded, this::onLoadError);
    }

    @SuppressLint("SetTextI18n")
    private void showClassInfo() {
        viewBinding.tvDuration.setVisibility(View.VISIBLE);

        String thumbUrl = classBean.getThumbUrl();
        Picasso.get().load(thumbUrl).into(viewBinding.ivThumb);
        viewBinding.tvTitle.setText(classBean.getTitle());
        // The description and skill text come as HTML and are rendered rather than shown as raw
        // tags.
        viewBinding.tvDescription.setText(Html.fromHtml(classBean.getDescription()));
        viewBinding.tvDuration.setText(classBean.getDuration() + " " + getString(R.string.meditation_class_duration_unit));

        // The skill section stays hidden when the class has no skill text.
        if (!TextUtils.isEmpty(classBean.getSkill())) {
            viewBinding.tvSkill.setText(Html.fromHtml(classBean.getSkill()));
            viewBinding.tvSkill.setVisibility(View.VISIBLE);
            viewBinding.tvSkillTitle.setVisibility(View.VISIBLE);
        }

        viewBinding.layoutActions.setVisibility(View.VISIBLE);

        // A file cached earlier switches straight to the play state, so the class is not
        // downloaded again.
        if (getAudioFile(getApplicationContext(), classBean.getAudioUrl()).exists()) {
            showDownloadedState();
        }
    }

    private void downloadAudio(String audioUrl) {
        File target = getAudioFile(getApplicationContext(), audioUrl);
        // An existing file skips the download and only updates the buttons.
        if (target.exists()) {
            showDownloadedState();
            return;
        }

        // 创建监听器时即显示下载进度
        DownloadListener listener = new DownloadListener(this);
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            LogUtils.d("audioUrl: " + audioUrl);
            q_2 task = DownloaderProvider.getInstance().getDownloader();
            task.c(audioUrl)
                    .A(target.getPath())
                    .Q(50)
                    .q(listener)
                    .v(5)
                    .h()
                    .a();

            // A false result here gets the same network toast as a missing connection.
            if (!task.i(listener, true)) {
                showNetworkError();
            }
        } else {
            showNetworkError();
        }
    }

    @NonNull
    public static File getAudioFile(Context context, String audioUrl) {
        String dirPath = FileCacheUtils.getFilePath(context, FileCacheUtils.getFileName(audioUrl));
        return new File(dirPath);
    }

    private void showNetworkError() {
        ToastUtils.show(getApplicationContext(), R.string.classes_network_exception);
    }

    /**
     * Used when a download completes and when the file was already cached. Play is shown, and the
     * download button and progress views go away.
     */
    private void showDownloadedState() {
        viewBinding.layoutActions.setVisibility(View.VISIBLE);
        viewBinding.btnPlay.setVisibility(View.VISIBLE);
        viewBinding.btnDownload.setVisibility(View.GONE);
        viewBinding.pbDownload.setVisibility(View.GONE);
        viewBinding.tvDownloadProgress.setVisibility(View.GONE);
    }

    /**
     * Holds the activity only weakly, so a running download does not keep a closed page in memory.
     * Callbacks that arrive after it is gone do nothing.
     */
    private static class DownloadListener extends i_2 {
        private final WeakReference<OnlineClassIntroduceActivity> activityRef;

        public DownloadListener(OnlineClassIntroduceActivity activity) {
            this.activityRef = new WeakReference<>(activity);

            activity.viewBinding.pbDownload.setVisibility(View.VISIBLE);
            activity.viewBinding.tvDownloadProgress.setVisibility(View.VISIBLE);
        }

        @Override
        protected void k(q9.a_2 task) {
        }

        @Override
        protected void g(q9.a_2 task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void h(q9.a_2 task, int soFarBytes, int totalBytes) {
            OnlineClassIntroduceActivity activity = activityRef.get();
            if (activity != null) {
                // Whole percent, rounded down; for example, 512 of 2048 bytes gives 25.
                int progress = soFarBytes * 100 / totalBytes;
                activity.viewBinding.pbDownload.setProgress(progress);

                String progressText = progress + "%";
                activity.viewBinding.tvDownloadProgress.setText(progressText);
            }
        }

        @Override
        protected void d(q9.a_2 task, Throwable e) {
            OnlineClassIntroduceActivity activity = activityRef.get();
            if (activity != null) {
                activity.showNetworkError();
            }
        }

        @Override
        protected void b(q9.a_2 task) {
            OnlineClassIntroduceActivity activity = activityRef.get();
            if (activity != null) {
                activity.showDownloadedState();
            }
        }

        @Override
        protected void f(q9.a_2 task, int soFarBytes, int totalBytes) {
        }
    }

}
