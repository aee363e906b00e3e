package com.server.auditor.ssh.client.adapters

import com.server.auditor.ssh.client.models.PlanFeatureModel

/** A row of the plan feature comparison: a group header or one feature. */
sealed class Feature {

    companion object {
        /** Each group as its header row followed by its feature rows, in the models' order. */
        @JvmStatic
        fun fromModels(models: List<PlanFeatureModel>): List<Feature> = models.flatMap { group ->
            listOf<Feature>(FeatureGroup(group.title, group.hobbyTitle, group.proTitle)) +
                group.features.map { FeatureItem(it.name, it.hobby, it.pro) }
        }
    }
}

/** Header of a group of features, with the titles of the hobby and pro columns. */
data class FeatureGroup(val title: String, val hobbyTitle: String, val proTitle: String) : Feature()

data class FeatureItem(
    val name: String,
    val isHobbyAvailable: Boolean,
    val isProAvailable: Boolean
) : Feature()
