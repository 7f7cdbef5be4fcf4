/*
 * Binds the child views of a RelativeLayout-rooted fitness video progress layout to typed public
 * fields. `bind` looks each required id up under the given root in a fixed order. The first id
 * that is not found ends the lookup and throws a NullPointerException naming that resource. When
 * every view is found, it returns a binding whose field names differ from the ids, for example
 * `iv_next` is exposed as `nextButton` and `progressBar` as `segmentProgressBar`.
 */
package com.dravelio.classes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.classes.R;

public final class LayoutFitnessActionVideoProgressBinding implements ViewBinding {
    /**
     * The root passed to `bind`, cast to RelativeLayout, and returned unchanged by `getRoot`.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView exoPosition;

    @NonNull
    public final ImageView nextButton;

    @NonNull
    public final ImageView pauseButton;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final ImageView previousButton;

    @NonNull
    public final ProgressBar segmentProgressBar;

    @NonNull
    public final RelativeLayout rlTimeBar;

    @NonNull
    public final View viewFullScreen;

    /**
     * Private, so `bind` is the only way to build one, and every argument has already been checked
     * as non-null there.
     */
    private LayoutFitnessActionVideoProgressBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView exoPosition, @NonNull ImageView ivNext, @NonNull ImageView ivPause,
            @NonNull ImageView ivPlay, @NonNull ImageView ivPrev, @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout rlTimeBar, @NonNull View viewFullScreen) {
        this.rootView = rootView;
        this.exoPosition = exoPosition;
        this.nextButton = ivNext;
        this.pauseButton = ivPause;
        this.playButton = ivPlay;
        this.previousButton = ivPrev;
        this.segmentProgressBar = progressBar;
        this.rlTimeBar = rlTimeBar;
        this.viewFullScreen = viewFullScreen;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFitnessActionVideoProgressBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a `break` it is exactly the id whose
        // view was missing.
        int id;
        // Labelled block: each null lookup breaks out to the throw below, while success returns
        // from inside, so code after the block runs only on failure.
        missingId: {
            id = R.id.exo_position;
            TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
            if (exoPosition == null) {
                break missingId;
            }

            id = R.id.iv_next;
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.iv_pause;
            ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
            if (ivPause == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.iv_prev;
            ImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
            if (ivPrev == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rl_time_bar;
            RelativeLayout rlTimeBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTimeBar == null) {
                break missingId;
            }

            id = R.id.view_full_screen;
            View viewFullScreen = ViewBindings.findChildViewById(rootView, id);
            if (viewFullScreen == null) {
                break missingId;
            }

            // Casting requires the passed root to be a RelativeLayout; any other View type throws
            // ClassCastException here, after all child lookups succeeded.
            return new LayoutFitnessActionVideoProgressBinding((RelativeLayout) rootView,
                    exoPosition, ivNext, ivPause, ivPlay, ivPrev, progressBar, rlTimeBar,
                    viewFullScreen);
        }
        // Turns the numeric id into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
