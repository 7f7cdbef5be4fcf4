/*
 * Gives typed access to the twelve views of R.layout.activity_meditation_online_class_introduce.
 * inflate loads the layout, optionally adds it to a parent, and passes the root to bind. bind
 * checks each required child in declaration order and builds the binding from all of them. It
 * throws on the first id that yields no view. The binding stores final references only, and
 * getRoot returns the RelativeLayout root.
 */
package com.dravelio.classes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.classes.R;
import com.dravelio.dafit.module.common.widgets.ShadowLayout;

/**
 * Created only through bind, which guarantees that every public field below refers to a view that
 * was actually found.
 */
public final class ActivityMeditationOnlineClassIntroduceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivThumb;

  /**
   * Looked up by R.id.pb_audio; it must be a ProgressBar or a subclass in the layout for the typed
   * lookup to succeed.
   */
  @NonNull
  public final ProgressBar pbAudio;

  /**
   * Typed as ShadowLayout, so the view with id sl_start must be that widget or a subclass.
   */
  @NonNull
  public final ShadowLayout slStart;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSkill;

  @NonNull
  public final TextView tvSkillTitle;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  private ActivityMeditationOnlineClassIntroduceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivThumb, @NonNull ProgressBar pbAudio,
      @NonNull ShadowLayout slStart, @NonNull TextView tvDescription, @NonNull TextView tvDownload,
      @NonNull TextView tvDuration, @NonNull TextView tvProgress, @NonNull TextView tvSkill,
      @NonNull TextView tvSkillTitle, @NonNull TextView tvStart, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivThumb = ivThumb;
    this.pbAudio = pbAudio;
    this.slStart = slStart;
    this.tvDescription = tvDescription;
    this.tvDownload = tvDownload;
    this.tvDuration = tvDuration;
    this.tvProgress = tvProgress;
    this.tvSkill = tvSkill;
    this.tvSkillTitle = tvSkillTitle;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeditationOnlineClassIntroduceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout parameters for the root from a container;
    // the three-argument form can.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is dereferenced for addView, so it must be non-null in
   * that case.
   */
  @NonNull
  public static ActivityMeditationOnlineClassIntroduceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the result is this layout's root; attaching is
    // handled by the check below.
    View root = inflater.inflate(R.layout.activity_meditation_online_class_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeditationOnlineClassIntroduceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out carries the failing id to the code after the
    // block. For example, if only tv_skill is absent, the eight earlier lookups succeed and the
    // message names tv_skill.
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

      id = R.id.pb_audio;
      ProgressBar pbAudio = ViewBindings.findChildViewById(rootView, id);
      if (pbAudio == null) {
        break missingId;
      }

      id = R.id.sl_start;
      ShadowLayout slStart = ViewBindings.findChildViewById(rootView, id);
      if (slStart == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // tvDownload and tvProgress are separate TextViews with their own ids; swapping their ids in
      // the layout would still bind without error, just to the wrong fields.
      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_skill;
      TextView tvSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvSkill == null) {
        break missingId;
      }

      id = R.id.tv_skill_title;
      TextView tvSkillTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillTitle == null) {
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

      // Reached only once all twelve lookups succeed. The cast requires a RelativeLayout root and
      // throws ClassCastException for any other root type.
      return new ActivityMeditationOnlineClassIntroduceBinding((RelativeLayout) rootView, ivClose,
          ivThumb, pbAudio, slStart, tvDescription, tvDownload, tvDuration, tvProgress, tvSkill,
          tvSkillTitle, tvStart, tvTitle);
    }
    // Maps the failing numeric id to its resource name so the message names the view as declared
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
