/*
 * Maps the hosts table's own columns to HostDBModel and offers two lists filtered by group_id,
 * both without deleted rows. The root list wraps each row in a Host. The per-group list returns
 * the stored models, which SharedGroupInfo counts.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.server.auditor.ssh.client.database.models.DbModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.models.Host;

import java.util.ArrayList;
import java.util.List;

public class HostsDBAdapter extends DbAdapterAbstract<HostDBModel> {

    public HostsDBAdapter(SQLiteOpenHelper dbHelper) {
        super(dbHelper, "hosts");
    }

    /** The hosts of the root list: those in no group. */
    public List<Host> getItemsForBaseAdapter() {
        List<Host> hosts = new ArrayList<>();
        // IS NULL is used because an equality test against NULL matches no row in SQL.
        for (HostDBModel model : query("group_id IS NULL AND status!=?", new String[]{String.valueOf(DbModel.STATUS_DELETED)})) {
            hosts.add(new Host(model));
        }
        return hosts;
    }

    public List<HostDBModel> getItemsListByGroupId(Long groupId) {
        // As in the groups adapter, a null groupId is bound as the text "null" and matches no
        // host. Ungrouped hosts come from getItemsForBaseAdapter instead.
        return query("group_id=? AND status!=?",
                new String[]{String.valueOf(groupId), String.valueOf(DbModel.STATUS_DELETED)});
    }

    @Override
    protected void putValues(HostDBModel item, ContentValues values) {
        values.put("label", item.getLabel());
        values.put("address", item.getAddress());
        values.put("group_id", item.getGroupId());
        values.put("ssh_config_id", item.getSshConfigId());
        values.put("telnet_config_id", item.getTelnetConfigId());
        values.put("content", item.getContent());
        values.put("local_config_id", item.getLocalConfigId());
    }

    @Override
    protected HostDBModel createItem(Cursor cursor) {
        // Label and address go through the constructor. The nullable ids are set afterwards, so a
        // NULL column stays null.
        HostDBModel host = new HostDBModel(getString(cursor, "label"), getString(cursor, "address"));
        host.setGroupId(getLong(cursor, "group_id"));
        host.setSshConfigId(getLong(cursor, "ssh_config_id"));
        host.setTelnetConfigId(getLong(cursor, "telnet_config_id"));
        host.setContent(getString(cursor, "content"));
        host.setLocalConfigId(getLong(cursor, "local_config_id"));
        return host;
    }
}
