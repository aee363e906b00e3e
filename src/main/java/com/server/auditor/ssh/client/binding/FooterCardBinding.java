/*
 * Typed view references bound to an already inflated footer_card view. bind loops over the four
 * required ids and throws a NullPointerException naming the first absent one; then the private
 * constructor looks the views up again.
 */
package com.server.auditor.ssh.client.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

/**
 * Binds footer_card: the plan overview footer with the statistic title and the buy buttons.
 */
public final class FooterCardBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView statisticTitle;

  @NonNull
  public final MaterialButton buyMonthlyButton;

  @NonNull
  public final MaterialButton buyYearlyButton;

  @NonNull
  public final TextView discountLabel;

  private FooterCardBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // statisticTitle is this footer's title_text view; the field name does not follow the id.
    this.statisticTitle = rootView.findViewById(R.id.title_text);
    this.buyMonthlyButton = rootView.findViewById(R.id.buy_monthly_button);
    this.buyYearlyButton = rootView.findViewById(R.id.buy_yearly_button);
    this.discountLabel = rootView.findViewById(R.id.discount_label);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterCardBinding bind(@NonNull View rootView) {
    // Checked in array order: title, monthly button, yearly button, then discount label.
    int[] required = {R.id.title_text, R.id.buy_monthly_button, R.id.buy_yearly_button, R.id.discount_label};
    for (int id : required) {
      if (rootView.findViewById(id) == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(id)));
      }
    }
    return new FooterCardBinding(rootView);
  }
}
