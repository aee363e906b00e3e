package com.server.auditor.ssh.client.storage.keyvalue;

/** Values kept as bytes under string keys. */
public interface KeyValueStorage {

    byte[] getBytes(String key, byte[] defaultValue);

    void putBytes(String key, byte[] value);

    void remove(String key);
}
