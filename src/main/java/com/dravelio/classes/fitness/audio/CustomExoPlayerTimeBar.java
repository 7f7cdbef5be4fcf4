/*
 * Extends ExoPlayer's time bar with three opt-in behaviours: recolouring to the app white,
 * dropping drag moves, and reporting positions to a listener. setBufferedPosition and setDuration
 * are overridden only to remember the latest values. setPosition then passes those values on, so
 * the listener sees whatever buffered position and duration were set before the current position
 * update.
 */
package com.dravelio.classes.fitness.audio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.dravelio.classes.R;

/**
 * A DefaultTimeBar that can take the app's colours, ignore drags (a touch seeks where it lands,
 * once it is lifted) and report each position update in seconds.
 */
public class CustomExoPlayerTimeBar extends DefaultTimeBar {

    /**
     * True by default, so the bar behaves like DefaultTimeBar until setDragEnabled(false) is
     * called.
     */
    private boolean dragEnabled = true;
    /**
     * False by default, so setting a listener alone produces no callbacks.
     */
    private boolean positionCallbackEnabled;
    private OnPositionChangeListener onPositionChangeListener;
    private long bufferedPosition;
    private long duration;

    public CustomExoPlayerTimeBar(Context context) {
        super(context);
    }

    public CustomExoPlayerTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomExoPlayerTimeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The app's white: full for the played part and the scrubber, faded for the rest. */
    public void setCustomStyleEnabled(boolean enabled) {
        // Passing false changes nothing, and colours already applied stay.
        if (enabled) {
            int white = ContextCompat.getColor(getContext(), R.color.white);
            setPlayedColor(white);
            setScrubberColor(white);
            // Same white with a lower alpha, so the buffered part (0x80) stays more visible than
            // the unplayed rest (0x40).
            setBufferedColor(ColorUtils.setAlphaComponent(white, 0x80));
            setUnplayedColor(ColorUtils.setAlphaComponent(white, 0x40));
        }
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public void setPositionCallbackEnabled(boolean enabled) {
        this.positionCallbackEnabled = enabled;
    }

    public void setOnPositionChangeListener(OnPositionChangeListener listener) {
        this.onPositionChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With dragging off a move keeps the scrub where the touch went down.
        if (!dragEnabled && event.getAction() == MotionEvent.ACTION_MOVE) {
            // Consuming the move keeps it from DefaultTimeBar, while down and up events still pass
            // through.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setBufferedPosition(long bufferedPosition) {
        super.setBufferedPosition(bufferedPosition);
        this.bufferedPosition = bufferedPosition;
    }

    @Override
    public void setDuration(long duration) {
        super.setDuration(duration);
        this.duration = duration;
    }

    @Override
    public void setPosition(long position) {
        super.setPosition(position);
        if (positionCallbackEnabled && onPositionChangeListener != null) {
            // Milliseconds become whole seconds by integer division, so 61999 ms gives 61. The
            // second argument is the buffered position.
            onPositionChangeListener.onPositionChanged(position / 1000, bufferedPosition / 1000,
                    duration / 1000);
        }
    }

    public interface OnPositionChangeListener {
        void onPositionChanged(long progressInSeconds, long totalInSeconds, long durationInSeconds);
    }
}
