/*
 * Shows a tag row's title in its header text and reports taps on the row's clickable area to the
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

public final class TagViewHolder extends BaseViewHolder<TagContainer> {
    public TagViewHolder(View itemView, final HostGroupInteractListener interactListener) {
        super(itemView);

        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(interactListener, "interactListener");


        // Registered once per holder; the handler looks up the position when tapped, so it still
        // points at the right row after the holder is reused.
        itemView.findViewById(R.id.clickable_layout).setOnClickListener(view -> onItemClick(this, interactListener, view));
    }

    @Override
    public void bind(final TagContainer item, boolean selected) {
        Intrinsics.checkNotNullParameter(item, "item");
        AppCompatTextView headerText = this.itemView.findViewById(ViewIds.header_text);

        headerText.setText(item.getTagTitle());
    }


    private static final void onItemClick(TagViewHolder holder, HostGroupInteractListener interactListener, View it) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(interactListener, "$interactListener");

        // Unbound rows and rows with a pending layout change report -1 here, and such taps are
        // skipped.
        int position = holder.getBindingAdapterPosition();
        if (position >= 0) {
            // the result callback has nothing to do here
            interactListener.onItemClick(position, (checked, id) -> { });
        }
    }
}
