/*
 * Binds the views of the dialog explaining an expired team trial: a title, a description, three
 * items, deactivate and request-extension buttons, top and bottom sections, guidelines, and
 * optional images. Callers may inflate with no parent or with a parent and attach flag; both paths
 * end in bind. bind looks views up in a fixed order. Required views stop binding with a
 * NullPointerException naming the first one missing, while views marked @Nullable are stored even
 * when absent. The root must be a NestedScrollView, and it is exposed both through getRoot and as
 * scrollView.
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
import androidx.core.widget.NestedScrollView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.ProgressButton;

public final class TeamTrialExpiredClarificationDialogBinding {
  /**
   * Typed as NestedScrollView, so bind accepts only a root of that type. It is the same object
   * stored in scrollView.
   */
  @NonNull private final NestedScrollView rootView;

  @Nullable public final View bottomDivider;

  @NonNull public final Guideline bottomGuide;

  @NonNull public final ConstraintLayout bottomSection;

  @NonNull public final ProgressButton deactivateTeamButton;

  @NonNull public final TextView dialogTitle;

  @Nullable public final SimpleDraweeView doggoImage;

  @Nullable public final SimpleDraweeView dudeImage;

  @NonNull public final Guideline endGuide;

  @NonNull public final TextView firstItem;

  @Nullable public final Guideline innerBottomGuide;

  @Nullable public final Guideline innerEndGuide;

  @Nullable public final Guideline innerStartGuide;

  @Nullable public final SimpleDraweeView monitorImage;

  @Nullable public final SimpleDraweeView phoneImage;

  @NonNull public final MaterialButton requestExtensionButton;

  @NonNull public final TextView secondItem;

  @NonNull public final Guideline startGuide;

  /**
   * Set from the root view itself, not from an id lookup.
   */
  @NonNull public final NestedScrollView scrollView;

  @NonNull public final TextView thirdItem;

  @NonNull public final Guideline topGuide;

  @NonNull public final ConstraintLayout topSection;

  @NonNull public final TextView trialExpiredDescription;

  private TeamTrialExpiredClarificationDialogBinding(@NonNull NestedScrollView rootView,
      @Nullable View bottomDivider, @NonNull Guideline bottomGuide,
      @NonNull ConstraintLayout bottomSection, @NonNull ProgressButton deactivateTeamButton,
      @NonNull TextView dialogTitle, @Nullable SimpleDraweeView doggoImage,
      @Nullable SimpleDraweeView dudeImage, @NonNull Guideline endGuide,
      @NonNull TextView firstItem, @Nullable Guideline innerBottomGuide,
      @Nullable Guideline innerEndGuide, @Nullable Guideline innerStartGuide,
      @Nullable SimpleDraweeView monitorImage, @Nullable SimpleDraweeView phoneImage,
      @NonNull MaterialButton requestExtensionButton, @NonNull TextView secondItem,
      @NonNull Guideline startGuide, @NonNull NestedScrollView scrollView,
      @NonNull TextView thirdItem, @NonNull Guideline topGuide, @NonNull ConstraintLayout topSection,
      @NonNull TextView trialExpiredDescription) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.bottomGuide = bottomGuide;
    this.bottomSection = bottomSection;
    this.deactivateTeamButton = deactivateTeamButton;
    this.dialogTitle = dialogTitle;
    this.doggoImage = doggoImage;
    this.dudeImage = dudeImage;
    this.endGuide = endGuide;
    this.firstItem = firstItem;
    this.innerBottomGuide = innerBottomGuide;
    this.innerEndGuide = innerEndGuide;
    this.innerStartGuide = innerStartGuide;
    this.monitorImage = monitorImage;
    this.phoneImage = phoneImage;
    this.requestExtensionButton = requestExtensionButton;
    this.secondItem = secondItem;
    this.startGuide = startGuide;
    this.scrollView = scrollView;
    this.thirdItem = thirdItem;
    this.topGuide = topGuide;
    this.topSection = topSection;
    this.trialExpiredDescription = trialExpiredDescription;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for use without a container, such as dialog content: it inflates with no
   * parent and never attaches.
   */
  @NonNull
  public static TeamTrialExpiredClarificationDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With parent null and attach false, the addView branch below cannot run, so this call never
    // dereferences a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamTrialExpiredClarificationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps layout params from parent. The explicit
    // addView then attaches only when asked, and bind always gets the new root.
    View root = inflater.inflate(R.layout.team_trial_expired_clarification_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Required ids are checked in order, so when several are missing only the first is named.
   * Example: without dialog_title and top_section, the exception names dialog_title.
   */
  @NonNull
  public static TeamTrialExpiredClarificationDialogBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Optional: bottom_divider is never checked, so its absence leaves the field null without
      // failing.
      View bottomDivider = rootView.findViewById(R.id.bottom_divider);

      Guideline bottomGuide = rootView.findViewById(R.id.bottom_guide);
      if (bottomGuide == null) {
        id = R.id.bottom_guide;
        break missingId;
      }

      // bottom_section is required here. A layout without it fails binding.
      ConstraintLayout bottomSection = rootView.findViewById(R.id.bottom_section);
      if (bottomSection == null) {
        id = R.id.bottom_section;
        break missingId;
      }

      ProgressButton deactivateTeamButton = rootView.findViewById(R.id.deactivate_team_button);
      if (deactivateTeamButton == null) {
        id = R.id.deactivate_team_button;
        break missingId;
      }

      TextView dialogTitle = rootView.findViewById(R.id.dialog_title);
      if (dialogTitle == null) {
        id = R.id.dialog_title;
        break missingId;
      }

      // Both images are optional lookups and never stop binding, even if both are absent.
      SimpleDraweeView doggoImage = rootView.findViewById(R.id.doggo_image);

      SimpleDraweeView dudeImage = rootView.findViewById(R.id.dude_image);

      Guideline endGuide = rootView.findViewById(R.id.end_guide);
      if (endGuide == null) {
        id = R.id.end_guide;
        break missingId;
      }

      TextView firstItem = rootView.findViewById(R.id.first_item);
      if (firstItem == null) {
        id = R.id.first_item;
        break missingId;
      }

      // The three inner guidelines and the monitor and phone images are optional, like the images
      // above.
      Guideline innerBottomGuide = rootView.findViewById(R.id.inner_bottom_guide);

      Guideline innerEndGuide = rootView.findViewById(R.id.inner_end_guide);

      Guideline innerStartGuide = rootView.findViewById(R.id.inner_start_guide);

      SimpleDraweeView monitorImage = rootView.findViewById(R.id.monitor_image);

      SimpleDraweeView phoneImage = rootView.findViewById(R.id.phone_image);

      MaterialButton requestExtensionButton = rootView.findViewById(R.id.request_extension_button);
      if (requestExtensionButton == null) {
        id = R.id.request_extension_button;
        break missingId;
      }

      TextView secondItem = rootView.findViewById(R.id.second_item);
      if (secondItem == null) {
        id = R.id.second_item;
        break missingId;
      }

      Guideline startGuide = rootView.findViewById(R.id.start_guide);
      if (startGuide == null) {
        id = R.id.start_guide;
        break missingId;
      }

      // A root that is not a NestedScrollView throws ClassCastException here. This happens before
      // third_item, top_guide, top_section and the description are checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      TextView thirdItem = rootView.findViewById(R.id.third_item);
      if (thirdItem == null) {
        id = R.id.third_item;
        break missingId;
      }

      Guideline topGuide = rootView.findViewById(R.id.top_guide);
      if (topGuide == null) {
        id = R.id.top_guide;
        break missingId;
      }

      ConstraintLayout topSection = rootView.findViewById(R.id.top_section);
      if (topSection == null) {
        id = R.id.top_section;
        break missingId;
      }

      // Looked up under R.id.trial_expired_clarification_dialog_description, an id that differs
      // from the field name.
      TextView trialExpiredDescription = rootView.findViewById(R.id.trial_expired_clarification_dialog_description);
      if (trialExpiredDescription == null) {
        id = R.id.trial_expired_clarification_dialog_description;
        break missingId;
      }

      // Reached only when every required view was found. The root cast here cannot fail, since the
      // identical cast for scrollView already passed.
      return new TeamTrialExpiredClarificationDialogBinding((NestedScrollView) rootView,
          bottomDivider, bottomGuide, bottomSection, deactivateTeamButton, dialogTitle, doggoImage,
          dudeImage, endGuide, firstItem, innerBottomGuide, innerEndGuide, innerStartGuide,
          monitorImage, phoneImage, requestExtensionButton, secondItem, startGuide, scrollView,
          thirdItem, topGuide, topSection, trialExpiredDescription);
    }
    // Resolves the first missing required id to its resource name for the exception message.
    // Missing optional views never lead here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
