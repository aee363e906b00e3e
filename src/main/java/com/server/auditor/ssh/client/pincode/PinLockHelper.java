package com.server.auditor.ssh.client.pincode;

import com.server.auditor.ssh.client.storage.keyvalue.KeyValueStorage;

/** Whether the app is locked by a PIN code. */
public class PinLockHelper {

    /** The key under which the PIN code is kept; no PIN is set while it is absent. */
    public static final String PIN_CODE_KEY = "pin_code";

    public boolean isPinEnabled(KeyValueStorage storage) {
        byte[] pin = storage.getBytes(PIN_CODE_KEY, null);
        return pin != null && pin.length > 0;
    }
}
