/*
 * Sets a single click handler on the row view that reports the binding-adapter position. Binding
 * goes through bindItem, which subclasses supply.
 */
package com.server.auditor.ssh.client.fragments.viewholders;

import android.view.View;

import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupInteractListener;

/** A snippet or package row: a tap reports the row's position to the listener. */
public abstract class SnippetItemViewHolder<T> extends BaseViewHolder<T> {

    public SnippetItemViewHolder(View itemView, HostGroupInteractListener interactListener) {
        super(itemView);
        itemView.setOnClickListener(view -> {
            // The position is taken at tap time, so a moved or recycled row reports where it is
            // now.
            int position = getBindingAdapterPosition();
            // Taps on a row without a valid position are ignored.
            if (position >= 0) {
                interactListener.onItemClick(position, (checked, id) -> { });
            }
        });
    }

    @Override
    public void bind(T item, boolean isMultiSelectOn) {
        // The multi-select flag reaches subclasses as their "selected" argument.
        bindItem(item, isMultiSelectOn);
    }

    protected abstract void bindItem(T item, boolean selected);
}
