package com.server.auditor.ssh.client.models;

/** A team member that a host is shared with, as the host list shows it. */
public class SharedMember {
}
