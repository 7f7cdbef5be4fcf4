/*
 * View binding for the class player screen: it inflates the layout and finds the player control
 * view below the root. It throws with the resource name if that view is absent.
 */
package com.dravelio.classes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.dravelio.classes.R;

/**
 * Binding for activity_meditation_class_play, the player screen of local and online classes.
 */
public final class ActivityMeditationClassPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlayerControlView playerControlView;

  private ActivityMeditationClassPlayBinding(@NonNull FrameLayout rootView, @NonNull PlayerControlView playerControlView) {
    this.rootView = rootView;
    this.playerControlView = playerControlView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeditationClassPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeditationClassPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so attachment happens by hand afterwards and the root returned
    // is always the inflated layout.
    View root = inflater.inflate(R.layout.activity_meditation_class_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeditationClassPlayBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the shared error path with id still set
    // to the missing view.
    missingId: {
      id = R.id.player_control_view;
      // Searched among the root's descendants, not the root itself.
      PlayerControlView playerControlView = ViewBindings.findChildViewById(rootView, id);
      if (playerControlView == null) {
        break missingId;
      }

      return new ActivityMeditationClassPlayBinding((FrameLayout) rootView, playerControlView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the package:type/name form that getResourceName returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
