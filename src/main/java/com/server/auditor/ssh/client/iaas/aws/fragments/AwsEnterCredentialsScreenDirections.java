/*
 * Gives the navigation action from the AWS credentials screen to the bucket list and carries the
 * buckets as a parcelable array. The anonymous NavDirections builds a new bundle each time its
 * arguments are asked for.
 */
package com.server.auditor.ssh.client.iaas.aws.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.HostBucketWrapper;

public class AwsEnterCredentialsScreenDirections {

    private AwsEnterCredentialsScreenDirections() {
    }

    @NonNull
    public static NavDirections actionAwsEnterCredentialsScreenToBucketsList(@NonNull HostBucketWrapper[] buckets) {
        // The class has no fields, so getActionId() and getArguments() are computed on each call.
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.action_aws_enter_credentials_to_s3_buckets_list;
            }

            @NonNull
            @Override
            public Bundle getArguments() {
                Bundle arguments = new Bundle();
                // The key is BucketSelectionFragment.ARG_BUCKETS, the same constant that fragment
                // reads its buckets by.
                arguments.putParcelableArray(BucketSelectionFragment.ARG_BUCKETS, buckets);
                return arguments;
            }
        };
    }
}
