/*
 * Shows a list of ListItem entries in a RecyclerView with stable ids. Each position's view type
 * comes from the item itself, and only ConnectionItem rows get a view holder, built from
 * BucketsRecyclerItemBinding and wired to the shared interaction listener. Stable ids depend on
 * the item's class: headers, hosts and groups derive theirs from content, and the other types each
 * use one fixed value.
 */
package com.server.auditor.ssh.client.navigation.sftp;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.fragments.hostngroups.EmptyStateItem;
import com.server.auditor.ssh.client.fragments.hostngroups.GroupItem;
import com.server.auditor.ssh.client.fragments.hostngroups.SearchItem;
import com.server.auditor.ssh.client.fragments.hostngroups.ConnectionItem;
import com.server.auditor.ssh.client.fragments.hostngroups.AddHostItem;
import com.server.auditor.ssh.client.fragments.hostngroups.ListItem;
import com.server.auditor.ssh.client.fragments.hostngroups.LoadingItem;
import com.server.auditor.ssh.client.fragments.hostngroups.ProgressItem;
import com.server.auditor.ssh.client.fragments.hostngroups.GroupItem2;
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupHeaderItem;
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem;
import com.server.auditor.ssh.client.fragments.hostngroups.FooterItem;
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupInteractListener;
import com.server.auditor.ssh.client.fragments.viewholders.HostItemViewHolder;
import com.server.auditor.ssh.client.fragments.viewholders.BaseViewHolder;
import com.server.auditor.ssh.client.binding.BucketsRecyclerItemBinding;
import com.server.auditor.ssh.client.models.Host;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class SftpListAdapter extends RecyclerView.Adapter<BaseViewHolder<?>> {

    /**
     * Empty holder; it exposes no members.
     */
    public static final Companion Companion = new Companion();

    /**
     * Keeps the caller's list by reference, so changes made to that list show up in getItemCount
     * and in binding.
     */
    private final List<ListItem> containers;

    private final HostGroupInteractListener itemInteractListener;

    /**
     * Prefixing "group" gives a group and a host with the same numeric id different strings. For
     * example, id 5 yields "group5".hashCode(), widened from int to long.
     */
    private final long groupStableId(GroupDBModel item) {
        return ("group" + item.getIdInDatabase()).hashCode();
    }

    /**
     * Same scheme with a "host" prefix; the id comes from Host.getId rather than a database id.
     */
    private final long hostStableId(Host item) {
        return ("host" + item.getId()).hashCode();
    }

    public SftpListAdapter(List<? extends ListItem> containerList, HostGroupInteractListener itemInteractListener) {
        super();
        this.containers = (List<ListItem>) containerList;
        this.itemInteractListener = itemInteractListener;
        // Set in the constructor, before any observer is registered, as RecyclerView requires;
        // getItemId then lets RecyclerView match rows across updates.
        this.setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<?> holder, int position) {
        // Only a HostItemViewHolder paired with a ConnectionItem gets bound; any other combination
        // leaves the holder's views as they were.
        ListItem item = this.containers.get(position);
        if (holder instanceof HostItemViewHolder) {
            if (item instanceof ConnectionItem) {
                ((HostItemViewHolder) holder).bind((ConnectionItem) item, false);
            }
        }
    }

    @Override
    public BaseViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            // The viewType argument is the value getItemViewType returned, which is the item's own
            // getViewType.
            case ConnectionItem.VIEW_TYPE: {
                BucketsRecyclerItemBinding binding = BucketsRecyclerItemBinding.inflate(layoutInflater, parent, false);
                return new HostItemViewHolder(binding, this.itemInteractListener);
            }
        }

        // Any view type other than ConnectionItem.VIEW_TYPE throws.
        throw new IllegalArgumentException("Unsupported view type");
    }

    @Override
    public int getItemCount() {
        return this.containers.size();
    }

    // Stable ids come from the item's content where it has one, else from a fixed per-type constant
    @Override
    public long getItemId(int position) {
        // The first matching instanceof check decides. Items of the same fixed-id type share one
        // id, so two of them in one list cannot be told apart by id.
        ListItem item = this.containers.get(position);
        if (item instanceof HostGroupHeaderItem) {
            // Two headers with the same title get the same id.
            return ((HostGroupHeaderItem) item).getTitle().hashCode();
        } else if (item instanceof HostItem) {
            return this.hostStableId(((HostItem) item).getHost());
        } else if (item instanceof GroupItem2) {
            return this.groupStableId(((GroupItem2) item).getGroupModel());
        } else if (item instanceof LoadingItem) {
            return -1197048623;
        } else if (item instanceof GroupItem) {
            return -1269225155;
        } else if (item instanceof ProgressItem) {
            return -24729511;
        } else if (item instanceof SearchItem) {
            return -588233312;
        } else if (item instanceof EmptyStateItem) {
            return -2100243368;
        } else if (item instanceof AddHostItem) {
            return -1835128414;
        } else if (item instanceof ConnectionItem) {
            return -387919065;
        } else if (item instanceof FooterItem) {
            return 131480711;
        } else {
            // A ListItem of a type not checked above throws instead of returning an id.
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the type from the item at this position, so the list and the view types stay in
        // step.
        return this.containers.get(position).getViewType();
    }

    public static final class Companion {

       /**
        * Private, so the static Companion field is the only instance.
        */
       private Companion() { }
    }
}
