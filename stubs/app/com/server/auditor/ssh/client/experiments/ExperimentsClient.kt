package com.server.auditor.ssh.client.experiments

/**
 * Stand-in for the experiments (feature flag) service: it assigns no variant to any flag and
 * reports nothing outward.
 */
class ExperimentsClient {

    fun getVariants(flags: List<String>, userId: String?): Map<String, String> = emptyMap()
}
