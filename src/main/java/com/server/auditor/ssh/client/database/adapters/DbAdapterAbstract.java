/*
 * Gives every table adapter the same insert, update and query code, so subclasses supply only
 * their own columns. Writes go through toContentValues, which puts the common synced columns and
 * then calls putValues. Reads go through query, which asks createItem for the table's columns and
 * then sets the common fields from the same cursor row. Rows always come back in _id order.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.server.auditor.ssh.client.database.models.DbModel;

import java.util.ArrayList;
import java.util.List;

/** Reads and writes one table's records; subclasses map their own columns. */
public abstract class DbAdapterAbstract<T extends DbModel> {

    protected final SQLiteOpenHelper dbHelper;
    private final String table;

    protected DbAdapterAbstract(SQLiteOpenHelper dbHelper, String table) {
        this.dbHelper = dbHelper;
        this.table = table;
    }

    /** The table's own columns, beside the common ones. */
    protected abstract void putValues(T item, ContentValues values);

    protected abstract T createItem(Cursor cursor);

    public long add(T item) {
        // insertOrThrow raises SQLException on failure instead of returning -1, so the item's
        // local id is set only after a real insert.
        long id = dbHelper.getWritableDatabase().insertOrThrow(table, null, toContentValues(item));
        item.setIdInDatabase(id);
        return id;
    }

    public void editByLocalId(long id, T item) {
        // The row is chosen by the id argument, not the item's own local id. _id is not among the
        // values, so it never changes, and nothing happens if no row has that id.
        dbHelper.getWritableDatabase().update(table, toContentValues(item), "_id=?", new String[]{String.valueOf(id)});
    }

    public T getItemByLocalId(long id) {
        // _id is the primary key, so at most one row matches; the result is null when none does.
        List<T> items = query("_id=?", new String[]{String.valueOf(id)});
        return items.isEmpty() ? null : items.get(0);
    }

    public List<T> getItemList(String selection) {
        // The selection is raw SQL with no bound arguments, and a null selection returns every
        // row, deleted ones included.
        return query(selection, null);
    }

    public List<T> getItemListWhichNotDeleted() {
        return query("status!=?", new String[]{String.valueOf(DbModel.STATUS_DELETED)});
    }

    public int getItemsCountWhichNotDeleted() {
        // Every non-deleted row is loaded just to be counted.
        return getItemListWhichNotDeleted().size();
    }

    protected List<T> query(String selection, String[] args) {
        List<T> items = new ArrayList<>();
        // try-with-resources closes the cursor even if createItem throws, and ordering by _id
        // keeps results in insertion order.
        try (Cursor cursor = dbHelper.getReadableDatabase().query(table, null, selection, args, null, null, "_id")) {
            while (cursor.moveToNext()) {
                T item = createItem(cursor);
                item.setIdInDatabase(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                item.setIdOnServer(getLong(cursor, "id_on_server"));
                item.setUpdatedAtTime(getString(cursor, "updated_at"));
                item.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow("status")));
                // SQLite has no boolean type: shared is written from a boolean as 0 or 1 and read
                // back as true for any non-zero value.
                item.setShared(cursor.getInt(cursor.getColumnIndexOrThrow("shared")) != 0);
                items.add(item);
            }
        }
        return items;
    }

    private ContentValues toContentValues(T item) {
        ContentValues values = new ContentValues();
        values.put("id_on_server", item.getIdOnServer());
        values.put("updated_at", item.getUpdatedAtTime());
        values.put("status", item.getStatus());
        values.put("shared", item.isShared());
        putValues(item, values);
        return values;
    }

    protected static Long getLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        // This returns null for a SQL NULL, where Cursor.getLong alone would give 0.
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    protected static String getString(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }
}
