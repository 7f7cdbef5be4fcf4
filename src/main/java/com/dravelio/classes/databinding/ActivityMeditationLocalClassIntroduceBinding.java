/*
 * Gives typed access to the eleven views of R.layout.activity_meditation_local_class_introduce.
 * inflate loads the layout and hands the root to bind. bind looks up each required child by id in
 * a fixed order and passes all of them to the private constructor. The first one not found stops
 * the search and is named in a NullPointerException. The object keeps only final references, with
 * the RelativeLayout root exposed through getRoot.
 */
package com.dravelio.classes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.classes.R;
import com.dravelio.dafit.module.common.widgets.NoTouchRecyclerView;
import com.dravelio.dafit.module.common.widgets.ShadowLayout;

/**
 * Field values are fixed at construction, so holders of a binding always see the views from the
 * one inflation that created it.
 */
public final class ActivityMeditationLocalClassIntroduceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivThumb;

  /**
   * Found by R.id.rv_action; it and rvPostscript share the type NoTouchRecyclerView but are
   * separate views with their own ids.
   */
  @NonNull
  public final NoTouchRecyclerView rvAction;

  @NonNull
  public final NoTouchRecyclerView rvPostscript;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as ShadowLayout, so the view with id sl_skip in the layout must be that widget or a
   * subclass for the assignment in bind to hold.
   */
  @NonNull
  public final ShadowLayout slSkip;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPostscriptTitle;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottom;

  private ActivityMeditationLocalClassIntroduceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivThumb,
      @NonNull NoTouchRecyclerView rvAction, @NonNull NoTouchRecyclerView rvPostscript,
      @NonNull ScrollView scrollView, @NonNull ShadowLayout slSkip,
      @NonNull TextView tvDescription, @NonNull TextView tvPostscriptTitle,
      @NonNull TextView tvStart, @NonNull TextView tvTitle, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivThumb = ivThumb;
    this.rvAction = rvAction;
    this.rvPostscript = rvPostscript;
    this.scrollView = scrollView;
    this.slSkip = slSkip;
    this.tvDescription = tvDescription;
    this.tvPostscriptTitle = tvPostscriptTitle;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeditationLocalClassIntroduceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters built from a container.
    return inflate(inflater, null, false);
  }

  /**
   * parent is needed whenever attachToParent is true, because addView is called on it directly.
   * When present but not attached, it still shapes the root's layout parameters.
   */
  @NonNull
  public static ActivityMeditationLocalClassIntroduceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is this layout's root, the view bind must
    // start from.
    View root = inflater.inflate(R.layout.activity_meditation_local_class_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeditationLocalClassIntroduceBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores its id before searching, so breaking out leaves id set to the missing
    // view. Example: if tv_start and tv_title are both absent, the block exits at tv_start and
    // only that id is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.rv_action;
      NoTouchRecyclerView rvAction = ViewBindings.findChildViewById(rootView, id);
      if (rvAction == null) {
        break missingId;
      }

      id = R.id.rv_postscript;
      NoTouchRecyclerView rvPostscript = ViewBindings.findChildViewById(rootView, id);
      if (rvPostscript == null) {
        break missingId;
      }

      // This id is R.id.scrollView in camel case, unlike the snake_case ids around it. The lookup
      // must match the layout's spelling exactly.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sl_skip;
      ShadowLayout slSkip = ViewBindings.findChildViewById(rootView, id);
      if (slSkip == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_postscript_title;
      TextView tvPostscriptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostscriptTitle == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Runs only when all eleven lookups returned views. The cast expects a RelativeLayout root
      // and throws ClassCastException otherwise.
      return new ActivityMeditationLocalClassIntroduceBinding((RelativeLayout) rootView, ivClose,
          ivThumb, rvAction, rvPostscript, scrollView, slSkip, tvDescription, tvPostscriptTitle,
          tvStart, tvTitle, viewBottom);
    }
    // Turns the stored numeric id into its resource name for the message, since the integer alone
    // does not identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure comes as a NullPointerException, so code that catches errors from bind or
    // inflate must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
