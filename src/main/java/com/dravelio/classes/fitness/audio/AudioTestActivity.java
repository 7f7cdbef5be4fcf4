/*
 * Test screen that plays a raw resource, an asset file and a network URL, in that order, through
 * an AudioPlayerController. It also drives a breathing guide from the `ivAnima` animation. Each
 * animation frame picks a phase label from the progress, scales the blur on `ivBlur`, and vibrates
 * once per phase change. The close view backs out and the `viewLanguage` view pauses audio. A
 * player is created in `onViewReady`, paused in `onPause` and released in `onDestroy`.
 */
package com.dravelio.classes.fitness.audio;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;

import com.dravelio.classes.R;
import com.dravelio.classes.databinding.ActivityAudioTestBinding;
import com.dravelio.dafit.module.common.baseui.BaseVBActivity;

import anim.AnimUtils;

import java.util.ArrayList;
import java.util.List;

import utils.StatusBarUtils;
import util.VibratorHelper;

public class AudioTestActivity extends BaseVBActivity<ActivityAudioTestBinding> {

    /**
     * Null until `startPlayback` runs in `onViewReady`.
     */
    private AudioPlayerController player;

    private void releasePlayer() {
        if (player != null) {
            player.release();
        }
    }

    private List<String> buildMediaList() {
        List<String> mediaUris = new ArrayList<>();

        mediaUris.add("rawresource:///" + R.raw.river);
        mediaUris.add("asset:///camp_fire.mp3");
        mediaUris.add("http://music.163.com/song/media/outer/url?id=1343027940.mp3");
        return mediaUris;
    }

    private void startPlayback() {
        // Releases any earlier player first, so a repeat call does not leave the old one holding
        // resources.
        releasePlayer();
        player = new AudioPlayerController(this, binding.playerController);
        player.prepareMedia(buildMediaList());
        player.play();
    }

    /* 绑定所有点击事件。 */
    private void bindListeners() {
        binding.viewClose.setOnClickListener(this::onBackClicked);
        binding.viewLanguage.setOnClickListener(this::onPauseClicked);
        // Runs `onBreathProgress` on every animation update frame.
        binding.ivAnima.addAnimatorUpdateListener(this::onBreathProgress);
    }

    /* 关闭页面（返回键）。 */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    /* 暂停音频。 */
    private void onPauseClicked(View view) {
        player.pause();
    }

    /**
     * Starts at -1 so the first phase reached always triggers a vibration.
     */
    int lastPhase = -1;

    /* 根据动画进度更新文案。 */
    private void onBreathProgress(ValueAnimator animation) {
        // Maps the fraction to a whole number from 0 to 100. Values 0–20 are inhale, 21–60 hold,
        // and 61–100 exhale. Blur rises from 0 to 25 while inhaling, is untouched while holding,
        // and falls back from 25 to 0 while exhaling. Example: progress 10 gives 10/20×25 = 12.5,
        // and progress 80 gives 20/40×25 = 12.5.
        int progress = (int) (animation.getAnimatedFraction() * 100);
        if (progress <= 20) {
            binding.text.setText("吸气");
            updateBreathScale(progress / 20F * 25);

            vibrateForPhase(0);
        } else if (progress <= 60) {
            binding.text.setText("憋气");
            vibrateForPhase(1);
        } else {
            binding.text.setText("呼气");
            updateBreathScale((100 - progress) / 40F * 25);
            vibrateForPhase(2);
        }
    }

    private void updateBreathScale(float v) {
        try {
            // Appends the truncated scale to the phase label just set, so progress 10 shows the
            // label followed by 12.
            binding.text.setText(binding.text.getText().toString() + (int) v);
            AnimUtils.setBlur(binding.ivBlur, v);
        } catch (Exception e) {
            // Prints and swallows the error, so one failing frame does not stop the animation
            // listener.
            e.printStackTrace();
        }
    }

    private void vibrateForPhase(int phase) {
        // Update frames arrive many times per phase, so this vibrates only when the phase actually
        // changes.
        if (phase == lastPhase) {
            return;
        }
        lastPhase = phase;

        long[]   pattern = { 200L, 1000L, 200L };
        VibratorHelper.getInstance().vibrate(this, pattern, false);
    }


    /* 绑定完成后初始化。 */
    @Override
    protected void onBindingReady() {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        // Listeners are attached here, once the binding exists, and before `onViewReady` starts
        // playback.
        bindListeners();
    }

    /* 视图完成后开始播放。 */
    @Override
    protected void onViewReady() {
        startPlayback();
    }

    /* 创建 ViewBinding。 */
    @Override
    protected ActivityAudioTestBinding createBinding() {
        return ActivityAudioTestBinding.inflate(getLayoutInflater());
    }

    /* 释放播放器资源。 */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    /* 页面暂停时暂停播放。 */
    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only a player that was created.
        if (player != null) {
            player.pause();
        }
    }
}
