/*
 * Holds an access key, secret key, region and bucket as one value.
 */
package com.server.auditor.ssh.client.cloud.aws

data class AwsCredentials(
    val accessKey: String,
    val secretKey: String,
    val region: String,
    val bucket: String
)
