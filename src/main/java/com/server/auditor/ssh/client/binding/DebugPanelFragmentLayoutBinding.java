/*
 * Wraps the debug_panel_fragment_layout layout in typed references to its guidelines, barrier,
 * check boxes and buttons. inflate builds the tree, and bind resolves all 12 children by ID in a
 * fixed order. Every child is required, so bind either returns a binding with all fields set or
 * throws a NullPointerException naming the first missing ID. The class only finds and holds views;
 * it sets no listeners and no state.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

/**
 * Holds each view found by bind, so callers can reach them without calling findViewById again.
 */
public final class DebugPanelFragmentLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline endMarginGuide;

  @NonNull
  public final Barrier flagWasSharedBarrier;

  /**
   * Check box found by the ID is_logged_with_enterprise_sso. The binding holds it but neither
   * reads nor writes its checked state.
   */
  @NonNull
  public final AppCompatCheckBox isLoggedWithEnterpriseSso;

  @NonNull
  public final MaterialButton rememberLastReviewDate;

  @NonNull
  public final MaterialButton removeWasSharedFlagButton;

  @NonNull
  public final MaterialButton resetLastReviewDate;

  @NonNull
  public final MaterialButton resetWasAddToSnippetDisplayed;

  @NonNull
  public final MaterialButton setRooted;

  @NonNull
  public final MaterialButton startConnectionFlowProgressPrototype;

  @NonNull
  public final Guideline startMarginGuide;

  @NonNull
  public final MaterialButton unshareEverything;

  @NonNull
  public final AppCompatCheckBox wasGroupsShared;

  private DebugPanelFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endMarginGuide, @NonNull Barrier flagWasSharedBarrier,
      @NonNull AppCompatCheckBox isLoggedWithEnterpriseSso,
      @NonNull MaterialButton rememberLastReviewDate,
      @NonNull MaterialButton removeWasSharedFlagButton,
      @NonNull MaterialButton resetLastReviewDate,
      @NonNull MaterialButton resetWasAddToSnippetDisplayed, @NonNull MaterialButton setRooted,
      @NonNull MaterialButton startConnectionFlowProgressPrototype,
      @NonNull Guideline startMarginGuide, @NonNull MaterialButton unshareEverything,
      @NonNull AppCompatCheckBox wasGroupsShared) {
    this.rootView = rootView;
    this.endMarginGuide = endMarginGuide;
    this.flagWasSharedBarrier = flagWasSharedBarrier;
    this.isLoggedWithEnterpriseSso = isLoggedWithEnterpriseSso;
    this.rememberLastReviewDate = rememberLastReviewDate;
    this.removeWasSharedFlagButton = removeWasSharedFlagButton;
    this.resetLastReviewDate = resetLastReviewDate;
    this.resetWasAddToSnippetDisplayed = resetWasAddToSnippetDisplayed;
    this.setRooted = setRooted;
    this.startConnectionFlowProgressPrototype = startConnectionFlowProgressPrototype;
    this.startMarginGuide = startMarginGuide;
    this.unshareEverything = unshareEverything;
    this.wasGroupsShared = wasGroupsShared;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugPanelFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left unattached, and its layout_
    // attributes get no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugPanelFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the LayoutParams type, while false defers attaching to the addView below.
    // That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.debug_panel_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugPanelFragmentLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null from any lookup breaks out of this block to the throw after it. The return inside is
    // reached only when all 12 views were found.
    missingId: {
      // Lookups go in this order, so if both end_margin_guide and set_rooted are absent, only
      // end_margin_guide is reported.
      id = R.id.end_margin_guide;
      Guideline endMarginGuide = rootView.findViewById(id);
      if (endMarginGuide == null) {
        break missingId;
      }

      // A Barrier is a ConstraintLayout helper, and it is looked up and required like any other
      // child.
      id = R.id.flag_was_shared_barrier;
      Barrier flagWasSharedBarrier = rootView.findViewById(id);
      if (flagWasSharedBarrier == null) {
        break missingId;
      }

      id = R.id.is_logged_with_enterprise_sso;
      AppCompatCheckBox isLoggedWithEnterpriseSso = rootView.findViewById(id);
      if (isLoggedWithEnterpriseSso == null) {
        break missingId;
      }

      id = R.id.remember_last_review_date;
      MaterialButton rememberLastReviewDate = rootView.findViewById(id);
      if (rememberLastReviewDate == null) {
        break missingId;
      }

      id = R.id.remove_was_shared_flag_button;
      MaterialButton removeWasSharedFlagButton = rootView.findViewById(id);
      if (removeWasSharedFlagButton == null) {
        break missingId;
      }

      id = R.id.reset_last_review_date;
      MaterialButton resetLastReviewDate = rootView.findViewById(id);
      if (resetLastReviewDate == null) {
        break missingId;
      }

      id = R.id.reset_was_add_to_snippet_displayed;
      MaterialButton resetWasAddToSnippetDisplayed = rootView.findViewById(id);
      if (resetWasAddToSnippetDisplayed == null) {
        break missingId;
      }

      id = R.id.set_rooted;
      MaterialButton setRooted = rootView.findViewById(id);
      if (setRooted == null) {
        break missingId;
      }

      id = R.id.start_connection_flow_progress_prototype;
      MaterialButton startConnectionFlowProgressPrototype = rootView.findViewById(id);
      if (startConnectionFlowProgressPrototype == null) {
        break missingId;
      }

      id = R.id.start_margin_guide;
      Guideline startMarginGuide = rootView.findViewById(id);
      if (startMarginGuide == null) {
        break missingId;
      }

      id = R.id.unshare_everything;
      MaterialButton unshareEverything = rootView.findViewById(id);
      if (unshareEverything == null) {
        break missingId;
      }

      id = R.id.was_groups_shared;
      AppCompatCheckBox wasGroupsShared = rootView.findViewById(id);
      if (wasGroupsShared == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException here,
      // after all the lookups have passed.
      return new DebugPanelFragmentLayoutBinding((ConstraintLayout) rootView, endMarginGuide,
          flagWasSharedBarrier, isLoggedWithEnterpriseSso, rememberLastReviewDate,
          removeWasSharedFlagButton, resetLastReviewDate, resetWasAddToSnippetDisplayed, setRooted,
          startConnectionFlowProgressPrototype, startMarginGuide, unshareEverything,
          wasGroupsShared);
    }
    // id still holds the ID of the failed lookup. getResourceName turns it into the
    // package:type/entry name, for example one ending in :id/unshare_everything.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
