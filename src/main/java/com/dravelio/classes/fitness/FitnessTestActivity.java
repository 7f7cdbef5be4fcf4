/*
 * Test screen that plays three exercise video clips through a FitnessVideoPlayer bound to this
 * activity's layout. It writes each progress callback's three values into a text view, and stops
 * the player and closes the activity when playback finishes. `onBindingReady` creates the player
 * and `onViewReady` hands it the clips, so `onViewReady` relies on `initVideoPlayer` having
 * already run. The player is paused in `onPause` and released in `onDestroy`.
 */
package com.dravelio.classes.fitness;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;

import androidx.annotation.NonNull;

import app.fitness.player.ExerciseClip;
import app.fitness.player.FitnessVideoPlayer;

import com.dravelio.classes.databinding.ActivityFitnessTestBinding;
import com.dravelio.dafit.module.common.baseui.BaseVBActivity;

import java.util.ArrayList;
import java.util.List;

import utils.StatusBarUtils;

public class FitnessTestActivity extends BaseVBActivity<ActivityFitnessTestBinding> {

    /**
     * Null until `initVideoPlayer` runs, which is why the lifecycle callbacks below check it
     * before use.
     */
    private FitnessVideoPlayer videoPlayer;

    private void initVideoPlayer() {
        videoPlayer = new FitnessVideoPlayer(this, binding);
        videoPlayer.setOnVideoPlayingListener(new FitnessVideoPlayer.VideoPlaybackListener() {
            @Override
            public void onProgress(long millis, long segmentPosition, long totalPosition) {
                // Joins the three callback values with a full-width comma into one string, in the
                // order the callback delivers them.
                binding.tvPosition.setText(millis + "，" + segmentPosition + "，" + totalPosition);
            }

            @Override
            public void onFinished() {
                // Stops playback before `finish()` so the clip does not keep playing while the
                // activity is closing.
                videoPlayer.stop();
                finish();
            }
        });
    }

    /**
     * Read from the configuration: a display rotation of 0 is landscape on a device that is
     * naturally landscape.
     */
    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private void applyOrientation(boolean landscape) {
    }

    @Override
    protected void onBindingReady() {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        StatusBarUtils.setTransparent(this);
        
        // FULL_SENSOR lets the screen follow the device into any of the four rotations; the
        // current orientation is then passed to the hook once at startup.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        applyOrientation(isLandscape());
        initVideoPlayer();
        placeholderSetup();
    }

    @Override
    protected void onViewReady() {
        // Clips are added in playback order; `videoPlayer` must already exist here, since it is
        // dereferenced without a check.
        List<ExerciseClip> clips = new ArrayList<>();
        clips.add(new ExerciseClip(2, 35990L, 2, "https://v-cdn.zjol.com.cn/276982.mp4"));
        clips.add(new ExerciseClip(3, 52352L, 1, "https://v-cdn.zjol.com.cn/276984.mp4"));
        clips.add(new ExerciseClip(4, 36525L, 1, "https://v-cdn.zjol.com.cn/276985.mp4"));
        videoPlayer.setSegments(clips);
    }

    @Override
    protected ActivityFitnessTestBinding createBinding() {
        return ActivityFitnessTestBinding.inflate(getLayoutInflater());
    }

    /**
     * The same orientation hook as at startup, here fed from the new configuration.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads the orientation from `newConfig` rather than from `getResources()`, giving the
        // same landscape test as `isLandscape`.
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        applyOrientation(landscape);
    }

    private void placeholderSetup() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases only a player that was actually created.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }
}
