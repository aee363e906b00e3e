/*
 * Maps the identities table, whose one own column is the nullable ssh_key_id, to IdentityDBModel.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.server.auditor.ssh.client.database.models.IdentityDBModel;

public class IdentityDBAdapter extends DbAdapterAbstract<IdentityDBModel> {

    public IdentityDBAdapter(SQLiteOpenHelper dbHelper) {
        super(dbHelper, "identities");
    }

    /** Identities the user sees: those not deleted (every identity here is a visible one). */
    public int getVisibleItemsCountWhichNotDeleted() {
        // This counts exactly what getItemsCountWhichNotDeleted counts: every row whose status is
        // not deleted, found by loading them all.
        return getItemsCountWhichNotDeleted();
    }

    @Override
    protected void putValues(IdentityDBModel item, ContentValues values) {
        values.put("ssh_key_id", item.getSshKeyId());
    }

    @Override
    protected IdentityDBModel createItem(Cursor cursor) {
        IdentityDBModel identity = new IdentityDBModel();
        // A NULL key id stays null rather than becoming 0.
        identity.setSshKeyId(getLong(cursor, "ssh_key_id"));
        return identity;
    }
}
