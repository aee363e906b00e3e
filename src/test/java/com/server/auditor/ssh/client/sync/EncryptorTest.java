/*
 * Checks how Encryptor decrypts a HostFullData written under another key. Without an address, the
 * label comes back as written and the content comes back null. A record carrying an address makes
 * decrypt throw IllegalStateException. The two keys are 32 bytes each, every byte set to one
 * value, so they differ only in that value.
 */
package com.server.auditor.ssh.client.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;
import com.server.auditor.ssh.client.synchronization.api.models.host.HostFullData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EncryptorTest {
    private static final Gson GSON = new Gson();

    @Test
    public void wrongKeyKeepsOrClearsFallbackFieldsAndFailsOnPlainEncryptedOnes() throws Exception {
        Encryptor writer = new Encryptor(key(1));
        Encryptor wrongKey = new Encryptor(key(2));
        // label: UNCHANGED, content: CLEAR, address: plain @Encrypted
        HostFullData withoutAddress = writer.encrypt(
                GSON.fromJson("{\"label\":\"web\",\"content\":\"{}\"}", HostFullData.class), HostFullData.class);

        HostFullData decrypted = wrongKey.decrypt(withoutAddress, HostFullData.class);

        assertEquals(withoutAddress.label, decrypted.label);
        assertNull(decrypted.getContent());
        HostFullData withAddress = writer.encrypt(
                GSON.fromJson("{\"label\":\"web\",\"address\":\"db.example.com\"}", HostFullData.class), HostFullData.class);
        assertThrows(IllegalStateException.class, () -> wrongKey.decrypt(withAddress, HostFullData.class));
    }

    /**
     * Builds a 32-byte key with every byte set to fill; key(1) and key(2) are therefore two
     * distinct keys.
     */
    private static byte[] key(int fill) {
        byte[] key = new byte[32];
        Arrays.fill(key, (byte) fill);
        return key;
    }
}
