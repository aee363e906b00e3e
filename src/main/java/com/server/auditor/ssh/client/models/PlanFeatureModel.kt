package com.server.auditor.ssh.client.models

import kotlinx.serialization.Serializable

/** One group of the plan feature comparison, as res/raw/plan_feature_comparison holds it. */
@Serializable
data class PlanFeatureModel(
    val title: String,
    val hobbyTitle: String,
    val proTitle: String,
    val features: List<Item>
) {
    /** A feature and whether each plan has it. */
    @Serializable
    data class Item(val name: String, val hobby: Boolean, val pro: Boolean)
}
