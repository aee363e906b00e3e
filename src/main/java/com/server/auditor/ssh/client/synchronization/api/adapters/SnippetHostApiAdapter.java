/*
 * Adds deleteItem to the shared post and put. It keeps the row and rewrites it with the deleted
 * status instead of removing it.
 */
package com.server.auditor.ssh.client.synchronization.api.adapters;

import com.server.auditor.ssh.client.database.adapters.SnippetHostDBAdapter;
import com.server.auditor.ssh.client.database.models.DbModel;
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel;

public class SnippetHostApiAdapter extends ApiAdapterAbstract<SnippetHostDBModel> {

    /**
     * A second reference to the same adapter, kept because the base class's own field is private
     * and deleteItem needs it.
     */
    private final SnippetHostDBAdapter dbAdapter;

    public SnippetHostApiAdapter(SnippetHostDBAdapter dbAdapter) {
        super(dbAdapter);
        this.dbAdapter = dbAdapter;
    }

    /** Marks the row deleted; the next sync removes it. */
    public void deleteItem(SnippetHostDBModel item) {
        // The deleted status replaces any pending to-sync status on the row.
        item.setStatus(DbModel.STATUS_DELETED);
        dbAdapter.editByLocalId(item.getIdInDatabase(), item);
    }
}
