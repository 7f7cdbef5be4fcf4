/*
 * Wraps one ExoPlayer shown in a CustomPlayerView, driven either by the view's own controller or
 * by a separate PlayerControlView. Construction builds the player paused, attaches it to the view,
 * then wires the controls and a time bar that seeks when a scrub stops. The public methods all act
 * on that shared player field, and release clears it, after which the null-guarded methods do
 * nothing.
 */
package app.fitness.player;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.TimeBar;
import com.dravelio.classes.R;
import com.dravelio.classes.fitness.audio.CustomExoPlayerTimeBar;
import com.dravelio.classes.fitness.video.CustomPlayerView;

import java.util.List;

public class BasePlayer {

    protected ExoPlayer player;
    private Context context;

    public BasePlayer(Context context, CustomPlayerView playerView) {
        this.context = context.getApplicationContext();
        initPlayer(playerView, null);
    }

    public BasePlayer(Context context, CustomPlayerView playerView, PlayerControlView playerControls) {
        this.context = context.getApplicationContext();
        initPlayer(playerView, playerControls);
    }

    private void setupControls(CustomPlayerView playerView, PlayerControlView playerControls) {
        setupTimeBar(playerView, playerControls);

        // Without external controls, the view's own controller stays on screen: touches don't hide
        // it, and the -1 timeout stops it hiding by itself. Its play and pause buttons are routed
        // through this class.
        if (playerControls == null) {
            playerView.setControllerHideOnTouch(false);
            playerView.setControllerShowTimeoutMs(-1);

            playerView.findViewById(R.id.exo_play).setOnClickListener(this::onPlayClick);
            playerView.findViewById(R.id.exo_pause).setOnClickListener(this::onPauseClick);
        } else {
            // With external controls, the view's controller is turned off. The separate control
            // view never times out, drives the player, and refreshes its time bar no more often
            // than every 16 ms.
            playerView.setUseController(false);

            playerControls.setShowTimeoutMs(-1);
            playerControls.setPlayer(player);
            playerControls.setTimeBarMinUpdateInterval(16);
        }
    }

    private void setupTimeBar(CustomPlayerView playerView, PlayerControlView playerControls) {
        CustomExoPlayerTimeBar timeBar;

        if (playerControls == null) {
            // The time bar is looked up in whichever view hosts the controls, so that layout must
            // hold an exo_progress of the custom time bar type.
            timeBar = playerView.findViewById(R.id.exo_progress);
        } else {
            timeBar = playerControls.findViewById(R.id.exo_progress);
        }

        timeBar.setCustomStyleEnabled(true);
        // Dragging is off, and seeking happens only when a scrub stops, including one reported as
        // canceled.
        timeBar.setDragEnabled(false);

        timeBar.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {}

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {}

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                seekTo(position);
            }
        });
    }

    private void initPlayer(CustomPlayerView playerView, PlayerControlView playerControls) {
        // With playWhenReady false, preparing media does not start playback until play or playFrom
        // is called.
        player = new ExoPlayer.Builder(context).build();
        player.setPlayWhenReady(false);

        setupPlayerView(playerView);
        setupControls(playerView, playerControls);
    }

    private void setupPlayerView(CustomPlayerView playerView) {
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
        playerView.setPlayer(player);
    }

    private void onPlayClick(View view) {
        play();
    }

    private void onPauseClick(View view) {
        pause();
    }

    private void seekTo(long positionMs) {
        if(player != null) {
            player.seekTo(positionMs);
        }
    }

    private void startPlayback() {
        if(player != null) {
            player.play();
        }
    }

    public ExoPlayer getPlayer(){
        return this.player;
    }

    public void pause(){
        if(player != null) {
            player.pause();
        }
    }

    public void play(){
        // Passing -1 means resume from the current position: playFrom skips the seek for that
        // value only, while playFrom(0) seeks to the start.
        playFrom(-1);
    }

    public void playFrom(long millisecond){
        if(millisecond != -1){
            seekTo(millisecond);
        }

        startPlayback();
    }

    public void release() {
        if(player != null){
            player.release();
            player = null;
        }

        context = null;
    }

    public void playUris(List<Uri> uris){
        // Items are appended after any already queued before preparing, and playback still waits
        // for play.
        for(Uri uri : uris){
            player.addMediaItem(MediaItem.fromUri(uri));
        }

        player.prepare();
    }

    public void stop(){
        if (player != null) {
            player.stop();
        }
    }
}
