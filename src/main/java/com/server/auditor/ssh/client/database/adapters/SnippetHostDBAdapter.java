/*
 * Maps the snippet_hosts table, whose rows pair a snippet id with a host id, to
 * SnippetHostDBModel.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.server.auditor.ssh.client.database.models.SnippetHostDBModel;

public class SnippetHostDBAdapter extends DbAdapterAbstract<SnippetHostDBModel> {

    public SnippetHostDBAdapter(SQLiteOpenHelper dbHelper) {
        super(dbHelper, "snippet_hosts");
    }

    @Override
    protected void putValues(SnippetHostDBModel item, ContentValues values) {
        values.put("snippet_id", item.getSnippetId());
        values.put("host_id", item.getHostId());
    }

    @Override
    protected SnippetHostDBModel createItem(Cursor cursor) {
        // Both ids go through getLong, so either may come back null when its column is NULL.
        return new SnippetHostDBModel(getLong(cursor, "snippet_id"), getLong(cursor, "host_id"));
    }
}
