/*
 * Reads snippets from the local database adapter and sends them to the sync API adapter behind
 * suspend-style signatures. None of the methods use their Continuation. The database reads return
 * the adapter result directly, and putSnippet always returns Unit. postSnippet returns Unit unless
 * the posted result equals the coroutine-suspended marker.
 */
package com.server.auditor.ssh.client.data;

import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.synchronization.api.adapters.SnippetApiAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SnippetRepository {

    private final SnippetDBAdapter snippetDBAdapter;
    private final SnippetApiAdapter snippetApiAdapter;

    public SnippetRepository(SnippetDBAdapter snippetDBAdapter, SnippetApiAdapter snippetApiAdapter) {
        Intrinsics.checkNotNullParameter(snippetDBAdapter, "snippetDBAdapter");
        Intrinsics.checkNotNullParameter(snippetApiAdapter, "snippetApiAdapter");
        this.snippetDBAdapter = snippetDBAdapter;
        this.snippetApiAdapter = snippetApiAdapter;
    }

    public final Object getNotDeletedItems(Continuation<? super List<? extends SnippetDBModel>> continuation) {
        return snippetDBAdapter.getItemListWhichNotDeleted();
    }

    public final Object getItemByLabel(String label, Continuation<? super SnippetDBModel> continuation) {
        return snippetDBAdapter.getDBItemByLabel(label);
    }

    public final Object postSnippet(SnippetDBModel snippetDBModel, Continuation<? super Unit> continuation) {
        // The returned id is not kept; it is used only in the comparison with the suspended marker
        // below.
        Long postItem = snippetApiAdapter.postItem(snippetDBModel);

        return postItem == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? postItem : Unit.INSTANCE;
    }

    public final Object putSnippet(SnippetDBModel snippetDBModel, Continuation<? super Unit> continuation) {
        // Any result from the adapter is ignored, and Unit is always returned.
        snippetApiAdapter.putItem(snippetDBModel);
        return Unit.INSTANCE;
    }
}
