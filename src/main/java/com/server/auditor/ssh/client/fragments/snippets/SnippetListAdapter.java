/*
 * Shows snippets, packages and text headers in one RecyclerView list, with each row wrapped in a
 * ListItem whose filled field sets its view type: -1 for a header, 0 for a snippet, 1 for a
 * package. onCreateViewHolder builds a holder for that type, onBindViewHolder gives it the row
 * plus the selection state from the base adapter, and getItemId derives stable ids from the same
 * row content. Snippet and package rows share one row layout and the drag listener passed to the
 * constructor. Package rows can also be scaled and faded through animateNormal and animateDimmed.
 */
package com.server.auditor.ssh.client.fragments.snippets;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupInteractListener;
import com.server.auditor.ssh.client.fragments.viewholders.BaseViewHolder;
import com.server.auditor.ssh.client.fragments.viewholders.SnippetItemViewHolder;
import com.server.auditor.ssh.client.fragments.viewholders.TextViewHolder;
import com.server.auditor.ssh.client.models.PackageItem;
import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.sftp.adapters.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SnippetListAdapter extends RecyclerAdapter<BaseViewHolder<SnippetListAdapter.ListItem>> {

    /**
     * Holds a pair of row lists as the plain package-visible fields first and second.
     */
    static class ItemLists {
        List<SnippetListAdapter.ListItem> first;
        List<SnippetListAdapter.ListItem> second;

        ItemLists(List<SnippetListAdapter.ListItem> first, List<SnippetListAdapter.ListItem> second) {
            this.first = first;
            this.second = second;
        }
    }

    private HostGroupInteractListener interactListener;
    /**
     * A group id that callers set and read through the accessors below.
     */
    private long groupId;
    /**
     * Rows in display order; each position indexes straight into this list for type, id and
     * binding.
     */
    private List<ListItem> items = new ArrayList<>();
    private View.OnDragListener dragListener;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long id) {
        groupId = id;
    }

    SnippetListAdapter(List<ListItem> items, HostGroupInteractListener listener, View.OnDragListener dragListener) {
        this.items = items;
        this.interactListener = listener;
        this.dragListener = dragListener;
        // Stable ids make RecyclerView ask getItemId, which hashes row content, so a row keeps its
        // id when rows move and its view can be matched across changes.
        this.setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<ListItem> holder, int position) {
        // The selection flag comes from the base adapter's per-position state, so the holder gets
        // both the row and whether it is currently selected.
        holder.bind(items.get(position), isSelected(position));
    }

    @Override
    public BaseViewHolder<ListItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Both layouts are inflated on every call whatever the view type; the row layout tweaks
        // below matter only to the snippet and package holders.
        ConstraintLayout holder = (ConstraintLayout) inflater.inflate(R.layout.new_hosts_recycler_item, parent, false);
        View headerHolder = inflater.inflate(R.layout.snippets_header, parent, false);
        TextView headerText = (AppCompatTextView) holder.findViewById(R.id.header_text);
        TextView footerText = (AppCompatTextView) holder.findViewById(R.id.footer_text);
        holder.findViewById(R.id.additional_clickable_info).setVisibility(View.GONE);
        // Long titles and footers end in an ellipsis instead of wrapping; the null checks let this
        // work with a row layout that lacks these views.
        if (headerText != null) {
            headerText.setEllipsize(TextUtils.TruncateAt.END);
        }
        if (footerText != null) {
            footerText.setEllipsize(TextUtils.TruncateAt.END);
        }

        BaseViewHolder<ListItem> result = null;
        // viewType comes from getItemViewType, that is from ListItem.getType; any value other than
        // -1, 0 or 1 leaves result null.
        switch (viewType) {
            case -1:
                result = new HeaderViewHolder(headerHolder);
                break;
            case 0:
                result = (new SnippetViewHolder(holder, interactListener, dragListener));
                break;
            case 1:
                result = (new PackageViewHolder(holder, interactListener, dragListener));
                break;
        }
        return result;
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the row type: a header labelled "Tags" gets "Tags".hashCode(), and snippet
        // and package rows hash their model.
        int itemViewType = getItemViewType(position);
        switch(itemViewType) {
            case -1:
                return items.get(position).label.hashCode();
            case 0:
                return items.get(position).snippetItem.hashCode();
            case 1:
            // Type 1 and any other type fall through to the package item.
            default:
                return items.get(position).packageItem.hashCode();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Header row: puts the label into the inherited text view and ignores selection.
     */
    private static class HeaderViewHolder extends TextViewHolder<ListItem> {

        HeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(ListItem item, boolean selected) {
            getTextView().setText(item.label);
        }

    }

    /**
     * Snippet row: title on the header line, script on the footer line, fixed snippet icon; drag
     * events on the row go to the adapter's drag listener.
     */
    public static class SnippetViewHolder extends SnippetItemViewHolder<ListItem> {
        ImageView iconView;
        TextView titleView;
        TextView scriptView;

        SnippetViewHolder(View itemView, HostGroupInteractListener interactListener, View.OnDragListener dragListener) {
            super(itemView, interactListener);
            itemView.setOnDragListener(dragListener);

            iconView = itemView.findViewById(R.id.imageView);
            titleView = itemView.findViewById(R.id.header_text);
            scriptView = itemView.findViewById(R.id.footer_text);
            itemView.findViewById(R.id.additional_clickable_info).setVisibility(View.GONE);
        }

        @Override
        protected void bindItem(ListItem item, boolean selected) {
            SnippetItem snippetItem = item.snippetItem;

            snippetItem.isShared();

            titleView.setText(snippetItem.getTitle());
            scriptView.setText(snippetItem.getScript());
            // When the script equals the title, for example both "uptime", the footer is hidden so
            // the text is not shown twice; the else branch shows it again because holders are
            // reused for other rows.
            if (snippetItem.getScript().equals(snippetItem.getTitle())) {
                scriptView.setVisibility(View.GONE);
            } else {
                scriptView.setVisibility(View.VISIBLE);
            }
            iconView.setImageResource(R.drawable.ic_snippet_oval);
        }

    }

    /**
     * Package row: label plus a snippet-count footer, and a scale-and-alpha highlight driven by
     * setHighlighted.
     */
    public static class PackageViewHolder extends SnippetItemViewHolder<ListItem> {

        ImageView iconView;
        TextView titleView;
        TextView footerView;

        PackageViewHolder(View itemView, HostGroupInteractListener interactListener, View.OnDragListener dragListener) {
            super(itemView, interactListener);
            itemView.setOnDragListener(dragListener);

            iconView = itemView.findViewById(R.id.imageView);
            titleView = itemView.findViewById(R.id.header_text);
            footerView = itemView.findViewById(R.id.footer_text);
        }

        /**
         * Animation settings: 200 ms, a 5 percent enlargement, and scaling about the row's centre.
         */
        private long duration = 200L;

        private float normalScale = 1.0f;
        private float selectedScale = 1.05f;
        /**
         * Last target scale, so the next animation starts where the previous one ended.
         */
        private float scale = normalScale;

        private float restingAlpha = 1f;
        private float selectedAlpha = 1f;

        private float pivot = 0.5f;

        /**
         * fillAfter keeps the end scale after the animation finishes, and recording the target in
         * scale lets the next call start from it.
         */
        private void animateScale(View view, Float from, Float to) {

            ScaleAnimation scaleAnimation = new ScaleAnimation(
                    from, to,
                    from, to,
                    Animation.RELATIVE_TO_SELF, pivot,
                    Animation.RELATIVE_TO_SELF, pivot
            );
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setDuration(duration);

            scale = to;

            view.startAnimation(scaleAnimation);
        }

        /**
         * Exactly 1 returns the row to scale 1.0, animating only if it is not already there; any
         * other value animates to 1.05 and is also applied as alpha. For example, animateDimmed
         * passes 0.8 and gets an enlarged, slightly transparent row, and animateNormal passes 1
         * and restores full opacity and normal size.
         */
        public void setHighlighted(Float highlightSelection) {
            if (highlightSelection == 1f) {
                if (scale != normalScale) {
                    animateScale(itemView, scale, normalScale);
                }
            } else {
                animateScale(itemView, scale, selectedScale);
            }

            itemView.setAlpha(highlightSelection);
        }

        @Override
        public void bindItem(ListItem item, boolean selected) {
            PackageItem packageItem = item.packageItem;

            packageItem.isShared();

            titleView.setText(packageItem.getLabel());
            Resources resources = itemView.getContext().getResources();

            // The count both selects the plural form and fills the format argument, so 3 gives the
            // form for three with 3 in the text.
            String packagesFooterText = resources.getQuantityString(
                    R.plurals.packages_footer_plurals,
                    packageItem.getSnippetsCount(),
                    packageItem.getSnippetsCount()
            );

            footerView.setText(packagesFooterText);

            iconView.setImageResource(R.drawable.ic_package);
        }
    }
    /**
     * 1 restores the row, while 0.8 enlarges it and lowers its alpha.
     */
    public void animateNormal(PackageViewHolder holder) {
        holder.setHighlighted(1f);
    }
    public void animateDimmed(PackageViewHolder holder) {
        holder.setHighlighted(.8f);
    }
    /**
     * One row: each constructor sets exactly one of the three fields, and that field decides the
     * type.
     */
    public static class ListItem {
        SnippetItem snippetItem;
        PackageItem packageItem;
        String label;

        public ListItem(SnippetItem snippetItem) {
            this.snippetItem = snippetItem;
        }

        public ListItem(PackageItem packageItem) {
            this.packageItem = packageItem;
        }

        public ListItem(String label) {
            this.label = label;
        }

        /**
         * Checks run in order snippet, package, label, so an item with neither model counts as a
         * header even when its label is null.
         */
        public int getType() {
            if (snippetItem != null) {
                return 0;
            } else if (packageItem != null) {
                return 1;
            } else {
                return -1;
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof ListItem)) return false;

            ListItem listItem = ((ListItem) obj);
            // Rows are equal when their types match and their snippet or package models are equal;
            // header rows match only when they are the same object, since neither model branch
            // applies to them.
            return this == obj || getType() == listItem.getType() && (
                (snippetItem != null && snippetItem.equals(listItem.snippetItem)) ||
                (packageItem != null && packageItem.equals(listItem.packageItem))
            );
        }

        @Override
        public int hashCode() {
            // Content-based hash for snippet and package rows and identity hash for headers,
            // matching equals.
            if (snippetItem != null) {
                return snippetItem.hashCode();
            } else if (packageItem != null) {
                return packageItem.hashCode();
            }
            return super.hashCode();
        }
    }

}
