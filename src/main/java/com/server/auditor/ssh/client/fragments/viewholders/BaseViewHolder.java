package com.server.auditor.ssh.client.fragments.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list row that shows one item, marked or not while several rows are being picked. */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T item, boolean isMultiSelectOn);
}
