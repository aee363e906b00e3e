/*
 * Binds one feature row: the feature name, plus one availability icon for each of two plan
 * columns. Both columns load the same available drawable and tint it separately, one with the
 * theme text colour and one with the accent attribute. A column whose flag is false shows the
 * not-available drawable instead. All three drawables are loaded again on each bind.
 */
package com.server.auditor.ssh.client.fragments.viewholders;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.binding.PlanOverviewFeatureRowBinding;
import com.server.auditor.ssh.client.adapters.FeatureItem;
import com.server.auditor.ssh.client.utils.ThemeUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureViewHolder extends BaseViewHolder<FeatureItem> {
    private final PlanOverviewFeatureRowBinding binding;

    public FeatureViewHolder(PlanOverviewFeatureRowBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    @Override
    public void bind(FeatureItem item, boolean isMultiSelectOn) {
        Intrinsics.checkNotNullParameter(item, "item");
        Context context = this.binding.getRoot().getContext();
        this.binding.featureSectionName.setText(item.getName());
        Drawable hobbyAvailable = ContextCompat.getDrawable(context, R.drawable.ic_feature_available);
        // mutate() gives this copy its own state, so the tint set below does not spread to other
        // holders of the same resource or to the copy loaded next for the other column.
        Drawable hobbyIcon = hobbyAvailable == null ? null : hobbyAvailable.mutate();
        Drawable proAvailable = ContextCompat.getDrawable(context, R.drawable.ic_feature_available);
        Drawable proIcon = proAvailable == null ? null : proAvailable.mutate();
        // This drawable is neither mutated nor tinted, and one instance can be shown in both
        // columns at once.
        Drawable notAvailableIcon = ContextCompat.getDrawable(context, R.drawable.ic_feature_not_available);
        if (hobbyIcon != null) {
            hobbyIcon.setColorFilter(new PorterDuffColorFilter(ThemeUtils.getColorFromAttr(context, android.R.attr.textColor), PorterDuff.Mode.SRC_IN));
        }
        if (proIcon != null) {
            proIcon.setColorFilter(new PorterDuffColorFilter(ThemeUtils.getColorFromAttr(context, R.attr.accentUIColor), PorterDuff.Mode.SRC_IN));
        }
        // If the drawable failed to load, an available feature leaves this image view empty.
        this.binding.hobbyPlanTypeAvailability.setImageDrawable(item.isHobbyAvailable() ? hobbyIcon : notAvailableIcon);
        this.binding.proPlanTypeAvailability.setImageDrawable(item.isProAvailable() ? proIcon : notAvailableIcon);
    }
}
