/*
 * View binding whose only view is the root FrameLayout; inflate builds the layout and bind wraps
 * it.
 */
package com.dravelio.classes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravelio.classes.R;

/**
 * Binding for activity_classes_test, whose layout itself places the ClassesFragment.
 */
public final class ActivityClassesTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityClassesTestBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassesTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassesTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned root is the layout's root. It is added to parent only
    // when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_classes_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassesTestBinding bind(@NonNull View rootView) {
    // No lookup can fail here; only a root that is not a FrameLayout throws, at the cast.
    return new ActivityClassesTestBinding((FrameLayout) rootView);
  }
}
