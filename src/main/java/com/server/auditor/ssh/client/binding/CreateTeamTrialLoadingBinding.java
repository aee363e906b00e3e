/*
 * Gives typed access to the views of the team-trial "setting up" loading layout: a gradient
 * background, a center anchor, a progress wheel, a guideline and a title. inflate creates the
 * layout from R.layout.create_team_trial_loading, attaches it to a parent if asked, and hands the
 * result to bind. bind looks up each of the five views by id in a fixed order. It fails on the
 * first one it cannot find, and otherwise returns a binding whose root is the inflated
 * ConstraintLayout.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.server.auditor.ssh.client.R;

public final class CreateTeamTrialLoadingBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final View backgroundCircleGradient;

  @NonNull public final View centerAnchor;

  @NonNull public final ProgressWheel checkingProgress;

  /**
   * Looked up under R.id.guide1, not an id matching the field name. Renaming the id in the layout
   * must be mirrored in bind.
   */
  @NonNull public final Guideline guideline;

  @NonNull public final AppCompatTextView settingUpTitle;

  private CreateTeamTrialLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundCircleGradient, @NonNull View centerAnchor,
      @NonNull ProgressWheel checkingProgress, @NonNull Guideline guideline,
      @NonNull AppCompatTextView settingUpTitle) {
    this.rootView = rootView;
    this.backgroundCircleGradient = backgroundCircleGradient;
    this.centerAnchor = centerAnchor;
    this.checkingProgress = checkingProgress;
    this.guideline = guideline;
    this.settingUpTitle = settingUpTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static CreateTeamTrialLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // root's layout attributes without adding it yet. The explicit addView below then attaches it
    // only on request.
    View root = inflater.inflate(R.layout.create_team_trial_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so lookups see the full inflated subtree either way. A
    // missing view still throws even though the root may already sit in parent.
    return bind(root);
  }

  @NonNull
  public static CreateTeamTrialLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      View backgroundCircleGradient = rootView.findViewById(R.id.background_circle_gradient);
      if (backgroundCircleGradient == null) {
        id = R.id.background_circle_gradient;
        break missingId;
      }

      View centerAnchor = rootView.findViewById(R.id.center_anchor);
      if (centerAnchor == null) {
        id = R.id.center_anchor;
        break missingId;
      }

      ProgressWheel checkingProgress = rootView.findViewById(R.id.checking_progress);
      if (checkingProgress == null) {
        id = R.id.checking_progress;
        break missingId;
      }

      // Example: if all earlier views exist but guide1 is absent, id becomes R.id.guide1.
      // setting_up_title is never searched, and the exception names guide1.
      Guideline guideline = rootView.findViewById(R.id.guide1);
      if (guideline == null) {
        id = R.id.guide1;
        break missingId;
      }

      AppCompatTextView settingUpTitle = rootView.findViewById(R.id.setting_up_title);
      if (settingUpTitle == null) {
        id = R.id.setting_up_title;
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all five
      // lookups have passed.
      return new CreateTeamTrialLoadingBinding((ConstraintLayout) rootView,
          backgroundCircleGradient, centerAnchor, checkingProgress, guideline, settingUpTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
