/*
 * Gives typed access to R.layout.dialog_count_down, a FrameLayout root holding one required
 * TextView with id R.id.tv_timer. inflate loads the layout, optionally adds it to a parent, and
 * hands the root to bind. bind returns the binding, or throws naming tv_timer if that view is
 * missing.
 */
package com.dravelio.classes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.classes.R;

public final class DialogCountDownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child view this binding resolves; the layout's other views, if any, are reached
   * through getRoot.
   */
  @NonNull
  public final TextView tvTimer;

  private DialogCountDownBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind receives the FrameLayout root itself; attaching
    // happens through addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountDownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only when tv_timer was found. The cast requires a FrameLayout root and throws
      // ClassCastException otherwise.
      return new DialogCountDownBinding((FrameLayout) rootView, tvTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
