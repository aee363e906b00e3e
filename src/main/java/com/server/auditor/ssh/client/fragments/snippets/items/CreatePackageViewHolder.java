/*
 * Shows a create-package row's name in its header text and reports taps on the row's clickable
 * area to the listener, identified by adapter position.
 */
package com.server.auditor.ssh.client.fragments.snippets.items;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ViewIds;
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupInteractListener;
import com.server.auditor.ssh.client.fragments.viewholders.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class CreatePackageViewHolder extends BaseViewHolder<CreatePackageContainer> {
    public CreatePackageViewHolder(View itemView, final HostGroupInteractListener interactListener) {
        super(itemView);

        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(interactListener, "interactListener");


        // The listener is attached once per holder, and the position is read only at tap time, so
        // it stays correct after the holder is rebound to another row.
        itemView.findViewById(R.id.clickable_layout).setOnClickListener(view -> onItemClick(this, interactListener, view));
    }


    @Override
    public void bind(final CreatePackageContainer item, boolean selected) {
        Intrinsics.checkNotNullParameter(item, "item");
        AppCompatTextView headerText = this.itemView.findViewById(ViewIds.header_text);

        headerText.setText(item.getPackageName());
    }


    private static final void onItemClick(CreatePackageViewHolder holder, HostGroupInteractListener interactListener, View it) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(interactListener, "$interactListener");

        // getBindingAdapterPosition returns -1 while the row is unbound or waiting on a layout
        // change, and such taps are dropped rather than reported with a stale index.
        int position = holder.getBindingAdapterPosition();
        if (position >= 0) {
            // the result callback has nothing to do here
            interactListener.onItemClick(position, (checked, id) -> { });
        }

    }

}
