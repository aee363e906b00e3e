/*
 * Maps the snippets table to SnippetDBModel and looks a snippet up by its title among the rows
 * that are not deleted.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.server.auditor.ssh.client.database.models.DbModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;

import java.util.List;

public class SnippetDBAdapter extends DbAdapterAbstract<SnippetDBModel> {

    public SnippetDBAdapter(SQLiteOpenHelper dbHelper) {
        super(dbHelper, "snippets");
    }

    /** The snippet, not deleted, whose title is the label; null if there is none. */
    public SnippetDBModel getDBItemByLabel(String label) {
        // Titles are not unique in the schema. With several matches, the row with the lowest _id
        // wins, since query orders by _id.
        List<SnippetDBModel> items = query("title=? AND status!=?", new String[]{label, String.valueOf(DbModel.STATUS_DELETED)});
        return items.isEmpty() ? null : items.get(0);
    }

    @Override
    protected void putValues(SnippetDBModel item, ContentValues values) {
        values.put("title", item.getTitle());
        values.put("expression", item.getExpression());
        // The flag is stored in an INTEGER column with a default of 0 and is read back below as
        // true for any non-zero value.
        values.put("close_after_run", item.getCloseAfterRunDefault());
        values.put("package_id", item.getPackageId());
    }

    @Override
    protected SnippetDBModel createItem(Cursor cursor) {
        SnippetDBModel snippet = new SnippetDBModel(getString(cursor, "title"), getString(cursor, "expression"),
                cursor.getInt(cursor.getColumnIndexOrThrow("close_after_run")) != 0);
        // A NULL package_id stays null rather than becoming 0.
        snippet.setPackageId(getLong(cursor, "package_id"));
        return snippet;
    }
}
