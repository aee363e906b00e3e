/*
 * Builds the trial-ended dialog from a view binding and sets every text in code. Buy opens the
 * team-trial-expired flow and closes the dialog. Skip only closes it. However the dialog closes,
 * the callback's onDismiss runs after the framework has finished its own dismissal.
 */
package com.server.auditor.ssh.client.fragments.team.trial

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.binding.PreviewTeamTrialExpiredDialogBinding
import com.server.auditor.ssh.client.navigation.FragmentNavigationContainerActivity
import com.server.auditor.ssh.client.navigation.TrialExpiredDialogCallback

/** Tells that the team trial has ended and offers to keep the team (the team-trial-expires flow). */
class TeamTrialExpiredDialog(private val callback: TrialExpiredDialogCallback) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding is inflated with the fragment's layoutInflater and becomes the dialog's
        // whole content.
        val binding = PreviewTeamTrialExpiredDialogBinding.inflate(layoutInflater)
        binding.title.setText(R.string.team_trial_expired_title)
        binding.description.setText(R.string.team_trial_expired_message)
        binding.buyNowButton.setText(R.string.team_trial_expired_buy)
        binding.skipButton.setText(R.string.skip)
        binding.buyNowButton.setOnClickListener {
            // The action string is what the container activity receives. Changing it changes which
            // flow the activity gets asked to open.
            startActivity(Intent(requireContext(), FragmentNavigationContainerActivity::class.java)
                .setAction("teamTrialExpires"))
            // The dialog is dismissed after the activity starts, so the callback below also fires
            // on this path.
            dismiss()
        }
        binding.skipButton.setOnClickListener { dismiss() }
        return AlertDialog.Builder(requireContext()).setView(binding.root).create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // super runs first, so the framework's own dismissal is done before the callback reacts.
        super.onDismiss(dialog)
        callback.onDismiss()
    }
}
