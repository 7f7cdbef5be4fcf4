/*
 * Ties fragment_meditation_main's views to typed fields. inflate builds the view tree and passes
 * it to bind, which looks up the two required children by id and fails loudly if either is
 * missing. The fields are final, so a binding always refers to the views found at bind time.
 */
package com.dravelio.classes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.classes.R;

/**
 * Binding for fragment_meditation_main: the section list and the network-error view over it.
 */
public final class FragmentMeditationMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView layoutNetworkError;

  @NonNull
  public final RecyclerView rvMeditation;

  private FragmentMeditationMainBinding(@NonNull FrameLayout rootView, @NonNull TextView layoutNetworkError, @NonNull RecyclerView rvMeditation) {
    this.rootView = rootView;
    this.layoutNetworkError = layoutNetworkError;
    this.rvMeditation = rvMeditation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeditationMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeditationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when asked, addView attaches it just after.
    // That way bind always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_meditation_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeditationMainBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view it was seeking, so
    // the message below names the first missing one. For example, if only the list is absent, the
    // message names rv_meditation.
    missingId: {
      id = R.id.layout_network_error;
      TextView layoutNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkError == null) {
        break missingId;
      }

      id = R.id.rv_meditation;
      RecyclerView rvMeditation = ViewBindings.findChildViewById(rootView, id);
      if (rvMeditation == null) {
        break missingId;
      }

      return new FragmentMeditationMainBinding((FrameLayout) rootView, layoutNetworkError, rvMeditation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
