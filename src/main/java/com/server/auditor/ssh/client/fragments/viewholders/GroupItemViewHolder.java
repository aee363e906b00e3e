/*
 * Group row whose clickable layout reports taps to a shared interaction listener by adapter
 * position. The constructor's click listener calls handleClick, which reads the holder's current
 * position and calls onItemClick with a selection callback that does nothing. bind only checks its
 * item and writes nothing into the view.
 */
package com.server.auditor.ssh.client.fragments.viewholders;

import android.view.View;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.hostngroups.GroupItem;
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupInteractListener;

import kotlin.jvm.internal.Intrinsics;

public final class GroupItemViewHolder extends BaseViewHolder<GroupItem> {
    public GroupItemViewHolder(View itemView, HostGroupInteractListener interactListener) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(interactListener, "interactListener");
        // The position is read when the tap happens, not captured here, because the same holder is
        // rebound to other positions as the list recycles rows.
        itemView.findViewById(R.id.clickable_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GroupItemViewHolder.handleClick(GroupItemViewHolder.this, interactListener, view);
            }
        });
    }

    @Override
    public void bind(GroupItem item, boolean isMultiSelectOn) {
        Intrinsics.checkNotNullParameter(item, "item");
    }

    private static final void handleClick(GroupItemViewHolder holder, HostGroupInteractListener interactListener, View view) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(interactListener, "$interactListener");
        // Only a value of zero or more from getAdapterPosition() reaches the listener.
        int position = holder.getAdapterPosition();
        if (position >= 0) {
            // The selection callback given here ignores both the flag and the id it receives.
            interactListener.onItemClick(position, (selected, id) -> noOpSelection(selected, id));
        }
    }

    /**
     * Target of the lambda above, so any selection result reported to this row is dropped.
     */
    private static final void noOpSelection(boolean selected, long id) {
    }
}
