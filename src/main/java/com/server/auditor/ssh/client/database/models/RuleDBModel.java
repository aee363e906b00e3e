package com.server.auditor.ssh.client.database.models;

/**
 * A port-forwarding rule: its type ("L" local, "R" remote, "D" dynamic), the host it goes through,
 * the port (and bind address) it listens on, and for local and remote rules the destination.
 */
public class RuleDBModel extends DbModel {

    private final String type;
    private final long hostId;
    private final int localPort;
    private final String boundAddress;
    private final String host;
    private final Integer remotePort;
    private final String label;

    public RuleDBModel(String type, long hostId, int localPort, String boundAddress, String host,
                       Integer remotePort, String label) {
        this.type = type;
        this.hostId = hostId;
        this.localPort = localPort;
        this.boundAddress = boundAddress;
        this.host = host;
        this.remotePort = remotePort;
        this.label = label;
    }

    public String getType() {
        return type;
    }

    public long getHostId() {
        return hostId;
    }

    public int getLocalPort() {
        return localPort;
    }

    public String getBoundAddress() {
        return boundAddress;
    }

    public String getHost() {
        return host;
    }

    public Integer getRemotePort() {
        return remotePort;
    }

    public String getLabel() {
        return label;
    }
}
