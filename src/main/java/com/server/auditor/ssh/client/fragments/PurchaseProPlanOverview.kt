package com.server.auditor.ssh.client.fragments

import androidx.navigation.fragment.findNavController
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.presenters.PurchaseProPlanOverviewPresenter
import com.server.auditor.ssh.client.ui.coroutines.CoroutineLauncher
import moxy.ktx.moxyPresenter

/** The Pro plan overview opened to buy Pro (destination purchaseProPlanOverview). */
class PurchaseProPlanOverview : AbstractPlanOverview<PurchaseProPlanOverviewPresenter>() {

    override val presenter by moxyPresenter { PurchaseProPlanOverviewPresenter() }

    override val planTitle: String
        get() = getString(R.string.purchase_pro_plan_description)

    override val dialogTitle: String
        get() = getString(R.string.purchase_pro_plan_title)

    /** Back to the screen that opened the overview, or out of the flow when it is the first one. */
    override fun navigateBack() {
        CoroutineLauncher.launch(this) {
            if (!findNavController().navigateUp()) requireActivity().finish()
        }
    }
}
