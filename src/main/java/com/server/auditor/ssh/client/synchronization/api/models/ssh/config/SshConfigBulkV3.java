/*
 * Carries one ssh config outbound to the sync backend. The constructor copies its thirteen
 * arguments, in declaration order, into final fields, which Gson writes under their SerializedName
 * keys. The mosh server command and the environment variables carry @Encrypted. The flags, port,
 * charset, color scheme and links go out plain.
 */
package com.server.auditor.ssh.client.synchronization.api.models.ssh.config;

import com.google.gson.annotations.SerializedName;
import com.server.auditor.ssh.client.encryption.Encrypted;

/**
 * Version 3 bulk payload of an ssh config.
 */
public final class SshConfigBulkV3 extends SshConfigBulk {
    /**
     * Boxed Booleans, so either flag may be null rather than false.
     */
    @SerializedName("use_mosh")
    private final Boolean useMosh;
    @SerializedName("use_agent_forwarding")
    private final Boolean useAgentForwarding;
    @Encrypted
    @SerializedName("mosh_server_command")
    private final String moshServerCommand;
    @Encrypted
    @SerializedName("env_variables")
    private final String envVariables;
    @SerializedName("port")
    private final Integer port;
    @SerializedName("charset")
    private final String charset;
    @SerializedName("color_scheme")
    private final String colorScheme;
    /**
     * Proxy and startup snippet are linked by Long id, while SshConfigFullData reads the same keys
     * as WithRecourseId objects.
     */
    @SerializedName("proxy_id")
    private final Long proxyId;
    @SerializedName("startup_snippet_id")
    private final Long startupSnippetId;
    @SerializedName("local_id")
    private final Long localId;
    @SerializedName("id")
    private final Long id;
    @SerializedName("updated_at")
    private final String updatedAt;
    @SerializedName("shared")
    private final boolean shared;

    /**
     * Arguments are positional and several share a type. Swapping charset and colorScheme, or
     * proxyId and startupSnippetId, would still compile but send the wrong values.
     */
    public SshConfigBulkV3(
            Boolean useMosh,
            Boolean useAgentForwarding,
            String moshServerCommand,
            String envVariables,
            Integer port,
            String charset,
            String colorScheme,
            Long proxyId,
            Long startupSnippetId,
            Long localId,
            Long id,
            String updatedAt,
            boolean shared) {
        this.useMosh = useMosh;
        this.useAgentForwarding = useAgentForwarding;
        this.moshServerCommand = moshServerCommand;
        this.envVariables = envVariables;
        this.port = port;
        this.charset = charset;
        this.colorScheme = colorScheme;
        this.proxyId = proxyId;
        this.startupSnippetId = startupSnippetId;
        this.localId = localId;
        this.id = id;
        this.updatedAt = updatedAt;
        this.shared = shared;
    }
}
