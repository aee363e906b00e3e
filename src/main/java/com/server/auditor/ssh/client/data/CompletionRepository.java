/*
 * Exposes the stored completion entries through a suspend-style signature, but getItems never uses
 * its Continuation and never suspends: it returns the adapter's list synchronously as the result.
 */
package com.server.auditor.ssh.client.data;

import com.server.auditor.ssh.client.database.adapters.CompletionDBAdapter;
import com.server.auditor.ssh.client.database.models.CompletionDBModel;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class CompletionRepository {

    private final CompletionDBAdapter completionDBAdapter;

    public CompletionRepository(CompletionDBAdapter completionDBAdapter) {
        Intrinsics.checkNotNullParameter(completionDBAdapter, "completionDBAdapter");
        this.completionDBAdapter = completionDBAdapter;
    }

    public final Object getItems(Continuation<? super List<? extends CompletionDBModel>> continuation) {
        return completionDBAdapter.getItemList(null);
    }
}
