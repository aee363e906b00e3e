package com.server.auditor.ssh.client.fragments.team.trial

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.FragmentNavigationContainerActivity
import com.server.auditor.ssh.client.navigation.TrialExpiredDialogCallback

/** Tells that the team trial has ended and offers to keep the team (the team-trial-expires flow). */
class TeamTrialExpiredDialog(private val callback: TrialExpiredDialogCallback) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.team_trial_expired_title)
            .setMessage(R.string.team_trial_expired_message)
            .setPositiveButton(R.string.team_trial_expired_buy) { _, _ ->
                startActivity(Intent(requireContext(), FragmentNavigationContainerActivity::class.java)
                    .setAction("teamTrialExpires"))
            }
            .setNegativeButton(R.string.cancel, null)
            .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback.onDismiss()
    }
}
