/*
 * Binds a feature group heading by copying the group title and the two plan column titles from the
 * item into three text views of the binding.
 */
package com.server.auditor.ssh.client.fragments.viewholders;

import com.server.auditor.ssh.client.binding.GroupItemBinding;
import com.server.auditor.ssh.client.adapters.FeatureGroup;

import kotlin.jvm.internal.Intrinsics;

public final class InfoViewHolder extends BaseViewHolder<FeatureGroup> {
    private final GroupItemBinding binding;

    public InfoViewHolder(GroupItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    @Override
    public void bind(FeatureGroup item, boolean isMultiSelectOn) {
        Intrinsics.checkNotNullParameter(item, "item");
        // All three texts are set on every bind, so a recycled view keeps none of a previous
        // group's titles.
        this.binding.groupTitle.setText(item.getTitle());
        this.binding.hobbyPlanTitle.setText(item.getHobbyTitle());
        this.binding.proPlanTitle.setText(item.getProTitle());
    }
}
