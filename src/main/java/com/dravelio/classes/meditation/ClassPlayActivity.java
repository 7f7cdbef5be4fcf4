/*
 * Template for a class player page: subclasses name the media and decide what happens at its end.
 * onViewReady creates the controller over the layout's control view, listens for the ended state,
 * then prepares and starts the single item. onDestroy releases the controller so its player does
 * not outlive the page.
 */
package com.dravelio.classes.meditation;

import com.dravelio.classes.databinding.ActivityMeditationClassPlayBinding;
import com.dravelio.classes.fitness.audio.AudioPlayerController;
import com.dravelio.dafit.module.common.baseui.BaseVBActivity;
import com.google.android.exoplayer2.Player;

import java.util.Collections;

/**
 * Plays one class's audio through AudioPlayerController and hands over when it ends.
 */
public abstract class ClassPlayActivity extends BaseVBActivity<ActivityMeditationClassPlayBinding> {

    private AudioPlayerController player;

    protected abstract String getMediaUri();

    protected abstract void onPlaybackEnded();

    @Override
    protected ActivityMeditationClassPlayBinding createBinding() {
        return ActivityMeditationClassPlayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        player = new AudioPlayerController(this, binding.playerControlView);
        // The listener is attached before prepareMedia and play, so the ended state cannot be
        // reached before anyone is listening for it.
        binding.playerControlView.getPlayer().addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState == Player.STATE_ENDED) {
                    onPlaybackEnded();
                }
            }
        });
        player.prepareMedia(Collections.singletonList(getMediaUri()));
        player.play();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }
}
