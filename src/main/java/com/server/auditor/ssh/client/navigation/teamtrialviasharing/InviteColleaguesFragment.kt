/*
 * Provides an abstract screen for inviting team members by typed address, copying an invitation
 * link and toggling forced two-factor authentication, with a presenter created through moxy doing
 * the logic. User actions such as typing, the invite button, the role spinner, the switch,
 * copy-link clicks and back presses are forwarded to the presenter, and the presenter answers by
 * calling the view methods below. Each view method wraps its UI change in launchWhenStarted, so
 * the binding is touched only while the fragment is at least started. Views are wired only when
 * the presenter calls initView, which builds the list adapter and attaches listeners. Subclasses
 * supply onInviteStarted and initListeners.
 */
package com.server.auditor.ssh.client.navigation.teamtrialviasharing

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.binding.InviteColleaguesBinding
import com.server.auditor.ssh.client.fragments.hostngroups.SpacingItemDecoration
import com.server.auditor.ssh.client.keys.generate.InviteColleaguesView
import com.server.auditor.ssh.client.presenters.teamtrial.InviteColleaguesAbstractPresenter
import com.server.auditor.ssh.client.utils.SnackbarHelper
import com.server.auditor.ssh.client.utils.formatAsMmSs
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

abstract class InviteColleaguesFragment : MvpAppCompatFragment(), InviteColleaguesView {

    /**
     * Invoked right after a copy-link click has been passed to the presenter, while the button is
     * in its indeterminate state.
     */
    abstract fun onInviteStarted()

    /**
     * Called last in setupViewsListeners, after the shared listeners are attached, so subclasses
     * can wire further views of the same binding.
     */
    abstract fun initListeners()

    private val presenter by moxyPresenter { InviteColleaguesAbstractPresenter() }

    /**
     * Assigned in onAttach and removed in onDetach; reading it before onAttach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    /**
     * Created in setupRecyclerViewLayout during initView; updateInvitingMembersList relies on
     * initView having run first.
     */
    private lateinit var adapter: MembersAdapter

    /**
     * Stays null until initView runs with a context; while null, copyInvitationLink neither copies
     * nor marks the button complete.
     */
    private var clipboardManager: ClipboardManager? = null

    /**
     * Spinner positions index straight into this array, so the spinner entries must follow the
     * order of R.array.team_member_roles.
     */
    private val rolesList: Array<String> by lazy { resources.getStringArray(R.array.team_member_roles) }

    private var _binding: InviteColleaguesBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that window any read throws.
     */
    protected val binding: InviteColleaguesBinding
        get() = _binding ?: throw IllegalStateException()

    private val itemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // The presenter receives the role text, not the position.
            presenter.onRoleSelected(rolesList[position])
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    private fun setupSwitchListener() {
        binding.forced2faSwitch.setOnClickListener {
            onSwitchCheckedChanged(it)
        }
    }

