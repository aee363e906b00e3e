package com.server.auditor.ssh.client.synchronization.api.models.user;

import com.google.gson.annotations.SerializedName;

/** The account as the backend describes it. */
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

    @SerializedName("team_id")
    private long teamId;

    @SerializedName("two_factor_enabled")
    private boolean twoFactorEnabled;

    @SerializedName("email_verified")
    private boolean emailVerified;

    public String getUsername() {
        return username;
    }

    public String getPlanType() {
        return planType;
    }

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
}
