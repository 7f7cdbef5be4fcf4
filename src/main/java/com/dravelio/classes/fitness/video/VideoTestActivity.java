/*
 * Test screen that plays a fixed list of three remote videos through BasePlayer inside a player
 * view, and closes when playback ends or the close button is tapped. onBindingReady sets a
 * transparent status bar, lets the sensor rotate the screen, sizes the player for the current
 * orientation and creates videoPlayer, which must exist before onViewReady queues the videos and
 * starts them. Later rotations resize the view through onConfigurationChanged. Pausing the
 * activity pauses playback, and destroying it releases the player.
 */
package com.dravelio.classes.fitness.video;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.fitness.player.BasePlayer;

import com.google.android.exoplayer2.Player;
import com.dravelio.classes.R;
import com.dravelio.classes.databinding.ActivityVideoTestBinding;
import com.dravelio.dafit.module.common.baseui.BaseVBActivity;

import java.util.ArrayList;
import java.util.List;

import utils.StatusBarUtils;
import utils.DensityUtils;

public class VideoTestActivity extends BaseVBActivity<ActivityVideoTestBinding> {
    private BasePlayer videoPlayer;

    @Override
    protected void onBindingReady() {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

        // onConfigurationChanged is not called for the starting orientation, so the first height
        // comes from the current configuration.
        updateLayoutHeight(isLandscape());

        initPlayer();
        bindClickListeners();
    }

    @Override
    protected void onViewReady() {
        List<Uri> uris = getVideoUris();
        // The URIs are handed to the player first and play is called afterwards, so playback
        // starts on the queued list.
        videoPlayer.playUris(uris);
        videoPlayer.play();
    }

    @NonNull
    private List<Uri> getVideoUris() {
        List<Uri> result = new ArrayList<>();
        result.add(Uri.parse("https://v-cdn.zjol.com.cn/276982.mp4"));
        result.add(Uri.parse("https://v-cdn.zjol.com.cn/276984.mp4"));
        result.add(Uri.parse("https://v-cdn.zjol.com.cn/276985.mp4"));
        return result;
    }

    private void bindClickListeners() {
        binding.playerView.findViewById(R.id.view_close).setOnClickListener(this::onCloseClicked);
        // A static handler with an empty body, so tapping the full-screen button does nothing yet.
        binding.playerView.findViewById(R.id.view_full_screen).setOnClickListener(VideoTestActivity::onFullScreenClicked);
    }

    private void initPlayer() {
        videoPlayer = new BasePlayer(this, binding.playerView);
        // The listener is attached to the underlying ExoPlayer; when the whole queue has ended,
        // the player is stopped and the screen closes.
        videoPlayer.getPlayer().addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                Player.Listener.super.onPlaybackStateChanged(playbackState);
                if (playbackState == Player.STATE_ENDED) {
                    videoPlayer.stop();
                    finish();
                }
            }
        });
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private static void onFullScreenClicked(View view) {
        // empty
    }

    @Override
    protected ActivityVideoTestBinding createBinding() {
        return ActivityVideoTestBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This runs only when the activity handles the rotation itself; otherwise the activity is
        // recreated and onBindingReady sizes the view again.
        updateLayoutHeight(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    private void updateLayoutHeight(boolean isLandscape) {
        // The cast requires the player view's parent to be a ConstraintLayout; with any other
        // parent it throws ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.playerView.getLayoutParams();
        if (isLandscape) {
            layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
        } else {
            // Portrait uses a fixed height of 240 dp, converted to pixels for the screen density,
            // for example 720 px at density 3.
            layoutParams.height = DensityUtils.dpToPx(this, 240.0F);
        }
        // Setting the params back asks for a new layout; changing the height field alone would not
        // resize the view on screen.
        binding.playerView.setLayoutParams(layoutParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null-checked because the activity can be paused or destroyed before onBindingReady has
        // created the player.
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
