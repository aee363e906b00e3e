/*
 * A fragment where the user enters an AWS access key, a secret key, a region and an optional
 * bucket name. It passes clicks and switch changes to a Moxy presenter, and it applies the
 * presenter's view commands to the layout. Each view command is wrapped in
 * CoroutineLauncher.launch with this fragment, so the UI changes run inside that launcher and not
 * straight in the caller. The screen ends in one of two ways: it navigates to the bucket list with
 * the buckets it found, or it finishes the activity with one chosen bucket as the result.
 */
package com.server.auditor.ssh.client.iaas.aws.fragments

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.binding.AwsEnterCredentialsLayoutBinding
import com.server.auditor.ssh.client.cloud.aws.AwsCredentials
import com.server.auditor.ssh.client.cloud.aws.RegionDialog
import com.server.auditor.ssh.client.cloud.aws.RegionDialogListener
import com.server.auditor.ssh.client.models.HostBucketWrapper
import com.server.auditor.ssh.client.presenters.sftp.AwsCredentialsPresenter
import com.server.auditor.ssh.client.ui.coroutines.CoroutineLauncher
import com.server.auditor.ssh.client.utils.SnackbarHelper
import com.server.auditor.ssh.client.views.AwsEnterCredentialsView
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class AwsEnterCredentialsScreen : MvpAppCompatFragment(),
    AwsEnterCredentialsView, RegionDialogListener {
    /**
     * The getter throws when _binding is null, which is before onCreateView or after
     * onDestroyView, so any view access outside that window fails.
     */
    private val binding get() = _binding ?: throw IllegalStateException()

    /**
     * Set to null in onDestroyView so the fragment keeps no reference to a view hierarchy that has
     * been destroyed.
     */
    private var _binding: AwsEnterCredentialsLayoutBinding? = null

    /**
     * Moxy's delegate creates the presenter, and the presenter calls back into this fragment
     * through the AwsEnterCredentialsView overrides below.
     */
    private val presenter by moxyPresenter { AwsCredentialsPresenter() }

    override fun initView() {
        binding.cloudActionBar.titleText.text = getString(R.string.aws_credentials_title)

        binding.cloudActionBar.backButton.setOnClickListener { presenter.onBackClicked() }
        // The field values and the save switch state are both read at click time and sent in one
        // call, so the presenter sees what is on screen at that moment.
        binding.bottomLayout.viewBucketsButton.setOnClickListener {
            presenter.onConnectClicked(
                getCredentials(),
                binding.bottomLayout.saveCredentialsSwitch.isChecked)
        }
        // Toggles are reported at once, separately from the connect click, which also passes the
        // current switch state.
        binding.bottomLayout.saveCredentialsSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onSaveCheckedChanged(isChecked)
        }
        binding.regionLayout.setOnClickListener { presenter.onRegionClicked() }
        binding.cloudActionBar.menuButton.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_dots_vertical))
        // The click only notifies the presenter, and the presenter decides whether to call
        // openClearPopupMenu.
        binding.cloudActionBar.menuButton.setOnClickListener {
            presenter.onClearMenuClicked()
        }
    }

    /**
     * Arguments are built in the order access key, secret key, region text, bucket name. If no
     * region is set, the region text can be the choose_region placeholder, because setRegionValue
     * writes that string into the same view.
     */
    fun getCredentials() = AwsCredentials(
        binding.editForAccessKey.text.toString(),
        binding.editForSecretKey.text.toString(),
        binding.regionTextValue.text.toString(),
        binding.specificBucketName.text.toString()
    )

    override fun showOfflineError() {
        CoroutineLauncher.launch(this) {
            // If the view is gone by the time the block runs, the snackbar is skipped instead of
            // failing.
            view?.let {
                SnackbarHelper.make(
                    requireActivity(),
                    it,
                    R.string.aws_network_error,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        _binding = AwsEnterCredentialsLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun showClearMenu() {
        CoroutineLauncher.launch(this) {
            binding.cloudActionBar.menuButton.visibility = View.VISIBLE
        }
    }

    override fun hideClearMenu() {
        CoroutineLauncher.launch(this) {
            binding.cloudActionBar.menuButton.visibility = View.GONE
        }
    }

    override fun openClearPopupMenu() {
        CoroutineLauncher.launch(this) {
            val menu = PopupMenu(this@AwsEnterCredentialsScreen.requireContext(),
                binding.cloudActionBar.menuButton)
            menu.menuInflater.inflate(
                R.menu.aws_import_menu, menu.menu)
            // Only the forget_aws_credentials item reaches the presenter, and the listener returns
            // false for every item.
            menu.setOnMenuItemClickListener { menuItem ->
                if(menuItem.itemId == R.id.forget_aws_credentials)
                    presenter.onForgetCredentialsClicked()
                false
            }
            menu.show()
        }
    }

    override fun showLoadingLayout() {
        CoroutineLauncher.launch(this) {
            binding.loadingLayout.visibility = View.VISIBLE
        }
    }

    override fun hideLoadingLayout() {
        CoroutineLauncher.launch(this) {
            binding.loadingLayout.visibility = View.GONE
        }
    }

    override fun showAccessKeyFieldErrorMessage(errorMessage: String) {
        CoroutineLauncher.launch(this) { binding.editForAccessKey.error = errorMessage }
    }

    override fun showSecretTokenFieldErrorMessage(errorMessage: String) {
        CoroutineLauncher.launch(this) { binding.editForSecretKey.error = errorMessage }
    }

    /**
     * The region is picked from a dialog and has no editable field to show an error on, so the
     * message appears as a long toast.
     */
    override fun showRegionFieldErrorMessage(errorMessage: String) {
        CoroutineLauncher.launch(this) {
            Toast.makeText(
                requireActivity(),
                errorMessage,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun setAccessKeyValue(accessKeyValue: String) {
        CoroutineLauncher.launch(this) {
            // Text is compared before setText so that a value the presenter echoes back does not
            // reset text the user has already typed. The same check is used for the secret key and
            // the bucket name.
            if (binding.editForAccessKey.text.toString() != accessKeyValue)
                binding.editForAccessKey.setText(accessKeyValue)
        }
    }

    override fun setSecretTokenValue(secretTokenValue: String) {
        CoroutineLauncher.launch(this) {
            if (binding.editForSecretKey.text.toString() != secretTokenValue)
                binding.editForSecretKey.setText(secretTokenValue)
        }
    }

    override fun setSpecificBucketValue(specificBucket: String) {
        CoroutineLauncher.launch(this) {
            if (binding.specificBucketName.text.toString() != specificBucket)
                binding.specificBucketName.setText(specificBucket)
        }
    }

    override fun setRegionValue(region: String) {
        CoroutineLauncher.launch(this) {
            val chooseRegion = getString(R.string.choose_region)
            // An empty region shows the placeholder, and a non-empty one replaces the text only
            // when it differs. Example: region "" while the view shows "us-east-1" gives the
            // placeholder, and region "eu-west-1" while the placeholder is shown gives
            // "eu-west-1".
            if (TextUtils.isEmpty(region) && (chooseRegion != binding.regionTextValue.text.toString())) {
                binding.regionTextValue.text = getString(R.string.choose_region)
            } else if (!TextUtils.isEmpty(region) && (binding.regionTextValue.text.toString() != region)) {
                binding.regionTextValue.text = region
            }
        }
    }

    override fun navigateToBucketsList(buckets: List<HostBucketWrapper>) {
        CoroutineLauncher.launch(this) {
            val action = AwsEnterCredentialsScreenDirections
                .actionAwsEnterCredentialsScreenToBucketsList(buckets.toTypedArray())
            findNavController().navigate(action)
        }
    }

    override fun navigateUp() {
        CoroutineLauncher.launch(this) {
            // With no previous back stack entry this is the first screen of the graph, so going
            // back closes the whole activity.
            if (findNavController().previousBackStackEntry != null) {
                findNavController().navigateUp()
            } else {
                requireActivity().finish()
            }
        }
    }

    override fun connectToBucket(hostBucketWrapper: HostBucketWrapper) {
        CoroutineLauncher.launch(this@AwsEnterCredentialsScreen) {
            val intent = Intent().apply {
                putExtra("selected_aws_host", hostBucketWrapper)
            }
            // The caller matches on result code 1002 and reads the extra key "selected_aws_host",
            // so both values must stay in step with that caller.
            requireActivity().setResult(1002, intent)
            requireActivity().finish()
        }
    }

    override fun showRegionDialog() {
        CoroutineLauncher.launch(this) {
            RegionDialog(requireContext(), this@AwsEnterCredentialsScreen).show()
        }

    }

    override fun onRegionSelected(regionName: String) {
        // Reuses setRegionValue, so choosing the region that is already shown leaves the text
        // unchanged.
        CoroutineLauncher.launch(this) { setRegionValue(regionName) }
    }
}
