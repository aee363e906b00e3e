/*
 * Binds a package row, putting the label in the header and a plural snippet count in the footer.
 * Taps on the row's clickable area go to the listener with the row's adapter position. Views are
 * looked up on each bind rather than kept in fields.
 */
package com.server.auditor.ssh.client.fragments.snippets.items;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ViewIds;
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupInteractListener;
import com.server.auditor.ssh.client.fragments.viewholders.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class PackageViewHolder extends BaseViewHolder<PackageContainer> {
    public PackageViewHolder(View itemView, final HostGroupInteractListener interactListener) {
        super(itemView);

        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(interactListener, "interactListener");

        // Attached once per holder; the tap handler reads the current position itself, so the
        // listener survives rebinding.
        itemView.findViewById(R.id.clickable_layout).setOnClickListener(view -> onItemClick(this, interactListener, view));
    }


    @Override
    public void bind(final PackageContainer item, boolean selected) {
        Intrinsics.checkNotNullParameter(item, "item");

        item.getPackageItem().isShared();
        ((TextView)this.itemView.findViewById(ViewIds.header_text)).setText(item.getPackageItem().getLabel());

        Resources resources = this.itemView.getContext().getResources();
        int pluralsId = R.plurals.packages_footer_plurals;

        // The count picks the plural form and is also the format argument, so a package with 1
        // snippet uses the singular form with 1 in the text.
        int count = item.getPackageItem().getSnippetsCount();
        String packagesFooterText = resources.getQuantityString(pluralsId, count, item.getPackageItem().getSnippetsCount());

        // Throws if the resource lookup gave null, so the footer never receives null text.
        Intrinsics.checkNotNullExpressionValue(packagesFooterText, "itemView.context.resourc\u2026m.snippetsCount\n        )");

        ((AppCompatTextView)this.itemView.findViewById(ViewIds.footer_text)).setText(packagesFooterText);
    }

    private static final void onItemClick(PackageViewHolder holder, HostGroupInteractListener interactListener, View it) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(interactListener, "$interactListener");

        // A position of -1 means the row is unbound or mid-layout, so the tap is ignored instead
        // of reporting a wrong index.
        int position = holder.getBindingAdapterPosition();
        if (position >= 0) {
            // the result callback has nothing to do here
            interactListener.onItemClick(position, (checked, id) -> { });
        }
    }
}
