/*
 * Creates a Slide transition from the end edge, timed by the platform's short animation duration.
 */
package utils;

import android.content.Context;
import android.transition.Slide;
import android.transition.Transition;
import android.view.Gravity;

/**
 * The window transition of a screen that slides in from the right.
 */
public final class SlideTransitionUtils {
    private SlideTransitionUtils() {
    }

    public static Transition createEnterTransition(Context context) {
        // Gravity.END follows layout direction, so in a right-to-left layout the screen enters
        // from the left.
        Slide slide = new Slide(Gravity.END);
        slide.setDuration(context.getResources().getInteger(android.R.integer.config_shortAnimTime));
        return slide;
    }
}
