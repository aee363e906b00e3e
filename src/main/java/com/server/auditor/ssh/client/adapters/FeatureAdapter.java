/*
 * Feeds a RecyclerView from a flat list of Feature entries, where FeatureGroup entries are drawn
 * as headers through InfoViewHolder and FeatureItem entries as rows through FeatureViewHolder.
 * getItemViewType maps each entry to a type code, onCreateViewHolder inflates the layout for that
 * code, and onBindViewHolder hands the entry to the created holder. The list is only ever replaced
 * as a whole, through setFeatures.
 */
package com.server.auditor.ssh.client.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.binding.GroupItemBinding;
import com.server.auditor.ssh.client.binding.PlanOverviewFeatureRowBinding;
import com.server.auditor.ssh.client.fragments.viewholders.BaseViewHolder;
import com.server.auditor.ssh.client.fragments.viewholders.FeatureViewHolder;
import com.server.auditor.ssh.client.fragments.viewholders.InfoViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureAdapter extends RecyclerView.Adapter<BaseViewHolder<?>> {

    public static final Companion Companion = new Companion(null);

    /**
     * Backing list owned by the adapter; setFeatures copies entries into it, so later changes to
     * the caller's list are not seen here.
     */
    private final ArrayList<Feature> features = new ArrayList<>();

    @Override
    public void onBindViewHolder(BaseViewHolder<?> holder, int position) {
        Object item = features.get(position);
        // A holder and entry only pair up when getItemViewType and onCreateViewHolder agree on the
        // type code; any other combination, such as a FeatureGroup reaching a FeatureViewHolder,
        // throws instead of binding the wrong data.
        if (holder instanceof FeatureViewHolder &&
                item instanceof FeatureItem) {
            ((FeatureViewHolder) holder).bind((FeatureItem) item, false);
        } else if (holder instanceof InfoViewHolder
                && item instanceof FeatureGroup) {
            ((InfoViewHolder) holder).bind((FeatureGroup) item, false);
        } else {
            throw new IllegalArgumentException("Incorrect usage of this adapter class.");
        }
    }

    @Override
    public BaseViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Codes must match getItemViewType: 0 gives a group header and 1 gives a feature row; any
        // other code throws.
        switch (viewType) {
            case 0:
                return new InfoViewHolder(GroupItemBinding.inflate(layoutInflater, parent, false));
            case 1:
                return new FeatureViewHolder(
                        PlanOverviewFeatureRowBinding.inflate(layoutInflater, parent, false));
            default:
                throw new IllegalArgumentException();
        }
    }

    public final void setFeatures(List<? extends Feature> newFeatures) {
        Intrinsics.checkNotNullParameter(newFeatures, "newFeatures");
        features.clear();
        features.addAll(newFeatures);
        // Reports the whole data set as changed, so every visible row is rebound even if only one
        // entry differs.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    @Override
    public int getItemViewType(int position) {
        Feature feature = features.get(position);
        if(feature instanceof FeatureGroup){
            return 0;
        } else if(feature instanceof FeatureItem){
            return 1;
        }

        // Reached only for a Feature that is neither a FeatureGroup nor a FeatureItem.
        throw new NoWhenBranchMatchedException();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
