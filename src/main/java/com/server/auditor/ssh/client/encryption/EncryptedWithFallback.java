package com.server.auditor.ssh.client.encryption;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an encrypted field and sets what happens when its value cannot be decrypted.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface EncryptedWithFallback {

    /**
     * Defaults to CLEAR, so an undecryptable value is wiped unless UNCHANGED is set explicitly.
     */
    DecryptionFallbackMode decryptionFallback() default DecryptionFallbackMode.CLEAR;
}
