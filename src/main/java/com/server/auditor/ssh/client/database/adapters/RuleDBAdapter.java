/*
 * Maps port forwarding rules to and from RuleDBModel, storing the type, host, ports, bound address
 * and label in the table's own columns.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.server.auditor.ssh.client.database.models.RuleDBModel;

/** The port-forwarding rules table. */
public class RuleDBAdapter extends DbAdapterAbstract<RuleDBModel> {

    public RuleDBAdapter(SQLiteOpenHelper dbHelper) {
        super(dbHelper, "port_forwarding_rules");
    }

    @Override
    protected void putValues(RuleDBModel item, ContentValues values) {
        values.put("type", item.getType());
        values.put("host_id", item.getHostId());
        values.put("local_port", item.getLocalPort());
        values.put("bound_address", item.getBoundAddress());
        values.put("host", item.getHost());
        values.put("remote_port", item.getRemotePort());
        values.put("label", item.getLabel());
    }

    @Override
    protected RuleDBModel createItem(Cursor cursor) {
        // remote_port may be NULL and is converted to an int only when present, so a rule without
        // one reads back with a null remote port.
        Long remotePort = getLong(cursor, "remote_port");
        // The argument order must match the RuleDBModel constructor: type, host id, local port,
        // bound address, host, remote port, label.
        return new RuleDBModel(getString(cursor, "type"), getLong(cursor, "host_id"),
                getLong(cursor, "local_port").intValue(), getString(cursor, "bound_address"),
                getString(cursor, "host"), remotePort == null ? null : remotePort.intValue(),
                getString(cursor, "label"));
    }
}
