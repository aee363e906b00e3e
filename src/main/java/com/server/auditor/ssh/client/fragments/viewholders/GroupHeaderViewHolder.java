/*
 * Header row of a list that writes the item's title into the header text view on each bind. It can
 * also pass drag events on the whole row to a listener.
 */
package com.server.auditor.ssh.client.fragments.viewholders;

import android.view.View;
import android.widget.TextView;

import com.server.auditor.ssh.client.ViewIds;
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupHeaderItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GroupHeaderViewHolder extends BaseViewHolder<HostGroupHeaderItem> {

    @Override
    public void bind(HostGroupHeaderItem item, boolean isMultiSelectOn) {
        Intrinsics.checkNotNullParameter(item, "item");
        ((TextView) this.itemView.findViewById(ViewIds.header_text)).setText(item.getTitle());
    }

    public GroupHeaderViewHolder(View itemView, View.OnDragListener onDragListener) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // A null listener, as the defaults constructor may pass, leaves the row with no drag
        // handler.
        itemView.setOnDragListener(onDragListener);
    }

    // Default-arguments constructor: bit 2 of the mask means no drag listener was passed.
    public GroupHeaderViewHolder(View itemView, View.OnDragListener onDragListener, int defaultsMask, DefaultConstructorMarker marker) {
        // Any mask with that bit set, such as 2 or 3, drops the given listener; a mask of 0 or 1
        // keeps it.
        this(itemView, (defaultsMask & 2) != 0 ? null : onDragListener);
    }
}
