/*
 * Empty-state row whose clickable layout forwards taps to the interaction listener with the
 * holder's current adapter position. The anonymous click listener set in the constructor calls
 * handleClick, which checks the position before calling onItemClick. The selection callback it
 * passes ignores its arguments, and bind only checks its item.
 */
package com.server.auditor.ssh.client.fragments.viewholders;

import android.view.View;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.hostngroups.EmptyStateItem;
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupInteractListener;

import kotlin.jvm.internal.Intrinsics;

public final class HostItemViewHolder2 extends BaseViewHolder<EmptyStateItem> {
    public HostItemViewHolder2(View itemView, HostGroupInteractListener interactListener) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(interactListener, "interactListener");
        // The lookup by id runs once, so the layout must contain a view with that id or this call
        // fails with a null reference.
        itemView.findViewById(R.id.clickable_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HostItemViewHolder2.handleClick(HostItemViewHolder2.this, interactListener, view);
            }
        });
    }

    @Override
    public void bind(EmptyStateItem item, boolean isMultiSelectOn) {
        Intrinsics.checkNotNullParameter(item, "item");
    }

    private static final void handleClick(HostItemViewHolder2 holder, HostGroupInteractListener interactListener, View view) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(interactListener, "$interactListener");
        // A negative value from getAdapterPosition() drops the click without calling the listener.
        int position = holder.getAdapterPosition();
        if (position >= 0) {
            // The lambda passes its flag and id to a method that does nothing with them.
            interactListener.onItemClick(position, (selected, id) -> noOpSelection(selected, id));
        }
    }

    /**
     * Empty body; the row takes no action on a selection result.
     */
    private static final void noOpSelection(boolean selected, long id) {
    }
}
