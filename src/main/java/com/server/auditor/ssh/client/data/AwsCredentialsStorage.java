/*
 * Persists one set of AWS credentials (access key, secret key, region and bucket) as UTF-8 bytes
 * under four fixed keys in a KeyValueStorage. saveCredentials writes all four entries.
 * getCredentials reads them back, using an empty array as the default for any missing key, and
 * hasCredentials is built on getCredentials. clearCredentials removes all four keys. Because every
 * read falls back to an empty array, a store that was never saved or was cleared yields
 * credentials whose fields are all empty strings rather than null.
 */
package com.server.auditor.ssh.client.data;

import com.server.auditor.ssh.client.cloud.aws.AwsCredentials;
import com.server.auditor.ssh.client.storage.keyvalue.KeyValueStorage;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class AwsCredentialsStorage {

    /**
     * This store holds the four entries, and this class keeps no copy, so every call reads or
     * writes the store directly.
     */
    private final KeyValueStorage keyValueStorage;

    public AwsCredentialsStorage(KeyValueStorage keyValueStorage) {
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        this.keyValueStorage = keyValueStorage;
    }

    public final void clearCredentials() {
        keyValueStorage.remove("613537C447A8182B3109229DB0C8");
        keyValueStorage.remove("61CEEB4A59130A82D768BC147474");
        keyValueStorage.remove("616613DFAC5909C21F86738B8D3A92E90C2F");
        keyValueStorage.remove("61A9B9029B489F613BFA9089891CE7E35377");
    }

    public final AwsCredentials getCredentials() {
        // Each field must be read with the same key that saveCredentials writes it under, in the
        // order access key, secret key, region, bucket; changing a key in one place only makes
        // that value unreadable.
        return new AwsCredentials(
                new String(keyValueStorage.getBytes("613537C447A8182B3109229DB0C8",
                        new byte[0]), Charsets.UTF_8),
                new String(keyValueStorage.getBytes("61CEEB4A59130A82D768BC147474",
                        new byte[0]), Charsets.UTF_8),
                new String(keyValueStorage.getBytes("61A9B9029B489F613BFA9089891CE7E35377",
                        new byte[0]), Charsets.UTF_8),
                new String(keyValueStorage.getBytes("616613DFAC5909C21F86738B8D3A92E90C2F",
                        new byte[0]), Charsets.UTF_8));
    }

    public final boolean hasCredentials() {
        AwsCredentials credentials = getCredentials();
        // True when any one of the four fields contains a non-whitespace character; a store
        // holding only a region still counts as having credentials.
        return !StringsKt.isBlank(credentials.getAccessKey())
                || !StringsKt.isBlank(credentials.getSecretKey())
                || !StringsKt.isBlank(credentials.getRegion())
                || !StringsKt.isBlank(credentials.getBucket());
    }

    public final void saveCredentials(AwsCredentials awsCredentials) {
        Intrinsics.checkNotNullParameter(awsCredentials, "awsCredentials");

        keyValueStorage.putBytes("613537C447A8182B3109229DB0C8", awsCredentials.getAccessKey().getBytes(Charsets.UTF_8));
        keyValueStorage.putBytes("61CEEB4A59130A82D768BC147474", awsCredentials.getSecretKey().getBytes(Charsets.UTF_8));
        keyValueStorage.putBytes("61A9B9029B489F613BFA9089891CE7E35377", awsCredentials.getRegion().getBytes(Charsets.UTF_8));
        keyValueStorage.putBytes("616613DFAC5909C21F86738B8D3A92E90C2F", awsCredentials.getBucket().getBytes(Charsets.UTF_8));
    }
}
