/*
 * Three independent checks of storage helpers. The first covers AWS credentials kept in the app
 * container's key-value storage. The second covers snippets written and read through
 * SnippetRepository, with completions read through CompletionRepository. The third covers
 * TeamAvatarCache's files, kept per id.
 */
package com.server.auditor.ssh.client.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.server.auditor.ssh.client.app.AppContainer;
import com.server.auditor.ssh.client.app.AppInstance;
import com.server.auditor.ssh.client.cloud.aws.AwsCredentials;
import com.server.auditor.ssh.client.database.models.CompletionDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.synchronization.api.adapters.ApiAdapterAbstract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StorageRepositoriesTest {

    @Test
    public void awsCredentialsAreSavedReadAndCleared() {
        AwsCredentialsStorage storage = new AwsCredentialsStorage(AppContainer.getInstance().getKeyValueStorage());
        assertFalse(storage.hasCredentials());

        storage.saveCredentials(new AwsCredentials("AKIA1", "secret", "eu-west-1", "backups"));
        // The stored value is compared with a new instance, so this relies on AwsCredentials
        // comparing by value.
        assertEquals(new AwsCredentials("AKIA1", "secret", "eu-west-1", "backups"), storage.getCredentials());
        assertTrue(storage.hasCredentials());

        storage.clearCredentials();
        assertFalse(storage.hasCredentials());
        // After clearing, getCredentials still returns an object, with all four fields empty
        // instead of null.
        assertEquals(new AwsCredentials("", "", "", ""), storage.getCredentials());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void snippetsArePostedUpdatedAndReadThroughTheRepository() {
        AppInstance app = AppInstance.getInstance();
        SnippetRepository repository = new SnippetRepository(app.getSnippetDBAdapter(), app.getSnippetAdapter());
        SnippetDBModel snippet = new SnippetDBModel("disk", "df -h", false);

        repository.postSnippet(snippet, null);
        snippet.setExpression("df -h /");
        // putSnippet on the same model updates the posted row, so only one item is listed
        // afterwards.
        repository.putSnippet(snippet, null);

        // The repository results are cast, which is why the method suppresses unchecked warnings.
        List<SnippetDBModel> items = (List<SnippetDBModel>) repository.getNotDeletedItems(null);
        assertEquals(1, items.size());
        SnippetDBModel stored = (SnippetDBModel) repository.getItemByLabel("disk", null);
        assertEquals("df -h /", stored.getExpression());
        // A snippet changed locally stays marked STATUS_TO_SYNC.
        assertEquals(ApiAdapterAbstract.STATUS_TO_SYNC, stored.getStatus());

        app.getCompletionDBAdapter().add(new CompletionDBModel("ls -la"));
        List<CompletionDBModel> completions = (List<CompletionDBModel>) new CompletionRepository(app.getCompletionDBAdapter()).getItems(null);
        assertEquals("ls -la", completions.get(0).getCommand());
    }

    @Test
    public void teamAvatarsAreKeptOnceAndCleared() throws Exception {
        TeamAvatarCache cache = new TeamAvatarCache();
        assertNotNull(cache.saveAvatar(42, new byte[]{1, 2, 3}));
        // A second save for an id that already has an avatar returns null and keeps the first
        // bytes, as the read below shows.
        assertNull(cache.saveAvatar(42, new byte[]{9}));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(cache.getAvatarUri(42).getPath()).toPath()));

        // Saving null still records the id, but getNonEmptyAvatarUri then returns null for it.
        cache.saveAvatar(7, null);
        assertTrue(cache.hasAvatar(7));
        assertNull(cache.getNonEmptyAvatarUri(7));

        cache.clearAll();
        assertFalse(cache.hasAvatar(42));
    }
}
