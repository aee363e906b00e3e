/*
 * Binds an already inflated horizontal_card view: bind checks its four views and the constructor
 * stores them. There is no inflate method, so the caller supplies the tree, and that tree can have
 * any root type.
 */
package com.server.auditor.ssh.client.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

/**
 * Binds horizontal_card: the wide Pro plan card of tablets, with its price and buy buttons.
 */
public final class HorizontalCardBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton buyMonthlyButton;

  @NonNull
  public final MaterialButton buyYearlyButton;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView discountLabel;

  private HorizontalCardBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.buyMonthlyButton = rootView.findViewById(R.id.buy_monthly_button);
    this.buyYearlyButton = rootView.findViewById(R.id.buy_yearly_button);
    // priceLabel reads the ID annually_price, the same ID that PlanCardBinding stores as
    // annuallyPriceLabel.
    this.priceLabel = rootView.findViewById(R.id.annually_price);
    this.discountLabel = rootView.findViewById(R.id.discount_label);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalCardBinding bind(@NonNull View rootView) {
    // All four IDs must be present. The first missing one, in this order, is named in the
    // exception.
    int[] required = {R.id.buy_monthly_button, R.id.buy_yearly_button, R.id.annually_price, R.id.discount_label};
    for (int id : required) {
      if (rootView.findViewById(id) == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(id)));
      }
    }
    return new HorizontalCardBinding(rootView);
  }
}
