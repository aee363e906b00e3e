package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.server.auditor.ssh.client.database.models.SshKeyDBModel;

public class SshKeyDBAdapter extends DbAdapterAbstract<SshKeyDBModel> {

    public SshKeyDBAdapter(SQLiteOpenHelper dbHelper) {
        super(dbHelper, "ssh_keys");
    }

    @Override
    protected void putValues(SshKeyDBModel item, ContentValues values) {
        values.put("label", item.getLabel());
    }

    @Override
    protected SshKeyDBModel createItem(Cursor cursor) {
        return new SshKeyDBModel(getString(cursor, "label"));
    }
}
