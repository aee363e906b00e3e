/*
 * Wraps plan_card. inflate builds the card, bind checks six required views, and the constructor
 * stores those six plus the optional priceView. The root stays a plain View, so no cast is made.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

/**
 * Binds plan_card: the Pro plan card, with its buy buttons, trial button and annual price; priceView is optional.
 */
public final class PlanCardBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton buyMonthlyButton;

  @NonNull
  public final MaterialButton buyYearlyButton;

  @NonNull
  public final TextView annuallyPriceLabel;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final MaterialButton tryForFreeButton;

  @NonNull
  public final TextView recommendedLabel;

  /**
   * This is the only nullable field. price_description is not in bind's required list, so a layout
   * without it still binds and this field is null; callers must check it before use.
   */
  @Nullable
  public final TextView priceView;

  private PlanCardBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.buyMonthlyButton = rootView.findViewById(R.id.buy_monthly_button);
    this.buyYearlyButton = rootView.findViewById(R.id.buy_yearly_button);
    this.annuallyPriceLabel = rootView.findViewById(R.id.annually_price);
    this.discountLabel = rootView.findViewById(R.id.discount_label);
    this.tryForFreeButton = rootView.findViewById(R.id.try_for_free_button);
    this.recommendedLabel = rootView.findViewById(R.id.recommended_label);
    // findViewById returns null when the ID is absent, and unlike the six fields above, nothing
    // earlier guarantees that this one exists.
    this.priceView = rootView.findViewById(R.id.price_description);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.plan_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanCardBinding bind(@NonNull View rootView) {
    // The six IDs are checked in order, and the first absent one is named in the
    // NullPointerException. For example, a card without recommended_label passes the other five
    // checks and fails on the sixth.
    int[] required = {R.id.buy_monthly_button, R.id.buy_yearly_button, R.id.annually_price, R.id.discount_label, R.id.try_for_free_button, R.id.recommended_label};
    for (int id : required) {
      if (rootView.findViewById(id) == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(id)));
      }
    }
    return new PlanCardBinding(rootView);
  }
}
