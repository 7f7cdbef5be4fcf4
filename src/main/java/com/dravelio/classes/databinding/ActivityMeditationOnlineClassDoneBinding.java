/*
 * View binding for the finished-class screen: bind looks up the background image and then the
 * close button. It stops at the first one missing, whose resource name goes into the thrown
 * exception.
 */
package com.dravelio.classes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.classes.R;

/**
 * Binding for activity_meditation_online_class_done: the class's big image and the close button.
 */
public final class ActivityMeditationOnlineClassDoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both image views are non-null once bind returns.
   */
  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivClose;

  private ActivityMeditationOnlineClassDoneBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBackground, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeditationOnlineClassDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeditationOnlineClassDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only while attachToParent is false, since addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.activity_meditation_online_class_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeditationOnlineClassDoneBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that failed; with both
    // missing, the error names iv_background.
    missingId: {
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // Reached only after the background was found.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityMeditationOnlineClassDoneBinding((FrameLayout) rootView, ivBackground, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
