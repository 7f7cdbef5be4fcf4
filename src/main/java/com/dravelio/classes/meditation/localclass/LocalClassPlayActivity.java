package com.dravelio.classes.meditation.localclass;

import android.content.Context;
import android.content.Intent;

import com.dravelio.classes.databinding.ActivityMeditationClassPlayBinding;
import com.dravelio.classes.fitness.audio.AudioPlayerController;
import com.dravelio.classes.meditation.localclass.model.LocalClassBean;
import com.dravelio.classes.meditation.localclass.model.LocalClassDoneEvent;
import com.dravelio.classes.meditation.localclass.model.MeditationLocalModel;
import com.dravelio.classes.meditation.localclass.model.WhiteNoiseBean;
import com.dravelio.dafit.module.common.baseui.BaseVBActivity;
import com.google.android.exoplayer2.Player;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

import storage.SpStorage;

/**
 * Plays a local class's paired white noise; when it ends, LocalClassDoneEvent is posted and the
 * page closes.
 */
public class LocalClassPlayActivity extends BaseVBActivity<ActivityMeditationClassPlayBinding> {

    private AudioPlayerController player;

    public static void start(Context context, LocalClassBean localClass) {
        Intent intent = new Intent(context, LocalClassPlayActivity.class);
        intent.putExtra(LocalClassBean.class.getName(), localClass);
        context.startActivity(intent);
    }

    @Override
    protected ActivityMeditationClassPlayBinding createBinding() {
        return ActivityMeditationClassPlayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        LocalClassBean localClass = (LocalClassBean) getIntent().getSerializableExtra(LocalClassBean.class.getName());
        // The same pairing the class list shows: the stored white noise id, else 0.
        Object objectId = SpStorage.getInstance().getMap("relax_id_with_white_noise").get(String.valueOf(localClass.getId()));
        WhiteNoiseBean whiteNoise = MeditationLocalModel.getWhiteNoiseById(objectId == null ? 0 : (Integer) objectId);

        player = new AudioPlayerController(this, binding.playerControlView);
        binding.playerControlView.getPlayer().addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState == Player.STATE_ENDED) {
                    onPlaybackEnded();
                }
            }
        });
        player.prepareMedia(Collections.singletonList("rawresource:///" + whiteNoise.getRawResId()));
        player.play();
    }

    private void onPlaybackEnded() {
        EventBus.getDefault().post(new LocalClassDoneEvent());
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }
}