    /**
     * The click listener runs after the switch has toggled, so isChecked is already the new state.
     * The error text is prepared ahead of any failure: after switching on, its text and retry
     * click target the enable request, and after switching off, the disable request. Whether the
     * text is shown is decided separately by show2faErrorSection and hide2faErrorSection.
     */
    private fun onSwitchCheckedChanged(view: View) {
        presenter.onForced2faSwitchClicked(binding.forced2faSwitch.isChecked)

        if (binding.forced2faSwitch.isChecked) {
            binding.forced2faErrorText.text = HtmlCompat.fromHtml(
                getString(R.string.could_not_enable_forced_2fa),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            binding.forced2faErrorText.setOnClickListener { onEnable2faRetryClick(it) }
        } else {
            binding.forced2faErrorText.text = HtmlCompat.fromHtml(
                getString(R.string.could_not_disable_forced_2fa),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            binding.forced2faErrorText.setOnClickListener { onDisable2faRetryClick(it) }
        }
    }

    private fun onEnable2faRetryClick(view: View) {
        presenter.onRetryEnableForced2faClicked()
    }

    private fun onDisable2faRetryClick(view: View) {
        presenter.onRetryDisableForced2faClicked()
    }

    private fun setupInviteButton() {
        binding.inviteMemberButton.setOnClickListener {
            onInviteClick(it)
        }
    }

    private fun onCopyLinkClick(view: View) {
        // The button stays indeterminate until copyInvitationLink marks it complete or
        // resetInvitationLinkButton restores it.
        binding.copyInvitationLink.setIndeterminateButtonState()
        presenter.onCopyInvitationLinkClicked()
        onInviteStarted();
    }

    private fun setupCopyLinkButton() {
        binding.copyInvitationLink.setOnClickListener {
            onCopyLinkClick(it)
        }
    }

    private fun onInviteClick(view: View) {
        // Formatting with "%s" turns the field's Editable into a plain String snapshot for the
        // presenter.
        presenter.onInviteMemberClicked(String.format("%s", binding.inviteMemberInputField.text))
    }

    private fun setupInputWatcher() {
        binding.inviteMemberInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Fires on every edit, including the one made by clearInviteField, so the
                // presenter also learns that the field was emptied.
                presenter.onInviteFieldTextChanged(String.format("%s", binding.inviteMemberInputField.text))
            }
        })
    }

    private fun setupViewsListeners() {
        setupCopyLinkButton()
        setupInputWatcher()
        setupInviteButton()
        setupSwitchListener()

        binding.memberRoleSpinner.onItemSelectedListener = itemSelectedListener

        initListeners()
    }

    private fun setupRecyclerViewLayout() {
        val invitingMemberItemSpacingPx = resources
            .getDimensionPixelSize(R.dimen.team_entities_vertical_spacing)

        // The spacing decoration is added once here. initView is the only caller, so calling it
        // again would stack decorations.
        adapter = MembersAdapter().also {
            binding.invitingMembersList.adapter = it
            binding.invitingMembersList.addItemDecoration(
                SpacingItemDecoration(0, invitingMemberItemSpacingPx)
            )
            binding.invitingMembersList.layoutManager = LinearLayoutManager(requireContext())
        }

        // The adapter is new and empty at this point, so the placeholder starts out visible.
        updateEmptyViewVisibility(adapter.itemCount == 0)
    }

    open fun updateContinueButtonLabel(label: String) {
        // launchWhenStarted suspends the block until the lifecycle reaches STARTED. Calls made
        // while the fragment is stopped are applied later rather than lost.
        lifecycleScope.launchWhenStarted {
            binding.continueButton.text = label
        }
    }

    open fun updateEmptyViewVisibility(visible: Boolean) {
        lifecycleScope.launchWhenStarted {
            binding.inviteMemberStubView.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun initDefaultRole(position: Int) {
        lifecycleScope.launchWhenStarted {
            binding.memberRoleSpinner.setSelection(position)
        }
    }

    override fun start2faWheelSpinning() {
        lifecycleScope.launchWhenStarted {
            binding.forced2faProgressWheel.spin()
        }
    }

    override fun show2faErrorSection() {
        lifecycleScope.launchWhenStarted {
            binding.forced2faErrorText.visibility = View.VISIBLE
            binding.forced2faErrorIcon.visibility = View.VISIBLE
        }
    }

    override fun hide2faErrorSection() {
        lifecycleScope.launchWhenStarted {
            binding.forced2faErrorText.visibility = View.GONE
            binding.forced2faErrorIcon.visibility = View.GONE
        }
    }

    override fun copyInvitationLink(linkUrl: String) {
        lifecycleScope.launchWhenStarted {
            clipboardManager?.let {
                it.setPrimaryClip(ClipData.newPlainText("TeamMemberInvitationLink", linkUrl))
                binding.copyInvitationLink.setCompleteButtonState()
            }
        }
    }

    override fun set2faSwitcherAsUnchecked() {
        lifecycleScope.launchWhenStarted {
            binding.forced2faSwitch.isChecked = false
        }
    }

    override fun disable2faSwitcher() {
        lifecycleScope.launchWhenStarted {
            binding.forced2faSwitch.isEnabled = false
        }
    }

    override fun initView() {
        lifecycleScope.launchWhenStarted {
            // Both system-service lookups go through context?, so a detached fragment gets null
            // and skips the clipboard and keyboard steps.
            clipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

            setupRecyclerViewLayout()
            setupViewsListeners()
            binding.inviteMemberInputField.requestFocus()

            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // Focus is requested first so the implicit soft-keyboard request targets the invite
            // field.
            imm?.showSoftInput(binding.inviteMemberInputField, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    override fun showNetworkError() {
        lifecycleScope.launchWhenStarted {
            showErrorSnackBar(getString(R.string.toast_internet_available))
        }
    }

    override fun set2faSwitcherAsChecked() {
        lifecycleScope.launchWhenStarted {
            binding.forced2faSwitch.isChecked = true
        }
    }

    override fun clearInviteField() {
        lifecycleScope.launchWhenStarted {
            binding.inviteMemberInputField.text = null
        }
    }

    override fun showTeamInvitationLinkUnknownError() {
        lifecycleScope.launchWhenStarted {
            showErrorSnackBar(getString(R.string.login_registration_unexpected_error))
        }
    }

    override fun stop2faWheelSpinning() {
        lifecycleScope.launchWhenStarted {
            binding.forced2faProgressWheel.stopSpinning()
        }
    }

    override fun showErrorSnackBar(errorMessage: String) {
        lifecycleScope.launchWhenStarted {
            // With no view there is nothing to anchor the snackbar to, so the message is dropped.
            view?.let {
                SnackbarHelper
                    .make(it.context, it, errorMessage, Snackbar.LENGTH_LONG)
                    .show()
            }
        }
    }

    override fun showThrottlingError(seconds: Int) {
        lifecycleScope.launchWhenStarted {
            // The throttling delay in seconds is formatted by formatAsMmSs and fills the string's
            // placeholder.
            showErrorSnackBar(
                getString(
                    R.string.new_crypto_migration_security_token_throttled_mm_ss,
                    seconds.formatAsMmSs()
                )
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registering with this fragment as lifecycle owner keeps the callback active only while
        // the fragment is started. Back presses go to the presenter instead of the default pop.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher
            .addCallback(this) {
                presenter.onBackPressed()
            }.apply {
                isEnabled = true
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflates with the fragment's own layoutInflater rather than the inflater parameter, and
        // without attaching to the container.
        _binding = InviteColleaguesBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so any later binding access throws instead of touching a destroyed
        // view.
        _binding = null

        super.onDestroyView()
    }

    override fun onDetach() {
        // Unregisters from the activity's dispatcher, matching the registration made in onAttach.
        onBackPressedCallback.remove()

        super.onDetach()
    }

    override fun updateInviteButtonState(enabled: Boolean) {
        lifecycleScope.launchWhenStarted {
            binding.inviteMemberButton.isEnabled = enabled
        }
    }

    override fun updateInvitingMembersList(invitingMembers: List<InvitingMember>) {
        lifecycleScope.launchWhenStarted {
            updateEmptyViewVisibility(invitingMembers.isEmpty())

            // The adapter's items are replaced wholesale, and notifyDataSetChanged then redraws
            // every row.
            adapter.items.run {
                clear()
                addAll(invitingMembers)
            }
            adapter.notifyDataSetChanged()
            // When the list holds exactly one member, as after the first invite, the target aims
            // well past the content at twice the scroll view's height. The view therefore scrolls
            // toward the bottom where the list sits.
            if (invitingMembers.size == 1) {
                binding.scrollView.smoothScrollTo(
                    0,
                    binding.scrollView.height * 2
                )
            }
        }
    }

    override fun resetInvitationLinkButton() {
        lifecycleScope.launchWhenStarted {
            // Returns the copy-link button from its indeterminate or complete state to its default
            // so it can be used again.
            binding.copyInvitationLink.setDefaultButtonState()
        }
    }

    override fun enable2faSwitcher() {
        lifecycleScope.launchWhenStarted {
            binding.forced2faSwitch.isEnabled = true
        }
    }
}
