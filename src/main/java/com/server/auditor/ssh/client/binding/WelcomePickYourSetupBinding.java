/*
 * Gives typed access to the views of the welcome_pick_your_setup layout: a LinearLayout root
 * holding an animation, two options each with a divider and a note, two buttons and a toolbar.
 * Callers either use an inflate overload, which ends in bind, or pass an already inflated root
 * straight to bind. bind checks that every needed view is present. Only then does it run the
 * private constructor, which looks each view up again and stores it in a public final field.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import com.server.auditor.ssh.client.R;

/**
 * Binds the views of welcome_pick_your_setup that the code uses.
 */
public final class WelcomePickYourSetupBinding {
  /**
   * The view the layout was inflated or bound from; every other field is a descendant of it, found
   * by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.animation_view. Several fields have names that differ from their IDs, so search
   * by ID when editing the layout.
   */
  @NonNull
  public final LottieAnimationView progressAnimation;

  @NonNull
  public final TextView pickOptionMultiple;

  @NonNull
  public final View pickOptionMultipleDivider;

  @NonNull
  public final TextView pickOptionMultipleNote;

  @NonNull
  public final TextView pickOptionSingle;

  @NonNull
  public final View pickOptionSingleDivider;

  @NonNull
  public final TextView pickOptionSingleNote;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * Bound to R.id.login_button, not to an ID named after the field.
   */
  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * The view found under R.id.toolbar_layout is passed to ActionBarBinding4.bind, and the binding
   * it returns is stored here instead of the plain view.
   */
  @NonNull
  public final ActionBarBinding4 toolbarLayout;

  /**
   * Only reached through bind, which has already checked each of these IDs, so none of these
   * lookups finds nothing.
   */
  private WelcomePickYourSetupBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.progressAnimation = rootView.findViewById(R.id.animation_view);
    this.pickOptionMultiple = rootView.findViewById(R.id.multiple);
    this.pickOptionMultipleDivider = rootView.findViewById(R.id.pick_option_multiple_divider);
    this.pickOptionMultipleNote = rootView.findViewById(R.id.pick_option_multiple_note);
    this.pickOptionSingle = rootView.findViewById(R.id.single);
    this.pickOptionSingleDivider = rootView.findViewById(R.id.pick_option_single_divider);
    this.pickOptionSingleNote = rootView.findViewById(R.id.pick_option_single_note);
    this.continueButton = rootView.findViewById(R.id.continue_button);
    this.secondaryButton = rootView.findViewById(R.id.login_button);
    this.toolbarLayout = ActionBarBinding4.bind(rootView.findViewById(R.id.toolbar_layout));
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomePickYourSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomePickYourSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching is
    // left to the explicit addView below, and the root is bound either way.
    View root = inflater.inflate(R.layout.welcome_pick_your_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomePickYourSetupBinding bind(@NonNull View rootView) {
    // The checks run in alphabetical order of ID name, so when several views are absent the
    // exception names the first of them in that order. No binding is built until every check has
    // passed.
    if (rootView.findViewById(R.id.animation_view) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.animation_view)));
    }
    if (rootView.findViewById(R.id.continue_button) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.continue_button)));
    }
    if (rootView.findViewById(R.id.login_button) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.login_button)));
    }
    if (rootView.findViewById(R.id.multiple) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.multiple)));
    }
    if (rootView.findViewById(R.id.pick_option_multiple_divider) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.pick_option_multiple_divider)));
    }
    if (rootView.findViewById(R.id.pick_option_multiple_note) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.pick_option_multiple_note)));
    }
    if (rootView.findViewById(R.id.pick_option_single_divider) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.pick_option_single_divider)));
    }
    if (rootView.findViewById(R.id.pick_option_single_note) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.pick_option_single_note)));
    }
    if (rootView.findViewById(R.id.single) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.single)));
    }
    if (rootView.findViewById(R.id.toolbar_layout) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.toolbar_layout)));
    }
    // The root must itself be a LinearLayout. A root of any other type fails here with a
    // ClassCastException, not the NullPointerException used for absent views.
    return new WelcomePickYourSetupBinding((LinearLayout) rootView);
  }
}
