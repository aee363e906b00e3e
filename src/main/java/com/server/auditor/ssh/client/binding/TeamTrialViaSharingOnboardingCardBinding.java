/*
 * Wraps the team_trial_via_sharing_onboarding_card_layout layout as a ConstraintLayout root with
 * five required children: message and title text, a nested ConstraintLayout, a CardView and a
 * SimpleDraweeView. inflate builds the tree, and bind finds each child by ID, throwing a
 * NullPointerException that names the first missing one.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.server.auditor.ssh.client.R;

public final class TeamTrialViaSharingOnboardingCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cardMessage;

  @NonNull
  public final ConstraintLayout cardNestedLayout;

  @NonNull
  public final AppCompatTextView cardTitle;

  @NonNull
  public final CardView cardView;

  /**
   * Filled from the ID image, so an error for this view names image, not imageView.
   */
  @NonNull
  public final SimpleDraweeView imageView;

  private TeamTrialViaSharingOnboardingCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cardMessage, @NonNull ConstraintLayout cardNestedLayout,
      @NonNull AppCompatTextView cardTitle, @NonNull CardView cardView,
      @NonNull SimpleDraweeView imageView) {
    this.rootView = rootView;
    this.cardMessage = cardMessage;
    this.cardNestedLayout = cardNestedLayout;
    this.cardTitle = cardTitle;
    this.cardView = cardView;
    this.imageView = imageView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamTrialViaSharingOnboardingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name carries a _layout suffix that the class name lacks. parent sets the
    // LayoutParams type, while the addView below does the attaching and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.team_trial_via_sharing_onboarding_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamTrialViaSharingOnboardingCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each null breaks to the throw below, with id naming the absent view. The return is reached
    // only when all five views were found.
    missingId: {
      // Checked in this order, so if card_title and card_view are both missing, only card_title is
      // reported.
      id = R.id.card_message;
      AppCompatTextView cardMessage = rootView.findViewById(id);
      if (cardMessage == null) {
        break missingId;
      }

      id = R.id.card_nested_layout;
      ConstraintLayout cardNestedLayout = rootView.findViewById(id);
      if (cardNestedLayout == null) {
        break missingId;
      }

      id = R.id.card_title;
      AppCompatTextView cardTitle = rootView.findViewById(id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image;
      SimpleDraweeView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other type throws ClassCastException after all
      // the lookups pass.
      return new TeamTrialViaSharingOnboardingCardBinding((ConstraintLayout) rootView, cardMessage,
          cardNestedLayout, cardTitle, cardView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
