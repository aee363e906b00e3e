/*
 * Wraps the create_team_trial_success layout in typed references to its views. inflate builds the
 * tree from the layout, and bind resolves each child by ID in a fixed order, keeping the current
 * ID in id so the error can name the first missing one. Of the 18 lookups, only content_section
 * may come back null. rootContainer is not looked up: it is the root itself cast to
 * ConstraintLayout, so it and getRoot return the same object. The references are fixed at
 * construction and never looked up again.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class CreateTeamTrialSuccessBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  /**
   * Null when the inflated tree has no content_section view, so callers must check it before use.
   */
  public final ConstraintLayout contentSection;

  @NonNull
  public final GridLayout createTeamDescriptionSection;

  /**
   * Same object as the root, since bind fills it by casting rootView rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final View doneSectionView;

  @NonNull
  public final Guideline endMarginGuide;

  @NonNull
  public final AppCompatImageView firstDescriptionImage;

  @NonNull
  public final TextView firstDescriptionLabel;

  @NonNull
  public final Guideline firstGuide;

  @NonNull
  public final SimpleDraweeView inviteMemberStubView;

  @NonNull
  public final AppCompatImageView secondDescriptionImage;

  @NonNull
  public final TextView secondDescriptionLabel;

  @NonNull
  public final Guideline startMarginGuide;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView thirdDescriptionImage;

  @NonNull
  public final TextView thirdDescriptionLabel;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Guideline topMarginGuide;

  /**
   * Private, so the null checks in bind are the only way in. It stores its arguments without
   * checking them.
   */
  private CreateTeamTrialSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @Nullable ConstraintLayout contentSection,
      @NonNull GridLayout createTeamDescriptionSection, @NonNull ConstraintLayout rootContainer,
      @NonNull MaterialButton doneButton, @NonNull View doneSectionView,
      @NonNull Guideline endMarginGuide, @NonNull AppCompatImageView firstDescriptionImage,
      @NonNull TextView firstDescriptionLabel, @NonNull Guideline firstGuide,
      @NonNull SimpleDraweeView inviteMemberStubView,
      @NonNull AppCompatImageView secondDescriptionImage,
      @NonNull TextView secondDescriptionLabel, @NonNull Guideline startMarginGuide,
      @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatImageView thirdDescriptionImage,
      @NonNull TextView thirdDescriptionLabel, @NonNull AppCompatTextView titleText,
      @NonNull Guideline topMarginGuide) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.contentSection = contentSection;
    this.createTeamDescriptionSection = createTeamDescriptionSection;
    this.rootContainer = rootContainer;
    this.doneButton = doneButton;
    this.doneSectionView = doneSectionView;
    this.endMarginGuide = endMarginGuide;
    this.firstDescriptionImage = firstDescriptionImage;
    this.firstDescriptionLabel = firstDescriptionLabel;
    this.firstGuide = firstGuide;
    this.inviteMemberStubView = inviteMemberStubView;
    this.secondDescriptionImage = secondDescriptionImage;
    this.secondDescriptionLabel = secondDescriptionLabel;
    this.startMarginGuide = startMarginGuide;
    this.subtitleText = subtitleText;
    this.thirdDescriptionImage = thirdDescriptionImage;
    this.thirdDescriptionLabel = thirdDescriptionLabel;
    this.titleText = titleText;
    this.topMarginGuide = topMarginGuide;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateTeamTrialSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the root gets LayoutParams of its type, but attaching waits for the
    // addView below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.create_team_trial_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateTeamTrialSuccessBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed check breaks out of this block to the throw below, so reaching the return means
    // every required view was found.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is reported,
      // starting with bottom_divider here.
      id = R.id.bottom_divider;
      // findViewById searches rootView and all its descendants, so a view nested inside any
      // container of the layout is still found.
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Optional view, may be null.
      id = R.id.content_section;
      // There is no null check here; id simply moves on to the next lookup, so an absent content
      // section never reaches the error.
      ConstraintLayout contentSection = rootView.findViewById(id);

      id = R.id.create_team_description_section;
      GridLayout createTeamDescriptionSection = rootView.findViewById(id);
      if (createTeamDescriptionSection == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and no later ID
      // is then checked.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.done_button;
      MaterialButton doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.done_section_view;
      View doneSectionView = rootView.findViewById(id);
      if (doneSectionView == null) {
        break missingId;
      }

      id = R.id.end_margin_guide;
      Guideline endMarginGuide = rootView.findViewById(id);
      if (endMarginGuide == null) {
        break missingId;
      }

      id = R.id.first_description_image;
      AppCompatImageView firstDescriptionImage = rootView.findViewById(id);
      if (firstDescriptionImage == null) {
        break missingId;
      }

      id = R.id.first_description_label;
      TextView firstDescriptionLabel = rootView.findViewById(id);
      if (firstDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.guide1;
      // The ID guide1 feeds the field firstGuide, so a missing view here is reported as guide1,
      // not by the field name.
      Guideline firstGuide = rootView.findViewById(id);
      if (firstGuide == null) {
        break missingId;
      }

      id = R.id.invite_member_stub_view;
      SimpleDraweeView inviteMemberStubView = rootView.findViewById(id);
      if (inviteMemberStubView == null) {
        break missingId;
      }

      id = R.id.second_description_image;
      AppCompatImageView secondDescriptionImage = rootView.findViewById(id);
      if (secondDescriptionImage == null) {
        break missingId;
      }

      id = R.id.second_description_label;
      TextView secondDescriptionLabel = rootView.findViewById(id);
      if (secondDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.start_margin_guide;
      Guideline startMarginGuide = rootView.findViewById(id);
      if (startMarginGuide == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.third_description_image;
      AppCompatImageView thirdDescriptionImage = rootView.findViewById(id);
      if (thirdDescriptionImage == null) {
        break missingId;
      }

      id = R.id.third_description_label;
      TextView thirdDescriptionLabel = rootView.findViewById(id);
      if (thirdDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_margin_guide;
      Guideline topMarginGuide = rootView.findViewById(id);
      if (topMarginGuide == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same object as rootContainer.
      return new CreateTeamTrialSuccessBinding((ConstraintLayout) rootView, bottomDivider,
          contentSection, createTeamDescriptionSection, rootContainer, doneButton, doneSectionView,
          endMarginGuide, firstDescriptionImage, firstDescriptionLabel, firstGuide,
          inviteMemberStubView, secondDescriptionImage, secondDescriptionLabel, startMarginGuide,
          subtitleText, thirdDescriptionImage, thirdDescriptionLabel, titleText, topMarginGuide);
    }
    // getResourceName returns the package:type/entry form, so a missing done_button yields a
    // message ending in :id/done_button. Because the lookups stop at the first gap, restoring one
    // missing view can reveal the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
