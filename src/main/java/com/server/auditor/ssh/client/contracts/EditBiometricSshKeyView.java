package com.server.auditor.ssh.client.contracts;

/** A screen shown under a title: the string resource of that title. */
public interface EditBiometricSshKeyView {

    int getTitleResId();
}
