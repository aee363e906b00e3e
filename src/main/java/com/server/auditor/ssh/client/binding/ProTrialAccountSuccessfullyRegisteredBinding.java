/*
 * Wraps pro_trial_account_successfully_registered and keeps the confetti animation and the action
 * button. The no-parent inflate delegates to the three-argument one, which inflates the layout and
 * calls bind. bind checks both IDs before the constructor stores the views, and the root must be a
 * LinearLayout.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import com.server.auditor.ssh.client.R;

/**
 * Binds the views of pro_trial_account_successfully_registered that the code uses.
 */
public final class ProTrialAccountSuccessfullyRegisteredBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView confettiAnimation;

  @NonNull
  public final MaterialButton actionButton;

  private ProTrialAccountSuccessfullyRegisteredBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.confettiAnimation = rootView.findViewById(R.id.confetti_animation);
    this.actionButton = rootView.findViewById(R.id.action_button);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProTrialAccountSuccessfullyRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container. Passing attachToParent
    // as false keeps the null parent from reaching addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProTrialAccountSuccessfullyRegisteredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pro_trial_account_successfully_registered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProTrialAccountSuccessfullyRegisteredBinding bind(@NonNull View rootView) {
    // action_button is checked before confetti_animation, so if both are missing the message names
    // action_button.
    if (rootView.findViewById(R.id.action_button) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.action_button)));
    }
    if (rootView.findViewById(R.id.confetti_animation) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.confetti_animation)));
    }
    // Throws ClassCastException here if the root is not a LinearLayout, because the ID checks
    // above pass whatever the root type.
    return new ProTrialAccountSuccessfullyRegisteredBinding((LinearLayout) rootView);
  }
}
