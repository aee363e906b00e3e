/*
 * Footer row that turns a tap on its container layout into an onItemClick call carrying the
 * holder's adapter position. It takes a generated binding and attaches the click listener to
 * containerLayout directly, with no lookup by id. The selection callback it passes does nothing,
 * and bind writes nothing from the item into the view.
 */
package com.server.auditor.ssh.client.fragments.viewholders;

import android.view.View;

import com.server.auditor.ssh.client.binding.HostCreationContainerBinding;
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupInteractListener;
import com.server.auditor.ssh.client.fragments.hostngroups.FooterItem;

import kotlin.jvm.internal.Intrinsics;

public final class HostGroupViewHolder extends BaseViewHolder<FooterItem> {
    public HostGroupViewHolder(HostCreationContainerBinding binding, HostGroupInteractListener interactListener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(interactListener, "interactListener");
        // Set once in the constructor; the position is fetched only when the tap arrives, so it
        // stays correct after the holder is rebound.
        binding.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HostGroupViewHolder.handleClick(HostGroupViewHolder.this, interactListener, view);
            }
        });
    }

    private static final void handleClick(HostGroupViewHolder holder, HostGroupInteractListener interactListener, View view) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(interactListener, "$interactListener");
        // Only a value of zero or more from getAdapterPosition() reaches the listener; a negative one drops the
        // click.
        int position = holder.getAdapterPosition();
        if (position >= 0) {
            // Both values handed back through this callback are ignored.
            interactListener.onItemClick(position, (selected, id) -> noOpSelection(selected, id));
        }
    }

    @Override
    public void bind(FooterItem item, boolean isMultiSelectOn) {
        // Only the null check runs; the footer's content comes from its layout.
        Intrinsics.checkNotNullParameter(item, "item");
    }

    /**
     * Empty body, so any selection reported for the footer has no effect.
     */
    private static final void noOpSelection(boolean selected, long id) {
    }
}
