/*
 * Shows the downgrade page of a list and turns a tap on its downgrade button into a call of the
 * callback passed to the constructor. The holder keeps the page binding and the no-argument
 * callback. bind writes no data from its item into the views.
 */
package com.server.auditor.ssh.client.fragments.viewholders;

import android.view.View;

import com.server.auditor.ssh.client.binding.HobbyPlanOverviewPageBinding;
import com.server.auditor.ssh.client.adapters.DowngradeItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DowngradeViewHolder extends BaseViewHolder<DowngradeItem> {
    private final HobbyPlanOverviewPageBinding binding;
    private final Function0<Unit> onDowngradeButtonClick;

    public DowngradeViewHolder(HobbyPlanOverviewPageBinding binding, Function0<Unit> onDowngradeButtonClick) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(onDowngradeButtonClick, "onDowngradeButtonClick");
        this.binding = binding;
        this.onDowngradeButtonClick = onDowngradeButtonClick;
        // The listener is set once, in the constructor rather than in bind, so rebinding a
        // recycled holder never adds a second listener.
        binding.downgradeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DowngradeViewHolder.handleDowngradeClick(DowngradeViewHolder.this, view);
            }
        });
    }

    private static final void handleDowngradeClick(DowngradeViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The callback's Unit result is discarded.
        holder.onDowngradeButtonClick.invoke();
    }

    @Override
    public void bind(DowngradeItem downgradeItem, boolean isMultiSelectOn) {
        // Only the null check runs, and the page keeps its layout content.
        Intrinsics.checkNotNullParameter(downgradeItem, "item");
    }
}
