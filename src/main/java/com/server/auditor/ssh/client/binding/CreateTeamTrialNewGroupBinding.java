/*
 * Binds the create_team_trial_new_group layout, whose ConstraintLayout root holds an included
 * action bar, four guidelines, a scroll view, a group-name edit field inside a TextInputLayout,
 * note and subtitle texts and a continue button. inflate inflates without attaching, optionally
 * adds the root to parent, and passes it to bind. bind resolves the ids in field order and stops
 * at the first required view that is missing. contentCard and firstCardLayout are the only lookups
 * without a check, so they are null when the layout lacks them. The included action bar is exposed
 * through its own ActionBarBinding4 rather than as a bare view.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.server.auditor.ssh.client.R;

public final class CreateTeamTrialNewGroupBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by ActionBarBinding4.bind from the view with id action_bar, so callers reach the action
   * bar's children through this nested binding.
   */
  @NonNull
  public final ActionBarBinding4 actionBar;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Null when the inflated layout has no content_card view; callers must check it before use.
   */
  @Nullable
  public final CardView contentCard;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final Guideline endGuide;

  /**
   * Follows the same null rule as contentCard, for the first_card_layout id.
   */
  @Nullable
  public final ConstraintLayout firstCardLayout;

  @NonNull
  public final MaterialEditText groupNameEditField;

  @NonNull
  public final TextInputLayout groupNameInputLayout;

  @NonNull
  public final AppCompatTextView groupNoteText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView teamSubtitleText;

  @NonNull
  public final Guideline topGuide;

  private CreateTeamTrialNewGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarBinding4 actionBar, @NonNull View bottomDivider,
      @NonNull Guideline bottomGuide, @NonNull ConstraintLayout bottomLayout,
      @Nullable CardView contentCard, @NonNull MaterialButton continueButton,
      @NonNull Guideline endGuide, @Nullable ConstraintLayout firstCardLayout,
      @NonNull MaterialEditText groupNameEditField,
      @NonNull TextInputLayout groupNameInputLayout, @NonNull AppCompatTextView groupNoteText,
      @NonNull NestedScrollView scrollView, @NonNull Guideline startGuide,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView teamSubtitleText,
      @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bottomDivider = bottomDivider;
    this.bottomGuide = bottomGuide;
    this.bottomLayout = bottomLayout;
    this.contentCard = contentCard;
    this.continueButton = continueButton;
    this.endGuide = endGuide;
    this.firstCardLayout = firstCardLayout;
    this.groupNameEditField = groupNameEditField;
    this.groupNameInputLayout = groupNameInputLayout;
    this.groupNoteText = groupNoteText;
    this.scrollView = scrollView;
    this.startGuide = startGuide;
    this.subtitleText = subtitleText;
    this.teamSubtitleText = teamSubtitleText;
    this.topGuide = topGuide;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateTeamTrialNewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; attachment happens below only when asked,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.create_team_trial_new_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateTeamTrialNewGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The included view is checked for null before its nested bind runs, so a missing action bar
      // is reported under the action_bar id.
      id = R.id.action_bar;
      View actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }
      ActionBarBinding4 binding_actionBar = ActionBarBinding4.bind(actionBar);

      id = R.id.bottom_divider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.bottom_guide;
      Guideline bottomGuide = rootView.findViewById(id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.content_card;
      // No null check here: a missing content_card leaves contentCard null and binding goes on to
      // the next id.
      CardView contentCard = rootView.findViewById(id);

      id = R.id.continue_button;
      MaterialButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = rootView.findViewById(id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.first_card_layout;
      // Optional like content_card, so a null from this lookup never ends bind.
      ConstraintLayout firstCardLayout = rootView.findViewById(id);

      id = R.id.group_name_edit_field;
      MaterialEditText groupNameEditField = rootView.findViewById(id);
      if (groupNameEditField == null) {
        break missingId;
      }

      id = R.id.group_name_input_layout;
      TextInputLayout groupNameInputLayout = rootView.findViewById(id);
      if (groupNameInputLayout == null) {
        break missingId;
      }

      id = R.id.group_note_text;
      AppCompatTextView groupNoteText = rootView.findViewById(id);
      if (groupNoteText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = rootView.findViewById(id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.team_subtitle_text;
      AppCompatTextView teamSubtitleText = rootView.findViewById(id);
      if (teamSubtitleText == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = rootView.findViewById(id);
      if (topGuide == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, after every lookup has succeeded,
      // so a root of another type passes all checks and then throws ClassCastException.
      return new CreateTeamTrialNewGroupBinding((ConstraintLayout) rootView, binding_actionBar,
          bottomDivider, bottomGuide, bottomLayout, contentCard, continueButton, endGuide,
          firstCardLayout, groupNameEditField, groupNameInputLayout, groupNoteText, scrollView,
          startGuide, subtitleText, teamSubtitleText, topGuide);
    }
    // Each break follows the assignment of its own id, and the two optional lookups never break,
    // so id here is always the required view that failed, reported as a name of the form
    // package:id/continue_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
