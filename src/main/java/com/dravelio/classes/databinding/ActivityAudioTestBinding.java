/*
 * Gives typed access to the views of R.layout.activity_audio_test. inflate loads that layout,
 * optionally adds it to a parent, and hands the root to bind. bind looks up eight required
 * children by id in a fixed order. It then either passes them all to the private constructor or
 * throws, naming the first one it could not find. The resulting object holds only final
 * references, and getRoot returns the ConstraintLayout the layout was inflated into.
 */
package com.dravelio.classes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.dravelio.classes.R;

/**
 * Holds references captured once in bind and never refreshes them, so a layout inflated again
 * needs a new binding.
 */
public final class ActivityAudioTestBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to ConstraintLayout; getRoot exposes it with that
   * narrower type instead of plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView ivAnima;

  @NonNull
  public final LottieAnimationView ivAnima2;

  @NonNull
  public final LottieAnimationView ivAnima3;

  @NonNull
  public final ImageView ivBlur;

  @NonNull
  public final PlayerControlView playerController;

  /**
   * Resolved from R.id.tv although the field is named text (the constructor parameter is tv), so
   * renaming the layout id means editing the lookup in bind, not this name.
   */
  @NonNull
  public final TextView text;

  @NonNull
  public final View viewClose;

  @NonNull
  public final View viewLanguage;

  private ActivityAudioTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView ivAnima, @NonNull LottieAnimationView ivAnima2,
      @NonNull LottieAnimationView ivAnima3, @NonNull ImageView ivBlur,
      @NonNull PlayerControlView playerController, @NonNull TextView tv, @NonNull View viewClose,
      @NonNull View viewLanguage) {
    this.rootView = rootView;
    this.ivAnima = ivAnima;
    this.ivAnima2 = ivAnima2;
    this.ivAnima3 = ivAnima3;
    this.ivBlur = ivBlur;
    this.playerController = playerController;
    this.text = tv;
    this.viewClose = viewClose;
    this.viewLanguage = viewLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the inflater has no container from which to build layout
    // parameters for the root.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it only to build the root's layout parameters; any
   * attaching happens afterwards through addView. Because of that, parent must not be null when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityAudioTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_audio_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioTestBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break out of this labeled block leaves id holding
    // the id that failed. If iv_anima2 and tv are both absent, the search stops at iv_anima2 and
    // only that id is reported.
    missingId: {
      id = R.id.iv_anima;
      LottieAnimationView ivAnima = ViewBindings.findChildViewById(rootView, id);
      if (ivAnima == null) {
        break missingId;
      }

      id = R.id.iv_anima2;
      LottieAnimationView ivAnima2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnima2 == null) {
        break missingId;
      }

      id = R.id.iv_anima3;
      LottieAnimationView ivAnima3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnima3 == null) {
        break missingId;
      }

      id = R.id.iv_blur;
      ImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.player_controller;
      PlayerControlView playerController = ViewBindings.findChildViewById(rootView, id);
      if (playerController == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.view_close;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.view_language;
      View viewLanguage = ViewBindings.findChildViewById(rootView, id);
      if (viewLanguage == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException for any other root type.
      return new ActivityAudioTestBinding((ConstraintLayout) rootView, ivAnima, ivAnima2, ivAnima3,
          ivBlur, playerController, tv, viewClose, viewLanguage);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the id as written in resources rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
