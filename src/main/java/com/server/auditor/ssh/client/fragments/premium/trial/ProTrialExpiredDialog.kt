/*
 * Builds the dialog's view from a binding, fills in its texts and makes each button start a
 * screen. Both buy buttons open the purchase flow in FragmentNavigationContainerActivity by its
 * action name, and learn more opens the features list. Each button then dismisses the dialog, and
 * every dismissal reaches the callback.
 */
package com.server.auditor.ssh.client.fragments.premium.trial

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.binding.PreviewProTrialExpiredBinding
import com.server.auditor.ssh.client.navigation.FragmentNavigationContainerActivity
import com.server.auditor.ssh.client.navigation.TermiusPremiumFeaturesListActivity
import com.server.auditor.ssh.client.navigation.TrialExpiredDialogCallback

/** Tells that the Pro trial or subscription has ended and offers the Pro plan's purchase. */
class ProTrialExpiredDialog(private val callback: TrialExpiredDialogCallback) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent, since setView below places the layout in the dialog.
        val binding = PreviewProTrialExpiredBinding.inflate(layoutInflater, null, false)
        binding.title.setText(R.string.pro_trial_expired_title)
        binding.description.setText(R.string.pro_trial_expired_message)
        binding.buyMonthlyButton.setText(R.string.buy_monthly)
        binding.buyYearlyButton.setText(R.string.buy_yearly)
        binding.learnMoreButton.setText(R.string.learn_more_about_pro)
        // Shared by the monthly and yearly buttons, so both start the same action.
        val buy = View.OnClickListener {
            startActivity(Intent(requireContext(), FragmentNavigationContainerActivity::class.java)
                .setAction("purchaseProPlanOverviewFlow"))
            // dismiss() leads to onDismiss, so the callback also runs after each button.
            dismiss()
        }
        binding.buyMonthlyButton.setOnClickListener(buy)
        binding.buyYearlyButton.setOnClickListener(buy)
        binding.learnMoreButton.setOnClickListener {
            startActivity(Intent(requireContext(), TermiusPremiumFeaturesListActivity::class.java))
            dismiss()
        }
        return AlertDialog.Builder(requireContext()).setView(binding.root).create()
    }

    /**
     * Runs on any dismissal, whether from a button or a cancel; super comes first, then the
     * callback.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback.onDismiss()
    }
}
