/*
 * Binds the views of a password strength panel: a strength bar, a warning line, two suggestion
 * lines, and a group of text and progress views about checking a password against HIBP. There is
 * no inflate method, so callers must pass an already inflated LinearLayout to bind. bind searches
 * eight child ids in a fixed order and throws on the first one missing. It also treats the root
 * itself as rootContainer, so that field and getRoot return the same object.
 */
package com.server.auditor.ssh.client.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.PasswordStrengthBar;

public final class HibpPasswordStrengthBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final AppCompatTextView checkPasswordHibpEvents;

  @NonNull public final LinearLayout hibpCheckingProgress;

  @NonNull public final AppCompatTextView hibpCheckingText;

  @NonNull public final AppCompatTextView hibpInfo;

  /**
   * Not searched by id. bind fills it with the root view cast to LinearLayout, so it is always the
   * same instance as rootView.
   */
  @NonNull public final LinearLayout rootContainer;

  @NonNull public final PasswordStrengthBar passwordStrengthBar;

  @NonNull public final AppCompatTextView passwordStrengthSuggestion1;

  @NonNull public final AppCompatTextView passwordStrengthSuggestion2;

  @NonNull public final AppCompatTextView passwordStrengthWarning;

  private HibpPasswordStrengthBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView checkPasswordHibpEvents,
      @NonNull LinearLayout hibpCheckingProgress, @NonNull AppCompatTextView hibpCheckingText,
      @NonNull AppCompatTextView hibpInfo, @NonNull LinearLayout rootContainer,
      @NonNull PasswordStrengthBar passwordStrengthBar,
      @NonNull AppCompatTextView passwordStrengthSuggestion1,
      @NonNull AppCompatTextView passwordStrengthSuggestion2,
      @NonNull AppCompatTextView passwordStrengthWarning) {
    this.rootView = rootView;
    this.checkPasswordHibpEvents = checkPasswordHibpEvents;
    this.hibpCheckingProgress = hibpCheckingProgress;
    this.hibpCheckingText = hibpCheckingText;
    this.hibpInfo = hibpInfo;
    this.rootContainer = rootContainer;
    this.passwordStrengthBar = passwordStrengthBar;
    this.passwordStrengthSuggestion1 = passwordStrengthSuggestion1;
    this.passwordStrengthSuggestion2 = passwordStrengthSuggestion2;
    this.passwordStrengthWarning = passwordStrengthWarning;
  }

  /**
   * Returns the same LinearLayout that was passed to bind and is also exposed as rootContainer.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The order of checks sets which id is reported when several are missing. Example: if both
   * hibp_info and password_strength_warning are absent, only hibp_info is named.
   */
  @NonNull
  public static HibpPasswordStrengthBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      AppCompatTextView checkPasswordHibpEvents = rootView.findViewById(R.id.check_password_hibp_events);
      if (checkPasswordHibpEvents == null) {
        id = R.id.check_password_hibp_events;
        break missingId;
      }

      LinearLayout hibpCheckingProgress = rootView.findViewById(R.id.hibp_checking_progress);
      if (hibpCheckingProgress == null) {
        id = R.id.hibp_checking_progress;
        break missingId;
      }

      AppCompatTextView hibpCheckingText = rootView.findViewById(R.id.hibp_checking_text);
      if (hibpCheckingText == null) {
        id = R.id.hibp_checking_text;
        break missingId;
      }

      AppCompatTextView hibpInfo = rootView.findViewById(R.id.hibp_info);
      if (hibpInfo == null) {
        id = R.id.hibp_info;
        break missingId;
      }

      // This cast happens partway through the lookups. A root that is not a LinearLayout throws
      // ClassCastException here, before password_strength_bar and the later ids are checked, even
      // when those ids are missing.
      LinearLayout rootContainer = (LinearLayout) rootView;

      PasswordStrengthBar passwordStrengthBar = rootView.findViewById(R.id.password_strength_bar);
      if (passwordStrengthBar == null) {
        id = R.id.password_strength_bar;
        break missingId;
      }

      AppCompatTextView passwordStrengthSuggestion1 = rootView.findViewById(R.id.password_strength_suggestion1);
      if (passwordStrengthSuggestion1 == null) {
        id = R.id.password_strength_suggestion1;
        break missingId;
      }

      AppCompatTextView passwordStrengthSuggestion2 = rootView.findViewById(R.id.password_strength_suggestion2);
      if (passwordStrengthSuggestion2 == null) {
        id = R.id.password_strength_suggestion2;
        break missingId;
      }

      AppCompatTextView passwordStrengthWarning = rootView.findViewById(R.id.password_strength_warning);
      if (passwordStrengthWarning == null) {
        id = R.id.password_strength_warning;
        break missingId;
      }

      // The root is cast again for the constructor. This always succeeds at this point, since the
      // same cast already passed when rootContainer was set.
      return new HibpPasswordStrengthBinding((LinearLayout) rootView, checkPasswordHibpEvents,
          hibpCheckingProgress, hibpCheckingText, hibpInfo, rootContainer, passwordStrengthBar,
          passwordStrengthSuggestion1, passwordStrengthSuggestion2, passwordStrengthWarning);
    }
    // Turns the numeric id into its resource name so the message says which view the layout lacks.
    // The exception is thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
