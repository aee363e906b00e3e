/*
 * Holds the account description the backend returns: the username, plan, team details and security
 * flags. It also holds six record lists, for groups, hosts, snippets, packages, ssh keys and
 * identities. Gson fills every field by its SerializedName key, and the getters return each one as
 * stored, lists included.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user;

import com.google.gson.annotations.SerializedName;
import com.server.auditor.ssh.client.synchronization.api.models.group.GroupFullData;
import com.server.auditor.ssh.client.synchronization.api.models.host.HostFullData;
import com.server.auditor.ssh.client.synchronization.api.models.identity.IdentityFullData;
import com.server.auditor.ssh.client.synchronization.api.models.snippet.SnippetFullData;
import com.server.auditor.ssh.client.synchronization.api.models.snippet.snippetPackage.PackageFullData;
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.SshKeyFullData;

import java.util.List;

/** The account as the backend describes it, with the records it keeps for the account. */
public class BulkAccountResponse {

    @SerializedName("username")
    private String username;

    /** free, trial, pro, team_owner, team_member or team_trial. */
    @SerializedName("plan_type")
    private String planType;

    /** When the plan ends, in ms since the epoch. */
    @SerializedName("plan_expires_at")
    private long planExpiresAt;

    @SerializedName("team_name")
    private String teamName;

    @SerializedName("team_owner")
    private String teamOwner;

    /**
     * A primitive long, so an account without team_id reads 0, while teamName and teamOwner stay
     * null.
     */
    @SerializedName("team_id")
    private long teamId;

    /**
     * Both flags are primitives and read false when their keys are absent or null.
     */
    @SerializedName("two_factor_enabled")
    private boolean twoFactorEnabled;

    @SerializedName("email_verified")
    private boolean emailVerified;

    /**
     * Each list is null, not empty, when its key is missing from the response, while an empty JSON
     * array gives an empty list.
     */
    @SerializedName("groups")
    private List<GroupFullData> groups;

    /**
     * Each element is deserialized as HostFullData, so it uses the same key mapping as a single
     * host.
     */
    @SerializedName("hosts")
    private List<HostFullData> hosts;

    @SerializedName("snippets")
    private List<SnippetFullData> snippets;

    @SerializedName("packages")
    private List<PackageFullData> packages;

    @SerializedName("ssh_keys")
    private List<SshKeyFullData> sshKeys;

    @SerializedName("identities")
    private List<IdentityFullData> identities;

    public String getUsername() {
        return username;
    }

    public String getPlanType() {
        return planType;
    }

    /**
     * Returns the raw long, which is 0 when plan_expires_at was absent.
     */
    public long getPlanExpiresAt() {
        return planExpiresAt;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamOwner() {
        return teamOwner;
    }

    public long getTeamId() {
        return teamId;
    }

    public boolean isTwoFactorEnabled() {
        return twoFactorEnabled;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this response.
     */
    public List<GroupFullData> getGroups() {
        return groups;
    }

    public List<HostFullData> getHosts() {
        return hosts;
    }

    public List<SnippetFullData> getSnippets() {
        return snippets;
    }

    public List<PackageFullData> getPackages() {
        return packages;
    }

    public List<SshKeyFullData> getSshKeys() {
        return sshKeys;
    }

    public List<IdentityFullData> getIdentities() {
        return identities;
    }
}
