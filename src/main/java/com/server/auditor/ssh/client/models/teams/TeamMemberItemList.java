/*
 * Wraps a list of member e-mail strings so it can travel in a Parcel: writeToParcel writes the
 * list as a string list, and CREATOR reads it back in the same form into a new instance.
 */
package com.server.auditor.ssh.client.models.teams;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** The team's members (their e-mails) that now have what was shared. */
public class TeamMemberItemList implements Parcelable {

    public static final Creator<TeamMemberItemList> CREATOR = new Creator<TeamMemberItemList>() {
        @Override
        public TeamMemberItemList createFromParcel(Parcel in) {
            return new TeamMemberItemList(in.createStringArrayList());
        }

        @Override
        public TeamMemberItemList[] newArray(int size) {
            return new TeamMemberItemList[size];
        }
    };

    private final List<String> members;

    public TeamMemberItemList(List<String> members) {
        // Copies the given list, so later changes to the caller's list do not reach this one; a
        // null list throws.
        this.members = new ArrayList<>(members);
    }

    public List<String> getMembers() {
        return members;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeStringList(members);
    }
}
