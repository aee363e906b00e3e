/*
 * Binds the rate_us_bottom_sheet_dialog layout to typed fields for a survey header, title,
 * description and close text, five emoji image views with four dividers, a Flow helper, two
 * guidelines and two hint texts. The one-argument inflate forwards a null parent and no attachment
 * to the three-argument form, which inflates detached, attaches on request and calls bind. bind
 * checks nineteen child ids in a fixed order and throws naming the first absent one, else returns
 * a binding whose rootLayout and getRoot refer to the same root.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.facebook.drawee.view.SimpleDraweeView;
import com.server.auditor.ssh.client.R;

public final class RateUsBottomSheetDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline beginGuideLine;

  @NonNull
  public final SimpleDraweeView emojiBadView;

  /**
   * Typed only as View, so callers get no container-specific methods without a cast.
   */
  @NonNull
  public final View emojiContainer;

  @NonNull
  public final View emojiDivider1;

  @NonNull
  public final View emojiDivider2;

  @NonNull
  public final View emojiDivider3;

  @NonNull
  public final View emojiDivider4;

  /**
   * The root itself cast to ConstraintLayout, the same object stored in rootView and returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A ConstraintLayout Flow helper; as a View subclass it is found by id like the other children.
   */
  @NonNull
  public final Flow emojiFlow;

  @NonNull
  public final SimpleDraweeView emojiGoodView;

  @NonNull
  public final SimpleDraweeView emojiHappyView;

  @NonNull
  public final SimpleDraweeView emojiNeutralView;

  @NonNull
  public final SimpleDraweeView emojiWorstView;

  @NonNull
  public final Guideline endGuideLine;

  @NonNull
  public final View headerBar;

  @NonNull
  public final AppCompatTextView notHappyHint;

  @NonNull
  public final AppCompatTextView surveyCloseButton;

  @NonNull
  public final AppCompatTextView surveyDescription;

  @NonNull
  public final AppCompatTextView surveyTitle;

  @NonNull
  public final AppCompatTextView veryHappyHint;

  private RateUsBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline beginGuideLine, @NonNull SimpleDraweeView emojiBadView,
      @NonNull View emojiContainer, @NonNull View emojiDivider1, @NonNull View emojiDivider2,
      @NonNull View emojiDivider3, @NonNull View emojiDivider4,
      @NonNull ConstraintLayout rootLayout, @NonNull Flow emojiFlow,
      @NonNull SimpleDraweeView emojiGoodView, @NonNull SimpleDraweeView emojiHappyView,
      @NonNull SimpleDraweeView emojiNeutralView, @NonNull SimpleDraweeView emojiWorstView,
      @NonNull Guideline endGuideLine, @NonNull View headerBar, @NonNull AppCompatTextView notHappyHint,
      @NonNull AppCompatTextView surveyCloseButton, @NonNull AppCompatTextView surveyDescription,
      @NonNull AppCompatTextView surveyTitle, @NonNull AppCompatTextView veryHappyHint) {
    this.rootView = rootView;
    this.beginGuideLine = beginGuideLine;
    this.emojiBadView = emojiBadView;
    this.emojiContainer = emojiContainer;
    this.emojiDivider1 = emojiDivider1;
    this.emojiDivider2 = emojiDivider2;
    this.emojiDivider3 = emojiDivider3;
    this.emojiDivider4 = emojiDivider4;
    this.rootLayout = rootLayout;
    this.emojiFlow = emojiFlow;
    this.emojiGoodView = emojiGoodView;
    this.emojiHappyView = emojiHappyView;
    this.emojiNeutralView = emojiNeutralView;
    this.emojiWorstView = emojiWorstView;
    this.endGuideLine = endGuideLine;
    this.headerBar = headerBar;
    this.notHappyHint = notHappyHint;
    this.surveyCloseButton = surveyCloseButton;
    this.surveyDescription = surveyDescription;
    this.surveyTitle = surveyTitle;
    this.veryHappyHint = veryHappyHint;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers with no parent: it delegates with null and false, so the layout
   * is inflated without parent layout params and is never attached; the caller must place getRoot
   * somewhere itself.
   */
  @NonNull
  public static RateUsBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateUsBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the new root rather than
    // parent, which bind needs; attaching is done separately through addView.
    View root = inflater.inflate(R.layout.rate_us_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateUsBottomSheetDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups stop at the first null and the labeled block is exited with id still set; e.g. if
      // the first six children exist but emoji_divider_4 is missing, id holds R.id.emoji_divider_4
      // and the thrown message names it, while the later twelve ids are never checked.
      id = R.id.begin_guide_line;
      Guideline beginGuideLine = rootView.findViewById(id);
      if (beginGuideLine == null) {
        break missingId;
      }

      id = R.id.emoji_bad_view;
      SimpleDraweeView emojiBadView = rootView.findViewById(id);
      if (emojiBadView == null) {
        break missingId;
      }

      id = R.id.emoji_container;
      View emojiContainer = rootView.findViewById(id);
      if (emojiContainer == null) {
        break missingId;
      }

      id = R.id.emoji_divider_1;
      View emojiDivider1 = rootView.findViewById(id);
      if (emojiDivider1 == null) {
        break missingId;
      }

      id = R.id.emoji_divider_2;
      View emojiDivider2 = rootView.findViewById(id);
      if (emojiDivider2 == null) {
        break missingId;
      }

      id = R.id.emoji_divider_3;
      View emojiDivider3 = rootView.findViewById(id);
      if (emojiDivider3 == null) {
        break missingId;
      }

      id = R.id.emoji_divider_4;
      View emojiDivider4 = rootView.findViewById(id);
      if (emojiDivider4 == null) {
        break missingId;
      }

      // The root cast sits between the divider and flow lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException only after the first seven children were found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.emoji_flow;
      Flow emojiFlow = rootView.findViewById(id);
      if (emojiFlow == null) {
        break missingId;
      }

      id = R.id.emoji_good_view;
      SimpleDraweeView emojiGoodView = rootView.findViewById(id);
      if (emojiGoodView == null) {
        break missingId;
      }

      id = R.id.emoji_happy_view;
      SimpleDraweeView emojiHappyView = rootView.findViewById(id);
      if (emojiHappyView == null) {
        break missingId;
      }

      id = R.id.emoji_neutral_view;
      SimpleDraweeView emojiNeutralView = rootView.findViewById(id);
      if (emojiNeutralView == null) {
        break missingId;
      }

      id = R.id.emoji_worst_view;
      SimpleDraweeView emojiWorstView = rootView.findViewById(id);
      if (emojiWorstView == null) {
        break missingId;
      }

      id = R.id.end_guide_line;
      Guideline endGuideLine = rootView.findViewById(id);
      if (endGuideLine == null) {
        break missingId;
      }

      id = R.id.header_bar;
      View headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.not_happy_hint;
      AppCompatTextView notHappyHint = rootView.findViewById(id);
      if (notHappyHint == null) {
        break missingId;
      }

      id = R.id.survey_close_button;
      AppCompatTextView surveyCloseButton = rootView.findViewById(id);
      if (surveyCloseButton == null) {
        break missingId;
      }

      id = R.id.survey_description;
      AppCompatTextView surveyDescription = rootView.findViewById(id);
      if (surveyDescription == null) {
        break missingId;
      }

      id = R.id.survey_title;
      AppCompatTextView surveyTitle = rootView.findViewById(id);
      if (surveyTitle == null) {
        break missingId;
      }

      id = R.id.very_happy_hint;
      AppCompatTextView veryHappyHint = rootView.findViewById(id);
      if (veryHappyHint == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as rootLayout, so both fields refer to one
      // object.
      return new RateUsBottomSheetDialogBinding((ConstraintLayout) rootView, beginGuideLine,
          emojiBadView, emojiContainer, emojiDivider1, emojiDivider2, emojiDivider3, emojiDivider4,
          rootLayout, emojiFlow, emojiGoodView, emojiHappyView, emojiNeutralView, emojiWorstView,
          endGuideLine, headerBar, notHappyHint, surveyCloseButton, surveyDescription, surveyTitle,
          veryHappyHint);
    }
    // getResourceName resolves id to its package:type/entry form for the message; the exception
    // type is NullPointerException regardless of which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
