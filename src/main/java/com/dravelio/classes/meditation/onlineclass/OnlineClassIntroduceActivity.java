/*
 * Shows a meditation class's detail page and manages the download of its audio. The class id
 * arrives as an intent extra. onViewReady requests the details through MeditationOnlineModel on an
 * IO thread, then on the main thread converts the reply into classBean and fills in the views. The
 * start and download buttons both read classBean. The download writes to the cache file from
 * getAudioFile, the same path used to decide whether the class is already downloaded. A static
 * DownloadListener holds the page weakly and switches the views between progress, error and
 * downloaded states.
 */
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;

import ka.FileCacheUtils;
import utils.StatusBarUtils;
import ka.ToastUtils;
import ka.NetworkUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import logging.Logger;

/**
 * -------------------------------------------------
 * description: 在线课程的详情页
 * -------------------------------------------------
 **/
public class OnlineClassIntroduceActivity extends BaseVBActivity<ActivityMeditationOnlineClassIntroduceBinding> {
    /**
     * Intent extra key for the class id. When the key is absent, onViewReady falls back to -1 and
     * still sends the request with that id.
     */
    private static final String CLASS_ID = "classId";
    private MeditationOnlineModel onlineModel;
    private OnlineClassBean classBean;
    private Disposable classRequest;

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, OnlineClassIntroduceActivity.class);
        intent.putExtra(CLASS_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onBindingReady() {
        super.onBindingReady();
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightStatusBar(this);

        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.tvStart.setOnClickListener(this::onPlayClick);
        binding.tvDownload.setOnClickListener(this::onDownloadClick);
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        Intent intent = getIntent();
        int id = intent.getIntExtra(CLASS_ID, -1);
        loadClass(id);
    }

    @Override
    protected ActivityMeditationOnlineClassIntroduceBinding createBinding() {
        return ActivityMeditationOnlineClassIntroduceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A reply that arrives after the page is gone is dropped, with no toast on another screen.
        if (classRequest != null) {
            classRequest.dispose();
        }
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onPlayClick(View view) {
        // classBean is assigned only in onClassLoaded after a non-null reply, and the play page
        // receives whatever it holds at the moment of the tap.
        OnlineClassPlayActivity.start(this, classBean);
    }

    /**
     * The actions stay hidden while downloading, and showDownloadedState or showDownloadError makes
     * them visible again.
     */
    private void onDownloadClick(View view) {
        binding.slStart.setVisibility(View.INVISIBLE);
        downloadAudio(classBean.getAudioUrl());
    }

    private void onClassLoaded(OnlineClassResp bean) {
        // The model already turns a null payload into an error, so this branch is only a guard;
        // both paths end in the same network toast.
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

    private void loadClass(int itemId) {
        if (onlineModel == null) {
            onlineModel = new MeditationOnlineModel();
        }

        // subscribeOn moves the request to an IO thread, and observeOn delivers both callbacks on
        // the main thread, where the views are touched.
        classRequest = onlineModel.requestOnlineClass(itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onClassLoaded, this::onLoadError);
    }

    @SuppressLint("SetTextI18n")
    private void showClassInfo() {
        binding.tvDuration.setVisibility(View.VISIBLE);

        String thumbUrl = classBean.getThumbUrl();
        Picasso.get().load(thumbUrl).into(binding.ivThumb);
        binding.tvTitle.setText(classBean.getTitle());
        binding.tvDescription.setText(Html.fromHtml(classBean.getDescription()));
        // The text is built by concatenation, which is why the method suppresses the lint warning.
        // For example, a duration of 10 shows as "10", a space, then the unit string.
        binding.tvDuration.setText(classBean.getDuration() + " " + getString(R.string.meditation_class_duration_unit));

        // The skill text and its heading keep their layout visibility unless the class has skill
        // text.
        if (!TextUtils.isEmpty(classBean.getSkill())) {
            binding.tvSkill.setText(Html.fromHtml(classBean.getSkill()));
            binding.tvSkill.setVisibility(View.VISIBLE);
            binding.tvSkillTitle.setVisibility(View.VISIBLE);
        }

        binding.slStart.setVisibility(View.VISIBLE);

        // A file left by an earlier download at the same cache path switches the page straight to
        // the downloaded state, without any new request.
        if (getAudioFile(getApplicationContext(), classBean.getAudioUrl()).exists()) {
            showDownloadedState();
        }
    }

    private void downloadAudio(String audioUrl) {
        File target = getAudioFile(getApplicationContext(), audioUrl);
        // If the cache file already exists, no download starts, and the actions are restored at
        // once.
        if (target.exists()) {
            showDownloadedState();
            return;
        }

        // 创建监听器时即显示下载进度
        DownloadListener listener = new DownloadListener(this);
        // When offline, showDownloadError hides the progress views that the listener constructor
        // has just shown.
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            Logger.log("audioUrl: " + audioUrl);
            FileDownloader downloader = DownloaderProvider.getInstance().getDownloader();
            // The task goes to the file from getAudioFile, so later exists checks find it. It
            // reports progress at most 50 times and retries automatically up to 5 times before
            // failing.
            downloader.create(audioUrl)
                    .setPath(target.getPath())
                    .setCallbackProgressTimes(50)
                    .setListener(listener)
                    .setAutoRetryTimes(5)
                    .asInQueueTask()
                    .enqueue();

            // start runs the queued tasks bound to this listener one after another, because the
            // flag is true. A false return means nothing was started, so the error state is shown.
            if (!downloader.start(listener, true)) {
                showDownloadError();
            }
        } else {
            showDownloadError();
        }
    }

    @NonNull
    public static File getAudioFile(Context context, String audioUrl) {
        // FileCacheUtils derives the file name from the URL. Both the page and the download call
        // this method, so they agree on the path. Despite the variable's name, the value is the
        // full file path.
        String dirPath = FileCacheUtils.getFilePath(context, FileCacheUtils.getFileName(audioUrl));
        return new File(dirPath);
    }

    private void showNetworkError() {
        ToastUtils.show(getApplicationContext(), R.string.classes_network_exception);
    }

    /**
     * Used when a download fails or cannot start: the toast, and the actions come back so that the
     * user can try again.
     */
    private void showDownloadError() {
        showNetworkError();
        binding.slStart.setVisibility(View.VISIBLE);
        binding.pbAudio.setVisibility(View.GONE);
        binding.tvProgress.setVisibility(View.GONE);
    }

    private void showDownloadedState() {
        // The download button is replaced by the start button and the progress views are removed;
        // this is also the end state after completed.
        binding.slStart.setVisibility(View.VISIBLE);
        binding.tvStart.setVisibility(View.VISIBLE);
        binding.tvDownload.setVisibility(View.GONE);
        binding.pbAudio.setVisibility(View.GONE);
        binding.tvProgress.setVisibility(View.GONE);
    }

    private static class DownloadListener extends FileDownloadListener {
        /**
         * Held weakly so that a download outliving the page does not keep the page in memory; each
         * callback does nothing once the activity is gone.
         */
        private final WeakReference<OnlineClassIntroduceActivity> activityRef;

        public DownloadListener(OnlineClassIntroduceActivity activity) {
            this.activityRef = new WeakReference<>(activity);

            // These calls use the strong activity argument directly, so the listener has to be
            // created on the main thread, as it is from the click handler.
            activity.binding.pbAudio.setVisibility(View.VISIBLE);
            activity.binding.tvProgress.setVisibility(View.VISIBLE);
        }

        /**
         * An empty warn, pending or paused callback leaves the views exactly as they are.
         */
        @Override
        protected void warn(BaseDownloadTask task) {
        }

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            OnlineClassIntroduceActivity activity = activityRef.get();
            if (activity != null) {
                // The multiplication is done in long so that large files cannot overflow an int.
                // For example, 30,000,000 of 60,000,000 bytes gives 3,000,000,000 / 60,000,000 =
                // 50.
                int progress = (int) (soFarBytes * 100L / totalBytes);
                activity.binding.pbAudio.setProgress(progress);

                String progressText = progress + "%";
                activity.binding.tvProgress.setText(progressText);
            }
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            // Reached only after the automatic retries set in downloadAudio are used up.
            OnlineClassIntroduceActivity activity = activityRef.get();
            if (activity != null) {
                activity.showDownloadError();
            }
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            OnlineClassIntroduceActivity activity = activityRef.get();
            // A completed download leaves the file at the cache path, so reopening the page shows
            // the downloaded state at once.
            if (activity != null) {
                activity.showDownloadedState();
            }
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }
    }

}
