/*
 * Holds an SSH key's label, passphrase, private key, public key and biometric alias, and is
 * Parcelable so it can be passed in an Intent or Bundle. The parcel constructor reads the five own
 * strings and then five inherited DbModel values in the order writeToParcel writes them. CREATOR
 * only calls that constructor. passphrase, privateKey and publicKey have no setters, so only the
 * constructors set them.
 */
package com.server.auditor.ssh.client.database.models;

import android.os.Parcel;
import android.os.Parcelable;

/** An SSH key: its title, its OpenSSH public key, its PEM private key and the passphrase if saved. */
public class SshKeyDBModel extends DbModel implements Parcelable {

    private String label;
    private String passphrase;
    private String privateKey;
    private String publicKey;
    private String biometricAlias;

    /**
     * Leaves the passphrase, both keys and biometricAlias null.
     */
    public SshKeyDBModel(String label) {
        this.label = label;
    }

    /**
     * biometricAlias is not taken here, so it stays null until setBiometricAlias is called.
     */
    public SshKeyDBModel(String label, String passphrase, String privateKey, String publicKey) {
        this.label = label;
        this.passphrase = passphrase;
        this.privateKey = privateKey;
        this.publicKey = publicKey;
    }

    /**
     * Must mirror writeToParcel field for field. One read out of order shifts every later read,
     * so, for example, the label would land in the passphrase field.
     */
    protected SshKeyDBModel(Parcel in) {
        label = in.readString();
        passphrase = in.readString();
        privateKey = in.readString();
        publicKey = in.readString();
        biometricAlias = in.readString();
        setIdInDatabase(in.readLong());
        // readValue with Long's class loader restores a null server id as null, matching
        // writeValue.
        setIdOnServer((Long) in.readValue(Long.class.getClassLoader()));
        setUpdatedAtTime(in.readString());
        setStatus(in.readInt());
        // Any nonzero int reads as shared; writeToParcel writes only 1 or 0.
        setShared(in.readInt() != 0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(passphrase);
        dest.writeString(privateKey);
        dest.writeString(publicKey);
        dest.writeString(biometricAlias);
        dest.writeLong(getIdInDatabase());
        dest.writeValue(getIdOnServer());
        dest.writeString(getUpdatedAtTime());
        dest.writeInt(getStatus());
        dest.writeInt(isShared() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SshKeyDBModel> CREATOR = new Creator<SshKeyDBModel>() {
        @Override
        public SshKeyDBModel createFromParcel(Parcel in) {
            return new SshKeyDBModel(in);
        }

        @Override
        public SshKeyDBModel[] newArray(int size) {
            return new SshKeyDBModel[size];
        }
    };

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPassphrase() {
        return passphrase;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    /** The alias of the key in the device's keystore for a biometric key, else null. */
    public String getBiometricAlias() {
        return biometricAlias;
    }

    public void setBiometricAlias(String biometricAlias) {
        this.biometricAlias = biometricAlias;
    }
}
