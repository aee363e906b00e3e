/*
 * Binds one connection row in the SFTP list and reports taps to the interaction listener by the
 * row's current position. The click handler is installed once, in the constructor. Each bind only
 * updates the header text.
 */
package com.server.auditor.ssh.client.fragments.viewholders;

import com.server.auditor.ssh.client.binding.BucketsRecyclerItemBinding;
import com.server.auditor.ssh.client.fragments.hostngroups.ConnectionItem;
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupInteractListener;

/** A connection row of the SFTP list: its label; a tap is forwarded with the row position. */
public final class HostItemViewHolder extends BaseViewHolder<ConnectionItem> {

    private final BucketsRecyclerItemBinding binding;

    public HostItemViewHolder(BucketsRecyclerItemBinding binding, HostGroupInteractListener interactListener) {
        super(binding.getRoot());
        this.binding = binding;
        binding.clickableLayout.setOnClickListener(view -> {
            // The position is read when the tap happens, not when the row was bound, so a recycled
            // row reports its current place.
            int position = getAdapterPosition();
            // A negative position means the row has no adapter position at the moment. Such taps
            // are dropped.
            if (position >= 0) {
                // The listener is handed a checked-change callback that does nothing, because this
                // row has no checked state.
                interactListener.onItemClick(position, (checked, id) -> { });
            }
        });
    }

    @Override
    public void bind(ConnectionItem item, boolean isMultiSelectOn) {
        // isMultiSelectOn is ignored; only the label is shown.
        binding.headerText.setText(item.getConnection().getLabel());
    }
}
