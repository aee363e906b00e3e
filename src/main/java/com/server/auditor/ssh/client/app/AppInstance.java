/*
 * Builds one DbHelper and the table adapters over it when init runs, then hands them out through
 * getters. The API adapters and HostsProvider wrap the matching database adapters rather than the
 * helper, so each wrapper must be created after the adapter it takes. The sync helper and the
 * account controller are field initializers and share one SyncServiceHelper. getInstance returns
 * null until init has been called.
 */
package com.server.auditor.ssh.client.app;

import android.content.Context;

import com.server.auditor.ssh.client.database.DbHelper;
import com.server.auditor.ssh.client.database.adapters.CompletionDBAdapter;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.RuleDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetHostDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetPackageDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.ApiAdapterAbstract;
import com.server.auditor.ssh.client.synchronization.api.adapters.HostApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.SnippetApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.SnippetHostApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.SnippetPackageApiAdapter;
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper;

/** The database and its adapters, created once by TermiusApplication. */
public class AppInstance {

    /**
     * Set by init; a second init call would replace it with a fresh instance holding new adapters.
     */
    private static AppInstance instance;

    private final HostsDBAdapter hostDBAdapter;
    private final GroupDBAdapter groupDBAdapter;
    private final IdentityDBAdapter identityDBAdapter;
    private final SshKeyDBAdapter sshKeyDBAdapter;
    private final SnippetDBAdapter snippetDBAdapter;
    private final CompletionDBAdapter completionDBAdapter;
    private final HostApiAdapter hostApiAdapter;
    private final SnippetApiAdapter snippetAdapter;
    private final HostsProvider hostsProvider;
    private final DbHelper dbHelper;
    private final SnippetPackageDBAdapter snippetPackageAdapter;
    private final SnippetPackageApiAdapter snippetPackageApiAdapter;
    private final SnippetHostDBAdapter snippetHostAdapter;
    private final SnippetHostApiAdapter apiAdapter;
    private final RuleDBAdapter ruleDBAdapter;
    /**
     * Field initializers run before the constructor body, so accountController below can take this
     * helper. It is the same object that getSyncServiceHelper returns.
     */
    private final SyncServiceHelper syncServiceHelper = new SyncServiceHelper();
    private final AccountController accountController = new AccountController(syncServiceHelper);

    private AppInstance(Context context) {
        // Created first because every database adapter below takes this helper.
        dbHelper = new DbHelper(context);
        hostDBAdapter = new HostsDBAdapter(dbHelper);
        groupDBAdapter = new GroupDBAdapter(dbHelper);
        identityDBAdapter = new IdentityDBAdapter(dbHelper);
        sshKeyDBAdapter = new SshKeyDBAdapter(dbHelper);
        snippetDBAdapter = new SnippetDBAdapter(dbHelper);
        completionDBAdapter = new CompletionDBAdapter(dbHelper);
        // Needs hostDBAdapter, so it must stay below that line. The same holds for each API
        // adapter and for hostsProvider.
        hostApiAdapter = new HostApiAdapter(hostDBAdapter);
        snippetAdapter = new SnippetApiAdapter(snippetDBAdapter);
        hostsProvider = new HostsProvider(hostDBAdapter);
        snippetPackageAdapter = new SnippetPackageDBAdapter(dbHelper);
        // Wraps snippetPackageAdapter from the line above.
        snippetPackageApiAdapter = new SnippetPackageApiAdapter(snippetPackageAdapter);
        snippetHostAdapter = new SnippetHostDBAdapter(dbHelper);
        // Sits on snippetHostAdapter and is handed out by getApiAdapter.
        apiAdapter = new SnippetHostApiAdapter(snippetHostAdapter);
        ruleDBAdapter = new RuleDBAdapter(dbHelper);
    }

    static void init(Context context) {
        instance = new AppInstance(context);
    }

    public static AppInstance getInstance() {
        // Null before TermiusApplication.onCreate has called init.
        return instance;
    }

    public HostsDBAdapter getHostDBAdapter() {
        return hostDBAdapter;
    }

    public GroupDBAdapter getGroupDBAdapter() {
        return groupDBAdapter;
    }

    public IdentityDBAdapter getIdentityDBAdapter() {
        return identityDBAdapter;
    }

    public SshKeyDBAdapter getSshKeyDBAdapter() {
        return sshKeyDBAdapter;
    }

    public SnippetDBAdapter getSnippetDBAdapter() {
        return snippetDBAdapter;
    }

    public CompletionDBAdapter getCompletionDBAdapter() {
        return completionDBAdapter;
    }

    public HostApiAdapter getHostApiAdapter() {
        return hostApiAdapter;
    }

    public SnippetApiAdapter getSnippetAdapter() {
        return snippetAdapter;
    }

    public HostsProvider getHostsProvider() {
        return hostsProvider;
    }

    /** Whether a local record is marked to be sent to the backend. */
    public boolean hasItemsToSync() {
        // Asks the helper whether any row carries STATUS_TO_SYNC. AppContainer.hasUnsyncedData
        // joins this with the signed-in check.
        return dbHelper.hasItemsWithStatus(ApiAdapterAbstract.STATUS_TO_SYNC);
    }

    public SnippetPackageDBAdapter getSnippetPackageAdapter() {
        return snippetPackageAdapter;
    }

    public SnippetPackageApiAdapter getSnippetPackageApiAdapter() {
        return snippetPackageApiAdapter;
    }

    public SnippetHostDBAdapter getSnippetHostAdapter() {
        return snippetHostAdapter;
    }

    /** Writes the snippets' default-host rows. */
    public SnippetHostApiAdapter getApiAdapter() {
        return apiAdapter;
    }

    public RuleDBAdapter getRuleDBAdapter() {
        return ruleDBAdapter;
    }

    public SyncServiceHelper getSyncServiceHelper() {
        return syncServiceHelper;
    }

    public AccountController getAccountController() {
        // The controller posts logout through syncServiceHelper, the one getSyncServiceHelper
        // gives out.
        return accountController;
    }
}
