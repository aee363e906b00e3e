/*
 * Wraps the quick_import_desktop_promo_screen layout, whose root is kept as a plain View with no
 * cast, so any root type is accepted. bind looks up twelve children by ID in order. Ten are
 * required and throw a NullPointerException naming the first missing ID; content_card and
 * top_guide may be absent and leave their fields null. The action bar child is wrapped in its own
 * ActionBarBinding4.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Guideline;

import com.facebook.drawee.view.SimpleDraweeView;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.ProgressButton;

public final class QuickImportDesktopPromoScreenBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ActionBarBinding4 actionBar;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final Flow buttonsFlow;

  public final CardView contentCard;

  @NonNull
  public final ProgressButton copyDownloadLinkButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final SimpleDraweeView desktopPromoImage;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ProgressButton getLinkViaEmailButton;

  /**
   * Same object as rootView, since bind assigns the root here without a lookup.
   */
  @NonNull
  public final View rootContainer;

  @NonNull
  public final Guideline startGuide;

  /**
   * Null when there is no top_guide view, so callers must check it before use.
   */
  public final Guideline topGuide;

  private QuickImportDesktopPromoScreenBinding(@NonNull View rootView,
      @NonNull ActionBarBinding4 actionBar, @NonNull Guideline bottomGuide,
      @NonNull Flow buttonsFlow, @Nullable CardView contentCard,
      @NonNull ProgressButton copyDownloadLinkButton, @NonNull TextView description,
      @NonNull SimpleDraweeView desktopPromoImage, @NonNull Guideline endGuide,
      @NonNull TextView errorMessage, @NonNull ProgressButton getLinkViaEmailButton,
      @NonNull View rootContainer, @NonNull Guideline startGuide, @Nullable Guideline topGuide) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bottomGuide = bottomGuide;
    this.buttonsFlow = buttonsFlow;
    this.contentCard = contentCard;
    this.copyDownloadLinkButton = copyDownloadLinkButton;
    this.description = description;
    this.desktopPromoImage = desktopPromoImage;
    this.endGuide = endGuide;
    this.errorMessage = errorMessage;
    this.getLinkViaEmailButton = getLinkViaEmailButton;
    this.rootContainer = rootContainer;
    this.startGuide = startGuide;
    this.topGuide = topGuide;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickImportDesktopPromoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root LayoutParams of its type, and attaching happens only in the addView
    // below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.quick_import_desktop_promo_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickImportDesktopPromoScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.action_bar;
      View actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }
      // Children missing inside the action bar throw from ActionBarBinding4.bind, before
      // bottom_guide is checked.
      ActionBarBinding4 binding_actionBar = ActionBarBinding4.bind(actionBar);

      id = R.id.bottom_guide;
      Guideline bottomGuide = rootView.findViewById(id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.buttons_flow;
      Flow buttonsFlow = rootView.findViewById(id);
      if (buttonsFlow == null) {
        break missingId;
      }

      // Optional view, may be null.
      id = R.id.content_card;
      // No check follows, so a null here falls through to copy_download_link_button, which
      // overwrites id.
      CardView contentCard = rootView.findViewById(id);

      id = R.id.copy_download_link_button;
      ProgressButton copyDownloadLinkButton = rootView.findViewById(id);
      if (copyDownloadLinkButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.desktop_promo_image;
      SimpleDraweeView desktopPromoImage = rootView.findViewById(id);
      if (desktopPromoImage == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = rootView.findViewById(id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.get_link_via_email_button;
      ProgressButton getLinkViaEmailButton = rootView.findViewById(id);
      if (getLinkViaEmailButton == null) {
        break missingId;
      }

      // Plain assignment with no cast, so a root of any View type passes here without a
      // ClassCastException.
      View rootContainer = rootView;

      id = R.id.start_guide;
      Guideline startGuide = rootView.findViewById(id);
      if (startGuide == null) {
        break missingId;
      }

      // Optional view, may be null.
      Guideline topGuide = rootView.findViewById(R.id.top_guide);

      // rootView is passed uncast as both the root and rootContainer.
      return new QuickImportDesktopPromoScreenBinding(rootView, binding_actionBar, bottomGuide,
          buttonsFlow, contentCard, copyDownloadLinkButton, description, desktopPromoImage,
          endGuide, errorMessage, getLinkViaEmailButton, rootContainer, startGuide, topGuide);
    }
    // A missing get_link_via_email_button, for example, gives a message ending in
    // :id/get_link_via_email_button, taken from the package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
