/*
 * Binds the team_trial_extension_rejected_dialog layout, whose root is held as a plain View, with
 * guidelines, an image, title, description and argument texts, two ProgressButton views and a
 * contact button. The one-argument inflate passes a null parent and false, so that root is never
 * attached. The three-argument inflate inflates without attaching, optionally adds the root to
 * parent and calls bind. bind resolves each id in field order and throws at the first required
 * view that is missing; contentSection is the only optional lookup. Since the root is typed View,
 * bind can fail only on a missing id, never on a cast.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.ProgressButton;

public final class TeamTrialExtensionRejectedDialogBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final ProgressButton buyNowButton;

  @NonNull
  public final MaterialButton contactUsButton;

  /**
   * Null when the layout has no content_section view; bind does not fail for it.
   */
  @Nullable
  public final ConstraintLayout contentSection;

  @NonNull
  public final ProgressButton deactivateTeamButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final Guideline startGuide;

  /**
   * The root itself, because bind assigns rootView to this field; it is the same object getRoot
   * returns.
   */
  @NonNull
  public final View containerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final TextView trialExtensionPromotionArgument;

  private TeamTrialExtensionRejectedDialogBinding(@NonNull View rootView,
      @NonNull Guideline bottomGuide, @NonNull ProgressButton buyNowButton,
      @NonNull MaterialButton contactUsButton, @Nullable ConstraintLayout contentSection,
      @NonNull ProgressButton deactivateTeamButton, @NonNull TextView description,
      @NonNull Guideline endGuide, @NonNull SimpleDraweeView image, @NonNull Guideline startGuide,
      @NonNull View containerView, @NonNull TextView title, @NonNull Guideline topGuide,
      @NonNull TextView trialExtensionPromotionArgument) {
    this.rootView = rootView;
    this.bottomGuide = bottomGuide;
    this.buyNowButton = buyNowButton;
    this.contactUsButton = contactUsButton;
    this.contentSection = contentSection;
    this.deactivateTeamButton = deactivateTeamButton;
    this.description = description;
    this.endGuide = endGuide;
    this.image = image;
    this.startGuide = startGuide;
    this.containerView = containerView;
    this.title = title;
    this.topGuide = topGuide;
    this.trialExtensionPromotionArgument = trialExtensionPromotionArgument;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamTrialExtensionRejectedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and attachToParent false
    // keeps parent.addView from running on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamTrialExtensionRejectedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.team_trial_extension_rejected_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamTrialExtensionRejectedDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_guide;
      Guideline bottomGuide = rootView.findViewById(id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.buy_now_button;
      ProgressButton buyNowButton = rootView.findViewById(id);
      if (buyNowButton == null) {
        break missingId;
      }

      id = R.id.contact_us_button;
      MaterialButton contactUsButton = rootView.findViewById(id);
      if (contactUsButton == null) {
        break missingId;
      }

      id = R.id.content_section;
      // Optional: no break follows, so a null here only leaves contentSection null and the next
      // lookup reassigns id.
      ConstraintLayout contentSection = rootView.findViewById(id);

      id = R.id.deactivate_team_button;
      ProgressButton deactivateTeamButton = rootView.findViewById(id);
      if (deactivateTeamButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = rootView.findViewById(id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.image;
      SimpleDraweeView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = rootView.findViewById(id);
      if (startGuide == null) {
        break missingId;
      }

      // The root is reused directly instead of looked up, so no id is set and this step cannot end
      // bind.
      View containerView = rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = rootView.findViewById(id);
      if (topGuide == null) {
        break missingId;
      }

      id = R.id.trial_extension_promotion_argument;
      TextView trialExtensionPromotionArgument = rootView.findViewById(id);
      if (trialExtensionPromotionArgument == null) {
        break missingId;
      }

      return new TeamTrialExtensionRejectedDialogBinding((View) rootView, bottomGuide, buyNowButton,
          contactUsButton, contentSection, deactivateTeamButton, description, endGuide, image,
          startGuide, containerView, title, topGuide, trialExtensionPromotionArgument);
    }
    // id always names the required lookup that failed, since each break follows its own
    // assignment; a missing buy_now_button, for example, gives a name of the form
    // package:id/buy_now_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
