/*
 * Binds a list of Feature string resource pairs to RecyclerView cards: each holder keeps its
 * card's two text views, and binding sets them from the feature at that position.
 */
package com.server.auditor.ssh.client.navigation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.server.auditor.ssh.client.R

/** The premium features list: a card per feature, its title and description. */
class PremiumFeaturesAdapter : RecyclerView.Adapter<PremiumFeaturesAdapter.FeatureHolder>() {

    class FeatureHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val description: TextView = view.findViewById(R.id.description)
    }

    /**
     * Starts empty, so the list shows no rows until setItems is called.
     */
    private var items: List<Feature> = emptyList()

    fun setItems(features: List<Feature>) {
        items = features
        // The list is replaced wholesale, so every row is rebound; no diff is worked out.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FeatureHolder(LayoutInflater.from(parent.context).inflate(R.layout.premium_feature_item, parent, false))

    override fun onBindViewHolder(holder: FeatureHolder, position: Int) {
        holder.title.setText(items[position].title)
        holder.description.setText(items[position].description)
    }

    override fun getItemCount() = items.size
}
