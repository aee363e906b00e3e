/*
 * Wraps the free_success layout and keeps the confetti animation, the learn-more text and the
 * action button. inflate creates the tree and hands it to bind, which checks each required ID
 * before the constructor stores the views. The root must be a LinearLayout.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import com.server.auditor.ssh.client.R;

/**
 * Binds the views of free_success that the code uses.
 */
public final class FreeSuccessBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView confettiAnimation;

  @NonNull
  public final TextView learnMoreText;

  @NonNull
  public final MaterialButton actionButton;

  private FreeSuccessBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.confettiAnimation = rootView.findViewById(R.id.confetti_animation);
    // learnMoreText is read from the ID learn_more_link, so a rename in the layout must keep that
    // ID.
    this.learnMoreText = rootView.findViewById(R.id.learn_more_link);
    this.actionButton = rootView.findViewById(R.id.action_button);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.free_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeSuccessBinding bind(@NonNull View rootView) {
    // The three checks run in this order, so when several views are missing the message names
    // action_button first.
    if (rootView.findViewById(R.id.action_button) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.action_button)));
    }
    if (rootView.findViewById(R.id.confetti_animation) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.confetti_animation)));
    }
    if (rootView.findViewById(R.id.learn_more_link) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.learn_more_link)));
    }
    // The cast throws ClassCastException if the layout root is not a LinearLayout, even though
    // every ID check above passed.
    return new FreeSuccessBinding((LinearLayout) rootView);
  }
}
