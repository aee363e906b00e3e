/*
 * Feeds a pager with plan pages. setPlanPages replaces the list, getItemViewType maps each
 * PlanPage object to a view type, and onCreateViewHolder builds the hobby or Pro holder for that
 * type. Click callbacks are wired once, when a holder is created, so binding only hands the holder
 * its fixed page object.
 */
package com.server.auditor.ssh.client.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.server.auditor.ssh.client.binding.HobbyPlanOverviewPageBinding
import com.server.auditor.ssh.client.binding.PlanCardBinding
import com.server.auditor.ssh.client.fragments.viewholders.BaseViewHolder
import com.server.auditor.ssh.client.fragments.viewholders.DowngradeViewHolder

/** The plan overview pager's pages: the hobby page and the Pro page with its buy buttons. */
class PlanPagesAdapter(
    private val onHobbyClick: () -> Unit,
    private val onBuyMonthlyClick: () -> Unit,
    private val onBuyYearlyClick: () -> Unit
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    private val planPages = ArrayList<PlanPage>()

    fun setPlanPages(pages: List<PlanPage>) {
        planPages.clear()
        planPages.addAll(pages)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = planPages.size

    /**
     * No else is needed because PlanPage is sealed and has just these two objects. Adding another
     * subtype would stop this from compiling until it is mapped.
     */
    override fun getItemViewType(position: Int): Int = when (planPages[position]) {
        DowngradeItem -> HOBBY_PAGE
        ProPlanItem -> PRO_PAGE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        // Every view type other than HOBBY_PAGE builds the Pro page.
        return if (viewType == HOBBY_PAGE) {
            DowngradeViewHolder(HobbyPlanOverviewPageBinding.inflate(inflater, parent, false), onHobbyClick)
        } else {
            ProPlanViewHolder(PlanCardBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is DowngradeViewHolder -> holder.bind(DowngradeItem, false)
            is ProPlanViewHolder -> holder.bind(ProPlanItem, false)
        }
    }

    /**
     * Being an inner class lets this holder call the adapter's buy callbacks from its click
     * listeners.
     */
    private inner class ProPlanViewHolder(binding: PlanCardBinding) : BaseViewHolder<ProPlanItem>(binding.root) {
        init {
            binding.tryForFreeButton.isGone = true
            binding.buyMonthlyButton.setOnClickListener { onBuyMonthlyClick() }
            binding.buyYearlyButton.setOnClickListener { onBuyYearlyClick() }
        }

        override fun bind(item: ProPlanItem, isMultiSelectOn: Boolean) {}
    }

    private companion object {
        const val HOBBY_PAGE = 0
        const val PRO_PAGE = 1
    }
}
