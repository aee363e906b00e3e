package com.server.auditor.ssh.client.models

import java.io.Serializable

/** A chain of hosts (jump hosts) that a connection goes through, by their database ids, in order. */
class ChainingHost(val hostIds: List<Long>) : Serializable
