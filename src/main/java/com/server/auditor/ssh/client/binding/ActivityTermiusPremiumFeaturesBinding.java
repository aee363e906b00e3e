/*
 * Typed view references for activity_termius_premium_features, whose root must be a LinearLayout.
 * Both inflate overloads end in bind, which checks nine view ids one after another and throws a
 * NullPointerException naming the first missing one. Only then does the private constructor look
 * the views up again and create the nested toolbar binding. The one-argument inflate uses no
 * parent and never attaches.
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
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

import com.server.auditor.ssh.client.R;

/**
 * Binds the views of activity_termius_premium_features that the code uses.
 */
public final class ActivityTermiusPremiumFeaturesBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RecyclerView featuresList;

  @NonNull
  public final TextView discountLabel;

  /**
   * subscriptionButtons is held as a plain View over buy_subscription_buttons_flow, so only View
   * members such as visibility are available without a cast.
   */
  @NonNull
  public final View subscriptionButtons;

  @NonNull
  public final MaterialButton monthlyPriceButton;

  @NonNull
  public final MaterialButton yearlyPriceButton;

  @NonNull
  public final MaterialButton tryForFreeButton;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  private ActivityTermiusPremiumFeaturesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.titleText = rootView.findViewById(R.id.title_text);
    this.descriptionText = rootView.findViewById(R.id.description_text);
    this.featuresList = rootView.findViewById(R.id.features_list);
    this.discountLabel = rootView.findViewById(R.id.discount_label);
    this.subscriptionButtons = rootView.findViewById(R.id.buy_subscription_buttons_flow);
    this.monthlyPriceButton = rootView.findViewById(R.id.monthly_subscription_button);
    this.yearlyPriceButton = rootView.findViewById(R.id.yearly_subscription_button);
    this.tryForFreeButton = rootView.findViewById(R.id.try_for_free_button);
    // bind has already confirmed that toolbar_layout exists, so ToolbarLayoutBinding.bind receives
    // a non-null view, and that binding is created as part of this constructor.
    this.toolbarLayout = ToolbarLayoutBinding.bind(rootView.findViewById(R.id.toolbar_layout));
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermiusPremiumFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to build layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermiusPremiumFeaturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent for layout params but not attached. addView runs only when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_termius_premium_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermiusPremiumFeaturesBinding bind(@NonNull View rootView) {
    // Ids are checked in alphabetical order of their names, so with several missing the earliest
    // in that order is reported; for example, buy_subscription_buttons_flow is reported before
    // title_text.
    if (rootView.findViewById(R.id.buy_subscription_buttons_flow) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.buy_subscription_buttons_flow)));
    }
    if (rootView.findViewById(R.id.description_text) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.description_text)));
    }
    if (rootView.findViewById(R.id.discount_label) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.discount_label)));
    }
    if (rootView.findViewById(R.id.features_list) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.features_list)));
    }
    if (rootView.findViewById(R.id.monthly_subscription_button) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.monthly_subscription_button)));
    }
    if (rootView.findViewById(R.id.title_text) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.title_text)));
    }
    if (rootView.findViewById(R.id.toolbar_layout) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.toolbar_layout)));
    }
    if (rootView.findViewById(R.id.try_for_free_button) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.try_for_free_button)));
    }
    if (rootView.findViewById(R.id.yearly_subscription_button) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.yearly_subscription_button)));
    }
    // The cast throws a ClassCastException if the layout's root is anything other than a
    // LinearLayout.
    return new ActivityTermiusPremiumFeaturesBinding((LinearLayout) rootView);
  }
}
