/*
 * Online-class variant of the player page. start stores the class in the intent, and getMediaUri
 * reads it back and plays the local file that OnlineClassIntroduceActivity.getAudioFile maps its
 * audio URL to. At the end the done page opens with the same class, and this page finishes.
 */
package com.dravelio.classes.meditation.onlineclass;

import android.content.Context;
import android.content.Intent;

import com.dravelio.classes.meditation.ClassPlayActivity;
import com.dravelio.classes.meditation.onlineclass.model.OnlineClassBean;

/**
 * Plays the downloaded audio of an online class; when it ends, the done page opens and this one
 * closes.
 */
public class OnlineClassPlayActivity extends ClassPlayActivity {

    public static void start(Context context, OnlineClassBean classBean) {
        Intent intent = new Intent(context, OnlineClassPlayActivity.class);
        intent.putExtra(OnlineClassBean.class.getName(), classBean);
        context.startActivity(intent);
    }

    private OnlineClassBean getClassBean() {
        // Read from the intent on each call rather than kept in a field; both overrides rely on
        // it.
        return (OnlineClassBean) getIntent().getSerializableExtra(OnlineClassBean.class.getName());
    }

    @Override
    protected String getMediaUri() {
        return OnlineClassIntroduceActivity.getAudioFile(getApplicationContext(), getClassBean().getAudioUrl()).getPath();
    }

    @Override
    protected void onPlaybackEnded() {
        OnlineClassDoneActivity.start(this, getClassBean());
        finish();
    }
}
