/*
 * Maps the snippet_packages table, whose one own column is label, to SnippetPackageDBModel and
 * finds packages by label.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.server.auditor.ssh.client.database.models.DbModel;
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;

import java.util.List;

public class SnippetPackageDBAdapter extends DbAdapterAbstract<SnippetPackageDBModel> {

    public SnippetPackageDBAdapter(SQLiteOpenHelper dbHelper) {
        super(dbHelper, "snippet_packages");
    }

    /** The packages, not deleted, whose label is the given one. */
    public List<SnippetPackageDBModel> getItemsByLabel(String label) {
        // This returns every non-deleted match in _id order, or an empty list when there is none.
        // Labels are not unique in the schema, so the list can hold more than one package.
        return query("label=? AND status!=?", new String[]{label, String.valueOf(DbModel.STATUS_DELETED)});
    }

    @Override
    protected void putValues(SnippetPackageDBModel item, ContentValues values) {
        values.put("label", item.getLabel());
    }

    @Override
    protected SnippetPackageDBModel createItem(Cursor cursor) {
        return new SnippetPackageDBModel(getString(cursor, "label"));
    }
}
