package com.server.auditor.ssh.client.app;

import com.server.auditor.ssh.client.storage.keyvalue.KeyValueStorage;

/** The account's secrets kept on the device. */
public class AppStorage {

    public static final String MASTER_PASSWORD_KEY = "master_password";

    private final KeyValueStorage keyValueStorage;

    public AppStorage(KeyValueStorage keyValueStorage) {
        this.keyValueStorage = keyValueStorage;
    }

    /** True once the account's master password is kept here. */
    public boolean isMasterPasswordSet() {
        return keyValueStorage.getBytes(MASTER_PASSWORD_KEY, new byte[0]).length > 0;
    }
}
