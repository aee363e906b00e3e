/*
 * Shows an info screen before credential sharing and leaves decisions to a Moxy presenter through
 * the CredentialsSharingView callbacks. initView sets up the screen and routes share-button clicks
 * to the presenter. startSharingProcess moves on to the sharing screen, passing along the
 * navigation arguments this screen received.
 */
package com.server.auditor.ssh.client.navigation

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ViewIds
import com.server.auditor.ssh.client.presenters.sharing.DoNotShareCredentialsPresenter
import com.server.auditor.ssh.client.views.sharing.CredentialsSharingView
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class DoNotShareCredentialsInfoFragment : MvpAppCompatFragment(R.layout.fragment_do_not_share_credentials_info),
        CredentialsSharingView {

    /**
     * Read lazily from the fragment's arguments and passed through unchanged in
     * startSharingProcess.
     */
    private val args: DoNotShareArgs by navArgs()

    private val presenter: DoNotShareCredentialsPresenter by moxyPresenter { DoNotShareCredentialsPresenter() }

    override fun startSharingProcess() {
        // Waits until the fragment is at least STARTED, so the navigation call never runs while
        // the fragment is stopped.
        lifecycleScope.launchWhenStarted {
            findNavController().navigate(
                    DoNotShareCredentialsDirections.actionDoNotShareCredentialsToSharing(
                            args.sharingInfo,
                            args.credentialList,
                            args.groupId,
                    )
            )
        }
    }

    override fun initView() {
        lifecycleScope.launchWhenStarted {
            val activity = requireActivity()
            // Only a CredentialsSharingActivity host gets a new toolbar title; any other host
            // keeps its own.
            if (activity is CredentialsSharingActivity) {
                activity.setToolbarTitle(getString(R.string.credentials_sharing_do_not_share_toolbar_title))
            }

            // The third item is an HTML-formatted string resource
            val text = getString(R.string.credentials_sharing_do_not_share_credentials_item_3)
            val spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)

            // The !! throws if the view is gone or the layout lacks this id.
            view?.findViewById<AppCompatTextView>(ViewIds.text_item_3)!!.text = spanned

            view?.findViewById<MaterialButton>(ViewIds.share_button)!!.apply {
                // The click only notifies the presenter; the fragment itself navigates only in
                // startSharingProcess.
                setOnClickListener {
                    presenter.onShareButtonClicked()
                }
            }
        }
    }
}
