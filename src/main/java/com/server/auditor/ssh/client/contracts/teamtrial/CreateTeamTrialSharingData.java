/*
 * Parcelable carrier of the team trial sharing choice, passed to the offline, error and throttling
 * screens; writeToParcel and the Parcel constructor must use the same field order.
 */
package com.server.auditor.ssh.client.contracts.teamtrial;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/** What the team trial is created with: the group to share with the new team and its name. */
public class CreateTeamTrialSharingData implements Parcelable {

    @NonNull
    public final String sharingType;
    public final long groupId;
    @NonNull
    public final String groupName;
    public final boolean forHost;

    public CreateTeamTrialSharingData(@NonNull String sharingType, long groupId, @NonNull String groupName,
            boolean forHost) {
        this.sharingType = sharingType;
        this.groupId = groupId;
        this.groupName = groupName;
        this.forHost = forHost;
    }

    protected CreateTeamTrialSharingData(Parcel in) {
        // Reads in write order: sharingType, groupId, groupName, then forHost from an int where
        // any nonzero value means true.
        this(in.readString(), in.readLong(), in.readString(), in.readInt() != 0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sharingType);
        dest.writeLong(groupId);
        dest.writeString(groupName);
        // Stores the boolean as 1 or 0, since Parcel has it written with writeInt.
        dest.writeInt(forHost ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild the object from a Parcel.
     */
    public static final Creator<CreateTeamTrialSharingData> CREATOR = new Creator<CreateTeamTrialSharingData>() {
        @Override
        public CreateTeamTrialSharingData createFromParcel(Parcel in) {
            return new CreateTeamTrialSharingData(in);
        }

        @Override
        public CreateTeamTrialSharingData[] newArray(int size) {
            return new CreateTeamTrialSharingData[size];
        }
    };
}
