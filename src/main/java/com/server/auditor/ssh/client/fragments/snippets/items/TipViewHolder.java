/*
 * Shows a hint row's text in its header view and forwards taps on the row's clickable area to the
 * listener, identified by the row's adapter position.
 */
package com.server.auditor.ssh.client.fragments.snippets.items;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ViewIds;
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupInteractListener;
import com.server.auditor.ssh.client.fragments.viewholders.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class TipViewHolder extends BaseViewHolder<TipContainer> {
    public TipViewHolder(View itemView, final HostGroupInteractListener interactListener) {
        super(itemView);

        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(interactListener, "interactListener");


        // Set once per holder; the position is read at tap time, so rebinding the holder to
        // another row needs no new listener.
        itemView.findViewById(R.id.clickable_layout).setOnClickListener(view -> onItemClick(this, interactListener, view));
    }


    @Override
    public void bind(final TipContainer item, boolean selected) {
        Intrinsics.checkNotNullParameter(item, "item");
        AppCompatTextView headerText = this.itemView.findViewById(ViewIds.header_text);

        headerText.setText(item.getTipTitle());
    }


    private static final void onItemClick(TipViewHolder holder, HostGroupInteractListener interactListener, View it) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(interactListener, "$interactListener");

        int position = holder.getBindingAdapterPosition();
        // A value of -1 means the row is not bound or is mid-layout, so the tap is not reported.
        if (position >= 0) {
            // the result callback has nothing to do here
            interactListener.onItemClick(position, (checked, id) -> { });
        }
    }

}
