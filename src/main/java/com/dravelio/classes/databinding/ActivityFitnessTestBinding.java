/*
 * Gives typed access to the views of R.layout.activity_fitness_test. inflate loads the layout and
 * passes its root to bind. bind resolves five required children in order and builds the binding,
 * or throws naming the first missing id. One child is an included layout, which bind wraps in its
 * own LayoutFitnessActionVideoProgressBinding; the rest are kept as plain views. Callers reach the
 * RelativeLayout root through getRoot.
 */
package com.dravelio.classes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.dravelio.classes.R;
import com.dravelio.classes.fitness.SegmentVideoTimeBar;
import com.dravelio.classes.fitness.video.CustomPlayerView;

public final class ActivityFitnessTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding created from the view with id R.id.include, so its own fields refer to views
   * inside that included subtree.
   */
  @NonNull
  public final LayoutFitnessActionVideoProgressBinding controlBar;

  @NonNull
  public final PlayerControlView playerController;

  /**
   * Looked up through R.id.segment_video_time_bar; the field, the constructor parameter and the id
   * use three different names for one view.
   */
  @NonNull
  public final SegmentVideoTimeBar totalProgressBar;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final CustomPlayerView videoView;

  private ActivityFitnessTestBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutFitnessActionVideoProgressBinding progressBarInclude,
      @NonNull PlayerControlView playerController, @NonNull SegmentVideoTimeBar segmentTimeBar,
      @NonNull TextView tvPosition, @NonNull CustomPlayerView videoView) {
    this.rootView = rootView;
    this.controlBar = progressBarInclude;
    this.playerController = playerController;
    this.totalProgressBar = segmentTimeBar;
    this.tvPosition = tvPosition;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFitnessTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must not be null when attachToParent is true. Otherwise parent only informs the layout
   * parameters the inflater builds for the root.
   */
  @NonNull
  public static ActivityFitnessTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root, which bind needs. Passing true would
    // return the parent instead.
    View root = inflater.inflate(R.layout.activity_fitness_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFitnessTestBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when the block is left early it names the view that
    // was not found. The order of the lookups below decides which id is reported when several are
    // absent.
    missingId: {
      id = R.id.include;
      View progressBarInclude = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInclude == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found and before the later lookups. If
      // a later view is missing, this object is dropped along with the thrown exception.
      LayoutFitnessActionVideoProgressBinding binding_progressBarInclude = LayoutFitnessActionVideoProgressBinding.bind(progressBarInclude);

      id = R.id.player_controller;
      PlayerControlView playerController = ViewBindings.findChildViewById(rootView, id);
      if (playerController == null) {
        break missingId;
      }

      id = R.id.segment_video_time_bar;
      SegmentVideoTimeBar segmentTimeBar = ViewBindings.findChildViewById(rootView, id);
      if (segmentTimeBar == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.video_view;
      CustomPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityFitnessTestBinding((RelativeLayout) rootView, binding_progressBarInclude,
          playerController, segmentTimeBar, tvPosition, videoView);
    }
    // Converts the failing numeric id into its resource name so the exception message identifies
    // the id from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
