package com.server.auditor.ssh.client.models;

/** A kind of source that hosts can be imported from. */
public class ImportOptionType {
}
