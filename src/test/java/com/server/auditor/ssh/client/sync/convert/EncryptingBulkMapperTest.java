/*
 * Checks that EncryptingBulkMapper turns a host encrypted with the team key into a HostBulk whose
 * secret fields are encrypted with the personal key instead. The JSON to send must not show label
 * or address in plain text. Decrypting it with the personal key as HostBulkV3 must give back the
 * original values, with the nested ssh_config and group objects flattened to ssh_config_id and
 * group_id, no telnet_config_id, and id and updated_at carried over.
 */
package com.server.auditor.ssh.client.sync.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.server.auditor.ssh.client.sync.Encryptor;
import com.server.auditor.ssh.client.synchronization.api.models.host.HostBulk;
import com.server.auditor.ssh.client.synchronization.api.models.host.HostBulkV3;
import com.server.auditor.ssh.client.synchronization.api.models.host.HostFullData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

// Robolectric: the Encryptor writes its text with android.util.Base64
@RunWith(RobolectricTestRunner.class)
public class EncryptingBulkMapperTest {
    private static final Gson GSON = new Gson();

    @Test
    public void hostIsReadWithTheTeamKeyAndSentUnderThePersonalKey() throws Exception {
        Encryptor team = new Encryptor(key(1));
        Encryptor personal = new Encryptor(key(2));
        HostFullData host = GSON.fromJson("{\"id\":7,\"updated_at\":\"2024-05-01T10:00:00Z\",\"label\":\"web\","
                + "\"address\":\"db.example.com\",\"os_name\":\"linux\",\"backspace_type\":1,"
                + "\"ssh_config\":{\"id\":3},\"group\":{\"id\":9}}", HostFullData.class);

        // The input is encrypted with the team key first, so the mapper has to read it with team
        // and write it with personal; a missed step shows below as plain or unreadable fields.
        HostBulk bulk = new EncryptingBulkMapper(team, personal).toHostBulk(team.encrypt(host, HostFullData.class));

        JsonObject sent = GSON.toJsonTree(bulk).getAsJsonObject();
        assertNotEquals("web", sent.get("label").getAsString());
        assertNotEquals("db.example.com", sent.get("address").getAsString());
        // The cast relies on the mapper returning a HostBulkV3.
        JsonObject opened = GSON.toJsonTree(personal.decrypt((HostBulkV3) bulk, HostBulkV3.class)).getAsJsonObject();
        assertEquals("web", opened.get("label").getAsString());
        assertEquals("db.example.com", opened.get("address").getAsString());
        assertEquals("linux", opened.get("os_name").getAsString());
        assertEquals(1, opened.get("backspace_type").getAsInt());
        assertEquals(3, opened.get("ssh_config_id").getAsLong());
        assertEquals(9, opened.get("group_id").getAsLong());
        assertFalse(opened.has("telnet_config_id"));
        assertEquals(7, opened.get("id").getAsLong());
        assertEquals("2024-05-01T10:00:00Z", opened.get("updated_at").getAsString());
    }

    private static byte[] key(int fill) {
        byte[] key = new byte[32];
        Arrays.fill(key, (byte) fill);
        return key;
    }
}
