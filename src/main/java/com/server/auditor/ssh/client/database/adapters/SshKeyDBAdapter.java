/*
 * Maps the ssh_keys table, with its label, passphrase, private key, public key and biometric
 * alias, to SshKeyDBModel. It also looks keys up by label among the rows that are not deleted.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.server.auditor.ssh.client.database.models.DbModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;

import java.util.List;

public class SshKeyDBAdapter extends DbAdapterAbstract<SshKeyDBModel> {

    public SshKeyDBAdapter(SQLiteOpenHelper dbHelper) {
        super(dbHelper, "ssh_keys");
    }

    /** The key with this title that is not deleted, or null. */
    public SshKeyDBModel getItemByLabel(String label) {
        // Labels are not unique in the schema. Of several live keys with one label, the one with
        // the lowest _id is returned.
        List<SshKeyDBModel> items = query("label=? AND status!=?", new String[]{label, String.valueOf(DbModel.STATUS_DELETED)});
        return items.isEmpty() ? null : items.get(0);
    }

    public boolean isSshKeyExists(String label) {
        // This is true only for a key that is not deleted, so a deleted key's label counts as
        // free.
        return getItemByLabel(label) != null;
    }

    @Override
    protected void putValues(SshKeyDBModel item, ContentValues values) {
        values.put("label", item.getLabel());
        values.put("passphrase", item.getPassphrase());
        values.put("private_key", item.getPrivateKey());
        values.put("public_key", item.getPublicKey());
        values.put("biometric_alias", item.getBiometricAlias());
    }

    @Override
    protected SshKeyDBModel createItem(Cursor cursor) {
        SshKeyDBModel key = new SshKeyDBModel(getString(cursor, "label"), getString(cursor, "passphrase"),
                getString(cursor, "private_key"), getString(cursor, "public_key"));
        key.setBiometricAlias(getString(cursor, "biometric_alias"));
        return key;
    }
}
