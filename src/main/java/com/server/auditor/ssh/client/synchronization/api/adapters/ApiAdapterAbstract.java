package com.server.auditor.ssh.client.synchronization.api.adapters;

import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract;
import com.server.auditor.ssh.client.database.models.DbModel;

/** Writes records the user changed, marked for the next sync. */
public abstract class ApiAdapterAbstract<T extends DbModel> {

    /** Status of a record as the backend keeps it. */
    public static final int STATUS_SYNCED = 0;

    /** Status of a record changed here and not yet synced. */
    public static final int STATUS_TO_SYNC = 1;

    private final DbAdapterAbstract<T> dbAdapter;

    protected ApiAdapterAbstract(DbAdapterAbstract<T> dbAdapter) {
        this.dbAdapter = dbAdapter;
    }

    /** Stores a new record; returns its local id. */
    public Long postItem(T item) {
        item.setStatus(STATUS_TO_SYNC);
        return dbAdapter.add(item);
    }

    /** Stores the changes of a record that is already kept. */
    public void putItem(T item) {
        item.setStatus(STATUS_TO_SYNC);
        dbAdapter.editByLocalId(item.getIdInDatabase(), item);
    }
}
