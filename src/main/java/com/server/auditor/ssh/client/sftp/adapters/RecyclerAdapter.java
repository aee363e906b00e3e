/*
 * A base list adapter that holds a sparse map of selected positions. isSelected answers false for
 * any position that was never set.
 */
package com.server.auditor.ssh.client.sftp.adapters;

import android.util.SparseBooleanArray;

import androidx.recyclerview.widget.RecyclerView;

/** A list adapter that keeps which positions are selected. */
public abstract class RecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final SparseBooleanArray selectedPositions = new SparseBooleanArray();

    public boolean isSelected(int position) {
        return selectedPositions.get(position);
    }
}
