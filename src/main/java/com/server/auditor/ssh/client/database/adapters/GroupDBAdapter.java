/*
 * Maps the groups table's own columns to GroupDBModel and adds a lookup of a group's child groups.
 * Nullable ids go through getLong, so a missing parent or config stays null instead of becoming 0.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.server.auditor.ssh.client.database.models.DbModel;
import com.server.auditor.ssh.client.database.models.GroupDBModel;

import java.util.List;

public class GroupDBAdapter extends DbAdapterAbstract<GroupDBModel> {

    public GroupDBAdapter(SQLiteOpenHelper dbHelper) {
        super(dbHelper, "groups");
    }

    /** The groups whose parent is the given group. */
    public List<GroupDBModel> getItemsListByGroupId(Long groupId) {
        // Deleted children are left out. A null groupId is bound as the text "null", and
        // parent_group_id=? then matches no row, so top-level groups cannot be listed this way.
        return query("parent_group_id=? AND status!=?",
                new String[]{String.valueOf(groupId), String.valueOf(DbModel.STATUS_DELETED)});
    }

    @Override
    protected void putValues(GroupDBModel item, ContentValues values) {
        values.put("title", item.getTitle());
        values.put("parent_group_id", item.getParentGroupId());
        values.put("ssh_config_id", item.getSshConfigId());
        values.put("telnet_config_id", item.getTelnetConfigId());
        values.put("content", item.getContent());
    }

    @Override
    protected GroupDBModel createItem(Cursor cursor) {
        GroupDBModel group = new GroupDBModel(getString(cursor, "title"));
        group.setParentGroupId(getLong(cursor, "parent_group_id"));
        group.setSshConfigId(getLong(cursor, "ssh_config_id"));
        group.setTelnetConfigId(getLong(cursor, "telnet_config_id"));
        group.setContent(getString(cursor, "content"));
        return group;
    }
}
