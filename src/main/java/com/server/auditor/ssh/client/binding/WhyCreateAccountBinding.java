/*
 * Binds the views of the why-create-account section: an image, a tappable text, a card, a chevron,
 * a disclaimer and a message. Only bind is offered, so the section is inflated elsewhere and
 * passed in. bind checks the six ids in order and throws a NullPointerException naming the first
 * one missing. The root must be a ConstraintLayout and is exposed both through getRoot and through
 * the rootContainer field.
 */
package com.server.auditor.ssh.client.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.server.auditor.ssh.client.R;

public final class WhyCreateAccountBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView phoneAndPcImage;

  /**
   * Typed as AppCompatTextView, not a button class, despite its name; it is looked up under
   * why_create_account_button.
   */
  @NonNull
  public final AppCompatTextView whyCreateAccountButton;

  @NonNull
  public final LinearLayoutCompat whyCreateAccountCard;

  @NonNull
  public final AppCompatImageView whyCreateAccountChevron;

  /**
   * Same reference as rootView: bind casts the passed root and hands it in twice.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final AppCompatTextView whyDisclaimerText;

  @NonNull
  public final AppCompatTextView whyMessage;

  private WhyCreateAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView phoneAndPcImage,
      @NonNull AppCompatTextView whyCreateAccountButton,
      @NonNull LinearLayoutCompat whyCreateAccountCard,
      @NonNull AppCompatImageView whyCreateAccountChevron,
      @NonNull ConstraintLayout rootContainer, @NonNull AppCompatTextView whyDisclaimerText,
      @NonNull AppCompatTextView whyMessage) {
    this.rootView = rootView;
    this.phoneAndPcImage = phoneAndPcImage;
    this.whyCreateAccountButton = whyCreateAccountButton;
    this.whyCreateAccountCard = whyCreateAccountCard;
    this.whyCreateAccountChevron = whyCreateAccountChevron;
    this.rootContainer = rootContainer;
    this.whyDisclaimerText = whyDisclaimerText;
    this.whyMessage = whyMessage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhyCreateAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.phone_and_pc_image;
      AppCompatImageView phoneAndPcImage = rootView.findViewById(id);
      if (phoneAndPcImage == null) {
        break missingId;
      }

      id = R.id.why_create_account_button;
      AppCompatTextView whyCreateAccountButton = rootView.findViewById(id);
      if (whyCreateAccountButton == null) {
        break missingId;
      }

      id = R.id.why_create_account_card;
      LinearLayoutCompat whyCreateAccountCard = rootView.findViewById(id);
      if (whyCreateAccountCard == null) {
        break missingId;
      }

      id = R.id.why_create_account_chevron;
      AppCompatImageView whyCreateAccountChevron = rootView.findViewById(id);
      if (whyCreateAccountChevron == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before why_disclaimer_text and why_message are checked.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.why_disclaimer_text;
      AppCompatTextView whyDisclaimerText = rootView.findViewById(id);
      if (whyDisclaimerText == null) {
        break missingId;
      }

      id = R.id.why_message;
      AppCompatTextView whyMessage = rootView.findViewById(id);
      if (whyMessage == null) {
        break missingId;
      }

      // This second cast cannot fail once the one for rootContainer has passed.
      return new WhyCreateAccountBinding((ConstraintLayout) rootView, phoneAndPcImage,
          whyCreateAccountButton, whyCreateAccountCard, whyCreateAccountChevron, rootContainer,
          whyDisclaimerText, whyMessage);
    }
    // id holds the failing lookup, for example R.id.why_message when only that view is missing,
    // and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
