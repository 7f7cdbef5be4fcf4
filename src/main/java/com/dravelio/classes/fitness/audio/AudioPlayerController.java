/*
 * Plays audio files through one ExoPlayer that is built paused, with an optional PlayerControlView
 * whose play and pause buttons and custom progress bar are wired to it. Callers queue URIs with
 * prepareMedia and then drive play, pause, seek and stop. Each of these transport calls is applied
 * to player and to backupPlayer, skipping whichever is null, so after release they do nothing. The
 * progress bar reports positions back to recolour the controls, and the end of a scrub seeks the
 * players. Reaching the end of the queue calls stop.
 */
package com.dravelio.classes.fitness.audio;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.TimeBar;
import com.dravelio.classes.R;

import java.util.List;

public class AudioPlayerController {
    private Context context;
    private ExoPlayer player;
    private ExoPlayer backupPlayer;

    public AudioPlayerController(Context context, PlayerControlView controlView) {
        // Keeps the application context rather than the caller's, so the controller does not hold
        // on to an Activity that was passed in.
        this.context = context.getApplicationContext();
        this.initPlayer(controlView);
    }

    private void initPlayer(PlayerControlView controlView) {
        player = new ExoPlayer.Builder(context).build();
        // With playWhenReady false, prepare in prepareMedia buffers media without starting sound;
        // audio starts only when play or playFrom is called.
        player.setPlayWhenReady(false);
        // The control view is optional; without it the player is driven only through the public
        // methods.
        if (controlView != null) {
            this.bindControlView(controlView);
        }
        player.addListener(new Player.Listener() {

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                Player.Listener.super.onPlaybackStateChanged(playbackState);
                // STATE_ENDED fires after the last queued item finishes; stop then moves the
                // player to idle, so it has to be prepared again before it can play anything.
                if (playbackState == Player.STATE_ENDED) {
                    stop();
                }
            }
        });
    }

    private void bindControlView(PlayerControlView controlView) {
        // A negative timeout stops the control view from hiding itself, so the controls stay on
        // screen.
        controlView.setShowTimeoutMs(-1);
        controlView.setPlayer(player);
        // These listeners replace the view's own click handling, so a button tap goes through play
        // and pause and reaches both players.
        controlView.findViewById(R.id.exo_play).setOnClickListener(this::onPlayClicked);
        controlView.findViewById(R.id.exo_pause).setOnClickListener(this::onPauseClicked);
        CustomExoPlayerTimeBar timeBar = controlView.findViewById(R.id.exo_progress);
        timeBar.setPositionCallbackEnabled(true);
        timeBar.setDragEnabled(false);
        timeBar.setOnPositionChangeListener(new CustomExoPlayerTimeBar.OnPositionChangeListener() {
            // The views are looked up once, when the listener is created, and reused on every
            // position callback.
            final ImageView playButton = controlView.findViewById(R.id.exo_play);
            final ImageView pauseButton = controlView.findViewById(R.id.exo_pause);
            final TextView durationView = controlView.findViewById(R.id.exo_duration);
            @Override
            public void onPositionChanged(long progressInSeconds, long totalInSeconds, long durationInSeconds) {
                // Switch icons and duration text colour once the progress passes under them
                if (progressInSeconds > 8) {
                    playButton.setImageResource(R.mipmap.btn_exo_video_play_black);
                    pauseButton.setImageResource(R.mipmap.btn_exo_video_pause_black);
                } else {
                    playButton.setImageResource(R.mipmap.btn_exo_audio_play);
                    pauseButton.setImageResource(R.mipmap.btn_exo_video_pause);
                }

                // Example: at 5 s both buttons use the default icons and the duration is white; at
                // 40 s the buttons switch to the black icons while the duration stays white; at 90
                // s the duration turns black as well.
                if (progressInSeconds > 85) {
                    durationView.setTextColor(durationView.getContext().getResources().getColor(R.color.black));
                } else {
                    durationView.setTextColor(durationView.getContext().getResources().getColor(R.color.white));
                }
            }
        });
        timeBar.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {
            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                // Seeking happens only when a scrub ends, and also when the scrub was cancelled;
                // the position is the time bar's value, in milliseconds.
                seekTo(position);
            }
        });
    }

    private void onPlayClicked(View view) {
        this.play();
    }

    private void onPauseClicked(View view) {
        this.pause();
    }


    private void seekTo(long position) {
        if (player != null) {
            player.seekTo(position);
        }
        if (backupPlayer != null) {
            backupPlayer.seekTo(position);
        }
    }

    private void startPlayback() {
        if (player != null) {
            player.play();
        }
        if (backupPlayer != null) {
            backupPlayer.play();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
        if (backupPlayer != null) {
            backupPlayer.pause();
        }
    }

    public void play() {
        // -1 is the marker for "keep the current position", so play resumes wherever the players
        // are.
        playFrom(-1L);
    }

    public void playFrom(long position) {
        // Any other value seeks first: playFrom(0) restarts from the beginning, and playFrom(-1)
        // behaves like play.
        if (position != -1L) {
            seekTo(position);
        }
        startPlayback();
    }

    /**
     * The fields are set to null after release so that the null-checked methods become no-ops
     * instead of touching released players.
     */
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (backupPlayer != null) {
            backupPlayer.release();
            backupPlayer = null;
        }
        this.context = null;
    }


    /**
     * Appends to whatever is already queued rather than replacing it, then prepares once after all
     * items are added; an empty list only calls prepare.
     */
    public void prepareMedia(List<String> mediaFiles) {
        for (String file : mediaFiles) {
            player.addMediaItem(MediaItem.fromUri(file));
        }
        player.prepare();
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
        if (backupPlayer != null) {
            backupPlayer.stop();
        }
    }
}
