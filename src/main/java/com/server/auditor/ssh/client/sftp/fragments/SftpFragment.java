package com.server.auditor.ssh.client.sftp.fragments;

import com.amazonaws.services.s3.model.Bucket;

/** The SFTP screen's connection kinds; this part of the app holds its S3 connection only. */
public final class SftpFragment {

    private SftpFragment() {
    }

    /** An S3 bucket reached with an access key pair in a region. */
    public static class S3Connection {

        private final String accessKey;
        private final String secretKey;
        private final Bucket bucket;
        private final String region;

        public S3Connection(String accessKey, String secretKey, Bucket bucket, String region) {
            this.accessKey = accessKey;
            this.secretKey = secretKey;
            this.bucket = bucket;
            this.region = region;
        }

        public String getAccessKey() {
            return accessKey;
        }

        public String getSecretKey() {
            return secretKey;
        }

        public Bucket getBucket() {
            return bucket;
        }

        public String getRegion() {
            return region;
        }
    }
}
