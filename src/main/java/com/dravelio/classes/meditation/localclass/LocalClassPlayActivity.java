/*
 * Local-class variant of the player page. start packs the class into the intent under its class
 * name, and getMediaUri unpacks it and turns its paired white noise into a raw-resource URI.
 * onPlaybackEnded announces completion over EventBus and then closes the page.
 */
package com.dravelio.classes.meditation.localclass;

import android.content.Context;
import android.content.Intent;

import com.dravelio.classes.meditation.ClassPlayActivity;
import com.dravelio.classes.meditation.localclass.model.LocalClassBean;
import com.dravelio.classes.meditation.localclass.model.LocalClassDoneEvent;
import com.dravelio.classes.meditation.localclass.model.MeditationLocalModel;
import com.dravelio.classes.meditation.localclass.model.WhiteNoiseBean;

import org.greenrobot.eventbus.EventBus;

import storage.SpStorage;

/**
 * Plays a local class's paired white noise; when it ends, LocalClassDoneEvent is posted and the
 * page closes.
 */
public class LocalClassPlayActivity extends ClassPlayActivity {

    public static void start(Context context, LocalClassBean localClass) {
        Intent intent = new Intent(context, LocalClassPlayActivity.class);
        // The extra key is the full name of LocalClassBean, and getMediaUri reads it back with the
        // same key.
        intent.putExtra(LocalClassBean.class.getName(), localClass);
        context.startActivity(intent);
    }

    @Override
    protected String getMediaUri() {
        LocalClassBean localClass = (LocalClassBean) getIntent().getSerializableExtra(LocalClassBean.class.getName());
        // The same pairing the class list shows: the stored white noise id, else 0.
        Object objectId = SpStorage.getInstance().getMap("relax_id_with_white_noise").get(String.valueOf(localClass.getId()));
        // The map key is the class id as a string, so the pairing for id 3 is stored under "3".
        WhiteNoiseBean whiteNoise = MeditationLocalModel.getWhiteNoiseById(objectId == null ? 0 : (Integer) objectId);
        return "rawresource:///" + whiteNoise.getRawResId();
    }

    @Override
    protected void onPlaybackEnded() {
        EventBus.getDefault().post(new LocalClassDoneEvent());
        finish();
    }
}
