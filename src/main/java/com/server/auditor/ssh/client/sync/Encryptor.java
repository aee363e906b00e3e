/*
 * Produces copies of objects whose annotated String fields are sealed or opened. encrypt and
 * decrypt both round-trip the object through Gson to get a copy. They then collect the marked
 * String fields of the class and its superclasses by reflection, and rewrite each non-null one
 * with encryptText or decryptText. The key is fixed at construction, and one SecureRandom gives
 * each value a fresh IV, so the same text encrypts differently every time.
 */
package com.server.auditor.ssh.client.sync;

import android.util.Base64;

import com.google.gson.Gson;
import com.server.auditor.ssh.client.encryption.DecryptionFallbackMode;
import com.server.auditor.ssh.client.encryption.Encrypted;
import com.server.auditor.ssh.client.encryption.EncryptedWithFallback;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts and decrypts the String fields marked {@link Encrypted} or {@link EncryptedWithFallback}
 * with AES/GCM under one key. Each value becomes Base64 of a random IV followed by the ciphertext.
 * Both directions work on a copy and leave the argument untouched.
 */
public final class Encryptor {
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    /**
     * GCM takes a 12-byte IV directly. encryptText writes exactly this many bytes at the front of
     * each value, and decryptText reads them back from there.
     */
    private static final int IV_LENGTH = 12;
    /**
     * doFinal appends the 128-bit tag, so a sealed value is 12 + text length + 16 bytes before
     * Base64. For example, a 5-byte UTF-8 text yields 33 bytes, which become 44 Base64 characters.
     */
    private static final int TAG_BITS = 128;

    private final SecretKeySpec key;
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();

    public Encryptor(byte[] key) {
        // A key of the wrong length for AES is not rejected here. It surfaces as a
        // GeneralSecurityException from Cipher.init on each value. In decrypt that failure goes
        // through the field's fallback, like a bad value would.
        this.key = new SecretKeySpec(key, "AES");
    }

    public <T> T encrypt(T obj, Class<T> cls) throws IllegalAccessException {
        // The copy is made before any field is touched, so the caller's object keeps its plain
        // text. Fields that Gson's default settings skip, such as transient ones, are not carried
        // into the copy.
        T copy = copy(obj, cls);
        for (Field field : encryptedFields(cls)) {
            // The cast holds because encryptedFields returns only fields whose declared type is
            // String.
            String value = (String) field.get(copy);
            if (value != null) {
                field.set(copy, encryptText(value));
            }
        }
        return copy;
    }

    /**
     * A field that cannot be decrypted is cleared or kept as its {@link EncryptedWithFallback} says;
     * a plain {@link Encrypted} field that cannot be decrypted fails the whole call.
     */
    public <T> T decrypt(T data, Class<T> cls) throws IllegalAccessException {
        T copy = copy(data, cls);
        for (Field field : encryptedFields(cls)) {
            String value = (String) field.get(copy);
            // A null value was never encrypted, so it is passed over without reaching the
            // fallback.
            if (value == null) {
                continue;
            }
            try {
                field.set(copy, decryptText(value));
            } catch (GeneralSecurityException | IllegalArgumentException e) {
                EncryptedWithFallback fallback = field.getAnnotation(EncryptedWithFallback.class);
                if (fallback == null) {
                    throw new IllegalStateException("Cannot decrypt " + cls.getSimpleName() + "." + field.getName(), e);
                }
                // Any other fallback mode leaves the field holding the stored text, still
                // encrypted.
                if (fallback.decryptionFallback() == DecryptionFallbackMode.CLEAR) {
                    field.set(copy, null);
                }
            }
        }
        return copy;
    }

    private <T> T copy(T obj, Class<T> cls) {
        // A JSON round trip gives a copy with new nested objects, so later field writes never
        // reach the argument.
        return gson.fromJson(gson.toJson(obj, cls), cls);
    }

    private static List<Field> encryptedFields(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        // Walks up the class hierarchy so that marked fields declared in superclasses are
        // included. The walk stops at Object, which has no marked fields.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                boolean marked = field.isAnnotationPresent(Encrypted.class)
                        || field.isAnnotationPresent(EncryptedWithFallback.class);
                // A marked field of any type other than String is skipped, not reported.
                if (marked && field.getType() == String.class) {
                    // Needed so that private fields can be read and written through reflection.
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private String encryptText(String text) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, iv));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // The layout is the IV first, then the ciphertext with its tag. decryptText splits the
            // bytes at IV_LENGTH.
            byte[] out = new byte[IV_LENGTH + sealed.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Cannot encrypt", e);
        }
    }

    private String decryptText(String text) throws GeneralSecurityException {
        byte[] in = Base64.decode(text, Base64.NO_WRAP);
        // Fewer than 12 bytes cannot hold an IV. Throwing GeneralSecurityException routes this
        // case into decrypt's fallback like any other failure.
        if (in.length < IV_LENGTH) {
            throw new GeneralSecurityException("Too short for an encrypted value");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The IV is read straight out of the decoded bytes, from offset 0 for IV_LENGTH bytes.
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, in, 0, IV_LENGTH));
        // doFinal checks the tag over the rest of the bytes and throws AEADBadTagException if the
        // key or the data does not match.
        byte[] plain = cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
        return new String(plain, StandardCharsets.UTF_8);
    }
}
