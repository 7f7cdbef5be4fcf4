package com.dravelio.classes.meditation.onlineclass;

import android.content.Context;
import android.content.Intent;

import com.dravelio.classes.databinding.ActivityMeditationClassPlayBinding;
import com.dravelio.classes.fitness.audio.AudioPlayerController;
import com.dravelio.classes.meditation.onlineclass.model.OnlineClassBean;
import com.dravelio.dafit.module.common.baseui.BaseVBActivity;
import com.google.android.exoplayer2.Player;

import java.util.Collections;

/**
 * Plays the downloaded audio of an online class; when it ends, the done page opens and this one
 * closes.
 */
public class OnlineClassPlayActivity extends BaseVBActivity<ActivityMeditationClassPlayBinding> {

    private AudioPlayerController player;
    private OnlineClassBean classBean;

    public static void start(Context context, OnlineClassBean classBean) {
        Intent intent = new Intent(context, OnlineClassPlayActivity.class);
        intent.putExtra(OnlineClassBean.class.getName(), classBean);
        context.startActivity(intent);
    }

    @Override
    protected ActivityMeditationClassPlayBinding createBinding() {
        return ActivityMeditationClassPlayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        classBean = (OnlineClassBean) getIntent().getSerializableExtra(OnlineClassBean.class.getName());
        String audioPath = OnlineClassIntroduceActivity.getAudioFile(getApplicationContext(), classBean.getAudioUrl()).getPath();

        player = new AudioPlayerController(this, binding.playerControlView);
        binding.playerControlView.getPlayer().addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState == Player.STATE_ENDED) {
                    onPlaybackEnded();
                }
            }
        });
        player.prepareMedia(Collections.singletonList(audioPath));
        player.play();
    }

    private void onPlaybackEnded() {
        OnlineClassDoneActivity.start(this, classBean);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }
}
