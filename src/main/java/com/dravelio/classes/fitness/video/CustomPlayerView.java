/*
 * Adds nothing to PlayerView: each constructor passes its arguments straight up, so it inflates
 * from XML and takes PlayerView's attributes just as the parent does.
 */
package com.dravelio.classes.fitness.video;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * The app's player view: ExoPlayer's PlayerView under the name the layouts and players use.
 */
public class CustomPlayerView extends PlayerView {

    public CustomPlayerView(Context context) {
        super(context);
    }

    public CustomPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
