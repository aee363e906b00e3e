/*
 * Creates the SQLite schema on first open: nine tables, each beginning with the same synced
 * columns and then adding its own. The table and column names written here are the ones the
 * DbAdapterAbstract subclasses read and write, so a rename must be made in both places. The helper
 * also answers whether any row of six of the tables has a given status.
 */
package com.server.auditor.ssh.client.database;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The app's one SQLite database: a table for each kind of record the adapters keep. */
public class DbHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "app.db";
    private static final int DATABASE_VERSION = 1;

    /** Columns every synced table has: local id, server id, last change and sync status. */
    private static final String SYNCED = "_id INTEGER PRIMARY KEY AUTOINCREMENT, id_on_server INTEGER, "
            + "updated_at TEXT, status INTEGER NOT NULL DEFAULT 0, shared INTEGER NOT NULL DEFAULT 0, ";

    public DbHelper(Context context) {
        // This opens app.db with no cursor factory. SQLiteOpenHelper creates or opens the file
        // only on the first getReadableDatabase or getWritableDatabase call, and that is when
        // onCreate runs.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each CREATE appends SYNCED, which ends in a comma, so every table must list at least one
        // column of its own after it.
        db.execSQL("CREATE TABLE groups (" + SYNCED + "title TEXT, parent_group_id INTEGER, "
                + "ssh_config_id INTEGER, telnet_config_id INTEGER, content TEXT)");
        db.execSQL("CREATE TABLE hosts (" + SYNCED + "label TEXT, address TEXT, group_id INTEGER, "
                + "ssh_config_id INTEGER, telnet_config_id INTEGER, content TEXT, local_config_id INTEGER)");
        db.execSQL("CREATE TABLE identities (" + SYNCED + "ssh_key_id INTEGER)");
        db.execSQL("CREATE TABLE ssh_keys (" + SYNCED + "label TEXT, passphrase TEXT, private_key TEXT, "
                + "public_key TEXT, biometric_alias TEXT)");
        db.execSQL("CREATE TABLE snippets (" + SYNCED + "title TEXT, expression TEXT, "
                + "close_after_run INTEGER NOT NULL DEFAULT 0, package_id INTEGER)");
        db.execSQL("CREATE TABLE completions (" + SYNCED + "command TEXT)");
        db.execSQL("CREATE TABLE snippet_packages (" + SYNCED + "label TEXT)");
        db.execSQL("CREATE TABLE snippet_hosts (" + SYNCED + "snippet_id INTEGER, host_id INTEGER)");
        db.execSQL("CREATE TABLE port_forwarding_rules (" + SYNCED + "type TEXT, host_id INTEGER, "
                + "local_port INTEGER, bound_address TEXT, host TEXT, remote_port INTEGER, label TEXT)");
    }

    /** Whether a record of any table has the sync status. */
    public boolean hasItemsWithStatus(int status) {
        // Only these six tables are checked, not completions, snippet_hosts or
        // port_forwarding_rules. The status is bound as a string argument, and the loop stops at
        // the first table with a matching row.
        for (String table : new String[]{"groups", "hosts", "identities", "ssh_keys", "snippets", "snippet_packages"}) {
            if (DatabaseUtils.queryNumEntries(getReadableDatabase(), table, "status=?",
                    new String[]{String.valueOf(status)}) > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
