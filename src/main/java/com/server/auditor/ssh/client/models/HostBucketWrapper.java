/*
 * Carries an S3 connection between screens by flattening it into four parcel strings and
 * rebuilding it on the other side.
 */
package com.server.auditor.ssh.client.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.amazonaws.services.s3.model.Bucket;
import com.server.auditor.ssh.client.sftp.fragments.SftpFragment;

/** An S3 bucket connection as a host the SFTP screens can open; passed between screens. */
public class HostBucketWrapper implements Parcelable {

    private final SftpFragment.S3Connection connection;

    public HostBucketWrapper(SftpFragment.S3Connection connection) {
        this.connection = connection;
    }

    /**
     * Reads in the order writeToParcel writes: access key, secret key, bucket name, region.
     * Changing one order without the other swaps fields.
     */
    protected HostBucketWrapper(Parcel in) {
        String accessKey = in.readString();
        String secretKey = in.readString();
        // Only the bucket name crosses the parcel, so the rebuilt Bucket has no other fields set.
        Bucket bucket = new Bucket(in.readString());
        connection = new SftpFragment.S3Connection(accessKey, secretKey, bucket, in.readString());
    }

    public SftpFragment.S3Connection getConnection() {
        return connection;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(connection.getAccessKey());
        dest.writeString(connection.getSecretKey());
        dest.writeString(connection.getBucket().getName());
        dest.writeString(connection.getRegion());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild instances from a parcel and to make typed arrays of the
     * given size.
     */
    public static final Creator<HostBucketWrapper> CREATOR = new Creator<HostBucketWrapper>() {
        @Override
        public HostBucketWrapper createFromParcel(Parcel in) {
            return new HostBucketWrapper(in);
        }

        @Override
        public HostBucketWrapper[] newArray(int size) {
            return new HostBucketWrapper[size];
        }
    };
}
