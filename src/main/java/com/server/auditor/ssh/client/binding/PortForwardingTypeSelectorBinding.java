/*
 * Holds typed references to the views of the port_forwarding_type_selector layout. inflate builds
 * the layout and passes its root to bind. bind finds each required view by id, wraps the action
 * bar view in an ActionBarBinding4, and passes all of them to the private constructor. Every field
 * is required, so a missing view stops bind with a NullPointerException naming the first absent
 * id. The root must be a ConstraintLayout.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.server.auditor.ssh.client.R;

public final class PortForwardingTypeSelectorBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built by ActionBarBinding4.bind from the action_bar view, rather than the
   * view itself.
   */
  @NonNull
  public final ActionBarBinding4 actionBar;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final LottieAnimationView dynamicRuleAnimation;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final LottieAnimationView localRuleAnimation;

  @NonNull
  public final LottieAnimationView remoteRuleAnimation;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final AppCompatTextView ruleTypeDescription;

  @NonNull
  public final ScrollView scrollableContent;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TabLayout typeTabLayout;

  /**
   * Only bind calls this, once every lookup has returned non-null. The constructor stores
   * references in the same order bind passes them.
   */
  private PortForwardingTypeSelectorBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ActionBarBinding4 actionBar, @NonNull final Guideline bottomGuideline,
      @NonNull final MaterialButton continueButton,
      @NonNull final LottieAnimationView dynamicRuleAnimation,
      @NonNull final Guideline leftGuideline,
      @NonNull final LottieAnimationView localRuleAnimation,
      @NonNull final LottieAnimationView remoteRuleAnimation,
      @NonNull final Guideline rightGuideline,
      @NonNull final AppCompatTextView ruleTypeDescription,
      @NonNull final ScrollView scrollableContent,
      @NonNull final MaterialButton skipButton, @NonNull final Guideline topGuideline,
      @NonNull final TabLayout typeTabLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bottomGuideline = bottomGuideline;
    this.continueButton = continueButton;
    this.dynamicRuleAnimation = dynamicRuleAnimation;
    this.leftGuideline = leftGuideline;
    this.localRuleAnimation = localRuleAnimation;
    this.remoteRuleAnimation = remoteRuleAnimation;
    this.rightGuideline = rightGuideline;
    this.ruleTypeDescription = ruleTypeDescription;
    this.scrollableContent = scrollableContent;
    this.skipButton = skipButton;
    this.topGuideline = topGuideline;
    this.typeTabLayout = typeTabLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so a given parent supplies only layout parameters. It then attaches
   * the root manually when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static PortForwardingTypeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.port_forwarding_type_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow a fixed order and stop at the first gap. If both continue_button and
   * type_tab_layout are missing, only continue_button is reported.
   */
  @NonNull
  public static PortForwardingTypeSelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_bar;
      View actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked. Its exceptions propagate
      // unchanged.
      ActionBarBinding4 binding_actionBar = ActionBarBinding4.bind(actionBar);

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = rootView.findViewById(id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.dynamic_rule_animation;
      // The typed assignment casts the found view. A view with this id that is not a
      // LottieAnimationView throws ClassCastException instead of the missing-view error.
      LottieAnimationView dynamicRuleAnimation = rootView.findViewById(id);
      if (dynamicRuleAnimation == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = rootView.findViewById(id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.local_rule_animation;
      LottieAnimationView localRuleAnimation = rootView.findViewById(id);
      if (localRuleAnimation == null) {
        break missingId;
      }

      id = R.id.remote_rule_animation;
      LottieAnimationView remoteRuleAnimation = rootView.findViewById(id);
      if (remoteRuleAnimation == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = rootView.findViewById(id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.rule_type_description;
      AppCompatTextView ruleTypeDescription = rootView.findViewById(id);
      if (ruleTypeDescription == null) {
        break missingId;
      }

      id = R.id.scrollable_content;
      ScrollView scrollableContent = rootView.findViewById(id);
      if (scrollableContent == null) {
        break missingId;
      }

      id = R.id.skip_button;
      MaterialButton skipButton = rootView.findViewById(id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = rootView.findViewById(id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.type_tab_layout;
      TabLayout typeTabLayout = rootView.findViewById(id);
      if (typeTabLayout == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout.
      return new PortForwardingTypeSelectorBinding((ConstraintLayout) rootView, binding_actionBar,
          bottomGuideline, continueButton, dynamicRuleAnimation, leftGuideline,
          localRuleAnimation, remoteRuleAnimation, rightGuideline, ruleTypeDescription,
          scrollableContent, skipButton, topGuideline, typeTabLayout);
    }
    // Reached only through a break, so id is the missing view's id, converted by getResourceName
    // into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
