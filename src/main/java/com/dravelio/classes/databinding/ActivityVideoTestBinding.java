/*
 * Gives typed access to R.layout.activity_video_test, whose only required child is a
 * CustomPlayerView with id R.id.video_view. inflate loads the layout and passes the root to bind,
 * which returns the binding or throws naming that id.
 */
package com.dravelio.classes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.classes.R;
import com.dravelio.classes.fitness.video.CustomPlayerView;

public final class ActivityVideoTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named playerView but resolved from R.id.video_view, matching the constructor's videoView
   * parameter.
   */
  @NonNull
  public final CustomPlayerView playerView;

  private ActivityVideoTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomPlayerView videoView) {
    this.rootView = rootView;
    this.playerView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root; addView below attaches it
    // only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_video_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTestBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block can only exit early for video_view, so any thrown message
    // names that id.
    missingId: {
      id = R.id.video_view;
      CustomPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new ActivityVideoTestBinding((ConstraintLayout) rootView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
