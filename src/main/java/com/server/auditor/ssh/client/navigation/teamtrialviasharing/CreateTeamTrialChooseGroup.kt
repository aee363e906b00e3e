/*
 * Runs the team-trial screen where the user names the group to be shared, acting as a Moxy view
 * for a presenter built from the navigation arguments. Taps, system back, name edits and the
 * continue button go to the presenter. The presenter calls back through the view methods to fill
 * the name field, style the subtitle, show the existing group, toggle the checker image and
 * navigate. Each view callback defers its UI work with launchWhenStarted, so it runs against the
 * binding only while the fragment is started.
 */
package com.server.auditor.ssh.client.navigation.teamtrialviasharing

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.binding.CreateTeamTrialChooseGroupBinding
import com.server.auditor.ssh.client.contracts.teamtrial.CreateTeamTrialChooseGroupView
import com.server.auditor.ssh.client.data.sharing.groups.SharedGroupInfo
import com.server.auditor.ssh.client.presenters.teamtrial.CreateTeamTrialChooseGroupPresenter
import com.server.auditor.ssh.client.utils.AppUtils
import com.server.auditor.ssh.client.utils.SpanUtils
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class CreateTeamTrialChooseGroup : MvpAppCompatFragment(), CreateTeamTrialChooseGroupView {

    private val args: CreateTeamTrialChooseGroupArgs by navArgs()

    /**
     * moxyPresenter runs this lambda only when it needs to create the presenter, so the navigation
     * arguments are read at that moment.
     */
    private val presenter: CreateTeamTrialChooseGroupPresenter by moxyPresenter {
        CreateTeamTrialChooseGroupPresenter(
            args.sharingKey,
            args.groupId,
            args.groupNameKey,
            args.forHost
        )
    }

    /**
     * Kept nullable because the view can be destroyed while the fragment lives on; it is set in
     * onCreateView and cleared in onDestroyView.
     */
    private var binding: CreateTeamTrialChooseGroupBinding? = null

    private lateinit var onBackPressedCallback: OnBackPressedCallback

    /**
     * Throws if called before onCreateView or after onDestroyView, when no view exists.
     */
    private fun getBinding(): CreateTeamTrialChooseGroupBinding {
        return binding ?: throw IllegalStateException()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner; system back is sent to the presenter,
        // just like the toolbar back button.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.onBackPressed()
        }
        onBackPressedCallback.isEnabled = true
    }

    override fun onDetach() {
        // Removing the callback here keeps it out of the activity's dispatcher after the fragment
        // leaves.
        onBackPressedCallback.remove()
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = CreateTeamTrialChooseGroupBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        // Drops the reference so the destroyed view hierarchy is not retained; getBinding throws
        // until the next onCreateView.
        binding = null
        super.onDestroyView()
    }

    override fun initView() {
        // initView is invoked by the presenter, so the listeners are attached only once the
        // fragment reaches STARTED.
        lifecycleScope.launchWhenStarted {
            setupGroupToShareView()
            setupGroupNameField()
            getBinding().continueButton.setOnClickListener {
                presenter.onContinueButtonClicked()
            }
        }
    }

    private fun setupGroupNameField() {
        getBinding().groupNameEditField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Fires for programmatic setText too, so defaults and presenter-set names are reported
            // back; a null Editable becomes an empty string.
            override fun afterTextChanged(s: Editable?) {
                presenter.onGroupNameChanged(s?.toString() ?: "")
            }
        })
        // Put the default group name into the field when it gains focus while blank
        getBinding().groupNameEditField.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                val fieldValue = getBinding().groupNameEditField.text
                // True for empty or whitespace-only text, so a name the user already typed is
                // never overwritten.
                if (fieldValue.isNullOrEmpty() || fieldValue.isNullOrBlank()) {
                    // This setText triggers the watcher above, so the presenter receives the
                    // default name as if it were typed.
                    getBinding().groupNameEditField.setText(
                        AppUtils.toEditable(getString(R.string.team_trial_via_sharing_default_new_shared_group_name))
                    )
                }
            }
        }
    }

    private fun setupGroupToShareView() {
        getBinding().toolbarLayout.toolbarTitle.text =
            getString(R.string.create_team_promo_screen_group_to_share_title)
        getBinding().toolbarLayout.backButton.setOnClickListener {
            presenter.onBackPressed()
        }
    }

    override fun setGroupName(name: String) {
        lifecycleScope.launchWhenStarted {
            // Once the watcher is registered, this also calls onGroupNameChanged with the same
            // name.
            getBinding().groupNameEditField.setText(name)
        }
    }

    override fun formattingSubtitle() {
        lifecycleScope.launchWhenStarted {
            SpannableStringBuilder(getString(R.string.create_team_promo_screen_group_to_share_note))
                .let {
                    // SpanUtils.applySpans is given the whole note, the all-hosts phrase and a
                    // bold StyleSpan; its result is what the subtitle shows.
                    SpanUtils.applySpans(
                        it,
                        getString(R.string.create_team_promo_screen_group_to_share_note_all_hosts),
                        StyleSpan(Typeface.BOLD)
                    )
                }
                .let {
                    // BufferType.SPANNABLE keeps the applied spans when the text is stored in the
                    // TextView.
                    getBinding().subtitle.setText(it, TextView.BufferType.SPANNABLE)
                }
        }
    }

    override fun navigateUp() {
        lifecycleScope.launchWhenStarted {
            findNavController().navigateUp()
        }
    }

    override fun navigateToCompanyDetailsScreen(
        sharingType: String,
        groupId: Long,
        groupName: String,
        forHost: Boolean
    ) {
        lifecycleScope.launchWhenStarted {
            // The generated directions carry the four values as arguments to the company details
            // destination.
            val action =
                CreateTeamTrialChooseGroupDirections.actionCreateTeamTrialChooseGroupToCompanyDetails(
                    sharingType,
                    groupId,
                    groupName,
                    forHost
                )
            findNavController().navigate(action)
        }
    }

    override fun setGroupCheckerImageVisibility(visibility: Int) {
        lifecycleScope.launchWhenStarted {
            // Receives a View visibility constant from the presenter and applies it unchanged.
            getBinding().groupCheckerImage.visibility = visibility
        }
    }

    override fun setExistGroupView(groupParameters: SharedGroupInfo.GroupParameters) {
        lifecycleScope.launchWhenStarted {
            // Both texts come straight from the presenter-supplied group parameters.
            getBinding().existGroupTitle.text = groupParameters.title
            getBinding().existGroupSubtitle.text = groupParameters.subtitle
        }
    }
}
