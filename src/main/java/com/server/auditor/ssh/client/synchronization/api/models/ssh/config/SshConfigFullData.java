/*
 * Holds one ssh config read from sync-backend JSON, with Gson filling each field by its
 * SerializedName key. The two @Encrypted fields, mMoshServerCommand and mEnvVariables, are public
 * and read directly. The plain fields have getters that return them unchanged.
 */
package com.server.auditor.ssh.client.synchronization.api.models.ssh.config;

import com.google.gson.annotations.SerializedName;
import com.server.auditor.ssh.client.encryption.Encrypted;
import com.server.auditor.ssh.client.synchronization.api.submodels.WithRecourseId;

/**
 * An ssh config as the sync backend returns it.
 */
public class SshConfigFullData {
    /**
     * Boxed, so a missing use_mosh or use_agent_forwarding key gives null, not false.
     */
    @SerializedName("use_mosh")
    private Boolean useMosh;
    @SerializedName("use_agent_forwarding")
    private Boolean useAgentForwarding;
    @Encrypted
    @SerializedName("mosh_server_command")
    public String mMoshServerCommand;
    @Encrypted
    @SerializedName("env_variables")
    public String mEnvVariables;
    /**
     * Also boxed, so it is null when port is absent.
     */
    @SerializedName("port")
    private Integer port;
    @SerializedName("charset")
    private String charset;
    @SerializedName("color_scheme")
    private String colorScheme;
    /**
     * Both links arrive as WithRecourseId objects, where SshConfigBulkV3 sends Long ids.
     */
    @SerializedName("proxy_id")
    private WithRecourseId proxyId;
    @SerializedName("startup_snippet_id")
    private WithRecourseId startupSnippetId;
    /**
     * Left at 0 when id is absent.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("updated_at")
    private String updatedAt;

    public Boolean getUseMosh() {
        return useMosh;
    }

    public Boolean getUseAgentForwarding() {
        return useAgentForwarding;
    }

    public Integer getPort() {
        return port;
    }

    public String getCharset() {
        return charset;
    }

    public String getColorScheme() {
        return colorScheme;
    }

    public WithRecourseId getProxyId() {
        return proxyId;
    }

    public WithRecourseId getStartupSnippetId() {
        return startupSnippetId;
    }

    public long getId() {
        return id;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
