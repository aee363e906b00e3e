/*
 * Drives the account screen that shows subscription, sync, email verification, two-factor and
 * logout controls, and acts as the view for a UserProfilePresenter taken from an activity-scoped
 * ViewModelProvider. The presenter publishes a UserAccount LiveData, and userAccountObserver picks
 * the branch for the account kind. That branch calls a show...UI method, which rewrites titles,
 * the progress bar, the expiry text and the buy, sync and reload buttons. Most view updates run
 * inside lifecycleScope launchWhenStarted or launchWhenCreated blocks, so calls from the presenter
 * are held until the fragment reaches that state. Clicks go back to the presenter, which answers
 * through the overridden view methods or opens screens through activity result launchers
 * registered as fields. Color resource ids stored by setThemeColors are used for every enabled or
 * disabled recoloring.
 */
package com.server.auditor.ssh.client.fragments.userprofile

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppContainer
import com.server.auditor.ssh.client.app.AppInstance
import com.server.auditor.ssh.client.app.changepassword.ChangePasswordNavigator
import com.server.auditor.ssh.client.billing.BillingHelper
import com.server.auditor.ssh.client.billing.BillingListener
import com.server.auditor.ssh.client.billing.BillingStateViewModel
import com.server.auditor.ssh.client.contracts.EditBiometricSshKeyView
import com.server.auditor.ssh.client.data.sso.SsoRepository
import com.server.auditor.ssh.client.fragments.base.BaseFragment
import com.server.auditor.ssh.client.models.EmptyAccount
import com.server.auditor.ssh.client.models.FreeAccount
import com.server.auditor.ssh.client.models.LoadingAccount
import com.server.auditor.ssh.client.models.PremiumAccount
import com.server.auditor.ssh.client.models.PremiumTeamTrialAccount
import com.server.auditor.ssh.client.models.StudentAccount
import com.server.auditor.ssh.client.models.TeacherAccount
import com.server.auditor.ssh.client.models.TeamMemberAccount
import com.server.auditor.ssh.client.models.TeamOwnerAccount
import com.server.auditor.ssh.client.models.TeamTrialAccount
import com.server.auditor.ssh.client.models.TrialAccount
import com.server.auditor.ssh.client.models.UserAccount
import com.server.auditor.ssh.client.navigation.handleExpiredSubscription
import com.server.auditor.ssh.client.navigation.FragmentNavigationContainerActivity
import com.server.auditor.ssh.client.navigation.NavigationRouterActivity
import com.server.auditor.ssh.client.navigation.RequireTwoFactorAuthActivity
import com.server.auditor.ssh.client.navigation.TwoFactorAuthNavArgs
import com.server.auditor.ssh.client.onboarding.OnboardingActivity
import com.server.auditor.ssh.client.settings.UnsyncedLogoutActivity
import com.server.auditor.ssh.client.synchronization.handleresponse.SyncCallbackResultReceiver
import com.server.auditor.ssh.client.ui.coroutines.CoroutineLauncher
import com.server.auditor.ssh.client.utils.SettingsHelper
import com.server.auditor.ssh.client.utils.SnackbarHelper
import com.server.auditor.ssh.client.utils.ThemeUtils
import com.server.auditor.ssh.client.utils.dialogs.ErrorDialogBuilder
import com.server.auditor.ssh.client.utils.dialogs.ProgressDialogBuilder
import com.server.auditor.ssh.client.views.SettingsView
import com.server.auditor.ssh.client.views.UserProfilePresenter
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.delay

class UserProfileFragment : BaseFragment(), EditBiometricSshKeyView, SyncCallbackResultReceiver,
    SettingsView {

    /**
     * Created by performLogout and dismissed by hideProgressDialog or onDestroy; it stays null
     * until a logout starts, which is why both use safe calls.
     */
    private var progressDialog: ProgressDialogBuilder? = null

    /**
     * Holds a color resource id, not a color value, because every user passes it to
     * ContextCompat.getColor. It stays 0 until setThemeColors stores a value; onCreateView asks
     * the presenter for theme colors through onThemeColorsRequested.
     */
    @ColorRes
    private var accentColor = 0

    /**
     * Resource id for the text color of disabled buttons, stored together with accentColor by
     * setThemeColors.
     */
    @ColorRes
    private var disabledColor = 0

    override fun getTitleResId() = R.string.user_info_title

    // The views of user_info_fragment, looked up in the current view by their ids.
    private val subscription_progress_bar: ProgressBar get() = requireView().findViewById(R.id.subscription_progress_bar)
    private val progress_bar_team_trial_subscription: ProgressBar get() = requireView().findViewById(R.id.progress_bar_team_trial_subscription)
    private val textViewToday: TextView get() = requireView().findViewById(R.id.textViewToday)
    private val team_subscription_renewal_info_title: TextView get() = requireView().findViewById(R.id.team_subscription_renewal_info_title)
    private val team_trial_title: TextView get() = requireView().findViewById(R.id.team_trial_title)
    private val team_trial_subscription_renewal_info_title: TextView get() = requireView().findViewById(R.id.team_trial_subscription_renewal_info_title)
    private val team_trial_billing_info: TextView get() = requireView().findViewById(R.id.team_trial_billing_info)
    private val manager_of_team_info: TextView get() = requireView().findViewById(R.id.manager_of_team_info)
    private val premium_title: TextView get() = requireView().findViewById(R.id.premium_title)
    private val monthly_price_value_title: TextView get() = requireView().findViewById(R.id.monthly_price_value_title)
    private val yearly_price_value_title: TextView get() = requireView().findViewById(R.id.yearly_price_value_title)
    private val save_title: TextView get() = requireView().findViewById(R.id.save_title)
    private val syncTimeTextView: TextView get() = requireView().findViewById(R.id.syncTimeTextView)
    private val verifyEmail: TextView get() = requireView().findViewById(R.id.verifyEmail)
    private val user_2fa_status: TextView get() = requireView().findViewById(R.id.user_2fa_status)
    private val restore_subscription: TextView get() = requireView().findViewById(R.id.restore_subscription)
    private val reload_button: TextView get() = requireView().findViewById(R.id.reload_button)
    private val buttonLogout: TextView get() = requireView().findViewById(R.id.buttonLogout)
    private val buttonChangePassword: TextView get() = requireView().findViewById(R.id.buttonChangePassword)
    private val manage_team_plan_button: MaterialButton get() = requireView().findViewById(R.id.manage_team_plan_button)
    private val sync_now_layout: ViewGroup get() = requireView().findViewById(R.id.sync_now_layout)
    private val team_trial_info_layout: View get() = requireView().findViewById(R.id.team_trial_info_layout)
    private val manager_user_layout: View get() = requireView().findViewById(R.id.manager_user_layout)
    private val subscription_info_layout: View get() = requireView().findViewById(R.id.subscription_info_layout)
    private val buy_subscription_layout: View get() = requireView().findViewById(R.id.buy_subscription_layout)
    private val monthly_subscription_button: View get() = requireView().findViewById(R.id.monthly_subscription_button)
    private val yearly_subscription_button: View get() = requireView().findViewById(R.id.yearly_subscription_button)
    private val link_to_account: View get() = requireView().findViewById(R.id.link_to_account)
    private val team_subscription_manage_link: View get() = requireView().findViewById(R.id.team_subscription_manage_link)
    private val user_2fa_layout_item: View get() = requireView().findViewById(R.id.user_2fa_layout_item)
    private val verifyEmailLayout: View get() = requireView().findViewById(R.id.verifyEmailLayout)
    private val active_devices_button: View get() = requireView().findViewById(R.id.active_devices_button)
    private val buttonChangeUsername: View get() = requireView().findViewById(R.id.buttonChangeUsername)
    /**
     * Unlike the properties above, this uses the generic findViewById, whose platform return type
     * lets updateSyncButtonState null-check it before coloring.
     */
    private val sync_now_text_view get() = requireView().findViewById<TextView>(R.id.sync_now_text_view)

    /**
     * Stores what handleExpiredSubscription returned. Once it is true, openTrialExpiredScreen
     * returns without calling it again, and a false result lets the next call try again. The flag
     * lives on this fragment instance and is not written to the saved state Bundle.
     */
    private var trialExpiredShown = false

    /**
     * Built when the fragment is constructed. Only showSuccessfullyChangedPassword reads it, to
     * choose between the passphrase wording and the password wording.
     */
    private val ssoRepository = SsoRepository(AppContainer.getInstance())

    /**
     * Fills the shared subscription bar and both renewal texts from the remaining time.
     * Non-negative days use getExpiryText: for example days 10 and progress 40 give a 40/100 bar
     * in the accent color. Any negative days value shows the red expired text instead and calls
     * setupBuyButtons so a plan can be bought again.
     */
    private fun showSubscriptionExpiry(days: Long, hours: Long, minutes: Long, progress:Int) {
        if (days >= 0) {
            val expiryInfo = getExpiryText(days, hours, minutes)
            // With max fixed at 100, progress is read as a percentage of the period used.
            subscription_progress_bar.max = 100
            subscription_progress_bar.progress = progress
            updateProgressTint(subscription_progress_bar, days)
            textViewToday.setTextColor(
                ThemeUtils.getColorFromAttr(context, R.attr.clickableLayoutDescriptionColor)
            )

            textViewToday.text = expiryInfo

            team_subscription_renewal_info_title.text = expiryInfo
        }else{
            textViewToday.setTextColor(Color.RED)
            textViewToday.setText(R.string.expired)
            team_subscription_renewal_info_title.setText(R.string.expired)
            // Stops the indeterminate animation started by showLoadingState; in this branch the
            // bar gets no new value.
            hideLoadingState()
            setupBuyButtons()
        }
    }

    /**
     * Launchers are created in field initializers because registerForActivityResult must be called
     * before the fragment reaches CREATED. The unsynced logout, biometric key and active device
     * results go to handlers that ignore them.
     */
    private var unsyncedLogoutLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onEmptyResult)

    private var keepBiometricLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onIgnoredResult)

    private val activeDevicesLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onPlaceholderResult)

    /**
     * The change email and change password results are checked only for RESULT_OK, which shows a
     * success snackbar.
     */
    private val changeEmailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onEmailChangeResult)

    private val changePasswordLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onPasswordChangeResult)

    /**
     * Assigned in onCreate, which runs before onCreateView and the view callbacks that read it.
     * Any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: UserProfilePresenter

    private val twoFactorLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onTwoFactorResult)

    /**
     * Any result code other than the two below, including a cancel, shows nothing.
     */
    private fun onTwoFactorResult(activityResult: ActivityResult) {
        // Result codes reported by RequireTwoFactorAuthActivity
        when (activityResult.resultCode) {
            611834 -> {
                showTwoFactorDisabledSuccessfullyMessage()
            }
            611835 -> {
                showTwoFactorEnabledSuccessfullyMessage()
            }
        }
    }

    /**
     * Chooses the bar color from the days left. Anything below 4, negatives included, uses
     * palette_red: days 3 is red and days 4 is the accent color. The local accentColor here is a
     * resolved color from the theme attribute, and it shadows the resource-id field of the same
     * name.
     */
    private fun updateProgressTint(bar: ProgressBar, days: Long) {
        val errorColor = ContextCompat.getColor(requireContext(), R.color.palette_red)
        val accentColor = ThemeUtils.getColorFromAttr(requireContext(), R.attr.colorAccent)

        bar.progressTintList = when {
            days < 4 -> ColorStateList.valueOf(errorColor)
            else -> ColorStateList.valueOf(accentColor)
        }
    }

    /**
     * The is-checks run top down and the first matching type wins, so each emission reaches one
     * branch. hideTeamUI runs first, so the owner-only manager layout stays hidden unless
     * showTeamOwnerUI turns it back on. A null value or EmptyAccount leaves the rest of the screen
     * as it was.
     */
    private val userAccountObserver = Observer<UserAccount?> { userAccount ->
        hideTeamUI()
        when (userAccount) {
            is LoadingAccount -> {
                showLoadingState()
            }
            is EmptyAccount -> {
            }
            is TrialAccount -> {
                // showLoadingState runs at once, while the show methods run later in lifecycle
                // coroutines and call hideLoadingState when they apply the account values.
                showLoadingState()
                showTrialUI(
                    userAccount.isActive,
                    userAccount.days,
                    userAccount.hours,
                    userAccount.minutes,
                    userAccount.progress
                )
                // A trial tied to a team replaces the trial title with the team name and hides
                // buying. showTeamName and hideSubscribeButtons are called after showTrialUI, so
                // their changes follow the ones it makes.
                val teamName = userAccount.teamName
                if (teamName.isNotEmpty()) {
                    showTeamName(teamName)
                    hideSubscribeButtons()
                }
            }
            is PremiumTeamTrialAccount -> {
                // The team trial panel is shown only while SettingsHelper reports sync as enabled;
                // the premium part is shown either way.
                val isSyncEnabled = SettingsHelper().isSyncEnabled
                updateSubscriptionInfoSectionVisibility(true)
                showPremiumUI(userAccount.premium)
                if (isSyncEnabled) {
                    showTeamTrialUI(userAccount.trial)
                }
            }
            is TeamMemberAccount -> {
                updateSubscriptionInfoSectionVisibility(true)
                showTeamMemberUI(userAccount)
            }
            is PremiumAccount -> {
                showLoadingState()
                showPremiumUI(userAccount)
            }
            is TeamOwnerAccount -> {
                showLoadingState()
                showTeamOwnerUI(userAccount)
            }
            is TeacherAccount -> {
                updateSubscriptionInfoSectionVisibility(true)
                showTeacherUI(userAccount)
            }
            is TeamTrialAccount -> {
                // The loading state is cleared right after the team trial panel is requested. The
                // request to hide the subscription info section comes after the one in
                // showLoadingState, so the team trial panel alone describes the plan.
                showLoadingState()
                showTeamTrialUI(userAccount)
                hideLoadingState()
                updateSubscriptionInfoSectionVisibility(false)
            }
            is StudentAccount -> {
                updateSubscriptionInfoSectionVisibility(true)
                showStudentUI(userAccount)
            }
            is FreeAccount -> {
                showLoadingState()
                hideTeamUI()
                showFreeLoggedInUI()
            }
        }
    }

    /**
     * Asks the presenter whether the buy layout should appear, then wires the monthly and yearly
     * buttons to their presenter calls. Calling this again replaces the two listeners rather than
     * adding more.
     */
    private fun setupBuyButtons() {
        presenter.onBuyButtonVisibilityRequest()

        monthly_subscription_button.setOnClickListener(::onMonthlyBuyClicked)
        yearly_subscription_button.setOnClickListener(::onYearlyBuyClicked)
    }

    /**
     * Chooses the coarsest unit left. Days above 1 give the plural days text and exactly 1 gives
     * the single-day text; after that hours are checked, then minutes. For example, days 0 and
     * hours 5 give the hours text with 5, and days 0, hours 0 and minutes 1 or 0 fall through to
     * the one-minute text. Negative days give the expired string.
     */
    private fun getExpiryText(days: Long, hours: Long, minutes: Long ) :String {


        if (days >= 0) {
            return when {
                days > 1 -> getString(R.string.days_before_expiry, days)
                days == 1L -> getString(R.string.one_day_before_expiry)
                hours > 1 -> getString(R.string.hours_before_expiry, hours)
                hours == 1L -> getString(R.string.one_hour_before_expiry)
                minutes > 1 -> getString(R.string.minutes_before_expiry, minutes)
                else -> getString(R.string.one_minute_before_expiry)
            }
        }else{
            return getString(R.string.expired)
        }
    }



    /**
     * Fills the team trial panel and makes it visible only at the end, after its title, text, bar
     * and button have been set.
     */
    fun showTeamTrialUI(teamTrialAccount: TeamTrialAccount) {
        lifecycleScope.launchWhenStarted {
            val teamName = teamTrialAccount.teamName
            team_trial_title.text = getString(R.string.team_trial_subscription_name_format, teamName)


            team_trial_subscription_renewal_info_title.text = getExpiryText(teamTrialAccount.days,teamTrialAccount.hours,teamTrialAccount.minutes)

            progress_bar_team_trial_subscription.isIndeterminate = false
            progress_bar_team_trial_subscription.max = 100
            progress_bar_team_trial_subscription.progress = teamTrialAccount.progress
            // The tint uses the raw days value, so the -1 suspension case below is painted red.
            updateProgressTint(progress_bar_team_trial_subscription, teamTrialAccount.days)

            // When days equals LAST_DAY_TEAM_SUSPENSION (-1), the panel switches to its expired
            // form: a full bar, the expired title, a billing note with the suspension date, and
            // the manage button reused for regaining access. Its new listener replaces
            // onManagePlanClicked from setupClickListeners, and its icon is cleared. Other
            // negative values keep the normal layout with the expired text from getExpiryText.
            if (teamTrialAccount.days == LAST_DAY_TEAM_SUSPENSION) {
                val suspensionDate = teamTrialAccount.suspensionDate
                progress_bar_team_trial_subscription.progress = 100
                team_trial_subscription_renewal_info_title.text =
                    getString(R.string.team_trial_account_screen_expired_title)
                team_trial_billing_info.text =
                    getString(R.string.team_trial_suspended_access_info, suspensionDate)
                manage_team_plan_button.text =
                    getString(R.string.team_trial_manage_plan_button_title_expired)
                manage_team_plan_button.icon = null
                manage_team_plan_button.setOnClickListener {
                    presenter.regainAccessButtonPressed()
                }
            }
            team_trial_info_layout.visibility = View.VISIBLE
        }

    }


    /**
     * Teacher plans show no progress bar, no manager line and no account link. Any non-negative
     * hours value counts as active. Negative hours build a message whose trailing expired part is
     * red, and they bring back the restore and buy buttons.
     */
    fun showTeacherUI(teacherAccount: TeacherAccount) {
        lifecycleScope.launchWhenStarted {
            subscription_progress_bar.visibility = View.GONE
            manager_of_team_info.visibility = View.GONE
            hideLoadingState()

            textViewToday.visibility = View.VISIBLE
            textViewToday.setTextColor(
                ThemeUtils.getColorFromAttr(context, R.attr.clickableLayoutDescriptionColor)
            )

            restore_subscription.visibility = View.GONE
            link_to_account.visibility = View.GONE
            premium_title.setText(R.string.premium_teacher_section_title)
            hideSubscribeLayout()

            if (teacherAccount.hours >= 0) {
                textViewToday.setText(R.string.teacher_subscription_active)
            } else {
                // The red span starts right after the space. If the first string has 20
                // characters, the space makes the length 21, so red covers index 21 to the end.
                // The length argument of setSpan is read after append returns, so it includes the
                // expired text. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge
                // uncolored.
                val spannableStringBuilder = SpannableStringBuilder()
                    .append(getString(R.string.teacher_subscription_has_expired))
                    .append(" ")
                val subscriptionExpiredIndex = spannableStringBuilder.length
                spannableStringBuilder
                    .append(getString(R.string.has_expired))
                    .setSpan(
                        ForegroundColorSpan(Color.RED),
                        subscriptionExpiredIndex,
                        spannableStringBuilder.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                textViewToday.text = spannableStringBuilder
                hideLoadingState()
                restore_subscription.visibility = View.VISIBLE
                setupBuyButtons()
            }
            setSyncEnabled(true)
            presenter.onUpdateViews()
            // For an inactive account, sync and reload are enabled with the same handlers that
            // setupSyncAndReloadClicks already set; each setOnClickListener call replaces the
            // earlier listener.
            if (!teacherAccount.isActive) {
                sync_now_layout.isEnabled = true
                sync_now_layout.setOnClickListener(::onSyncNowClicked)
                reload_button.isEnabled = true
                reload_button.setOnClickListener(::onReloadClicked)
            }
        }
    }

    /**
     * Same flow as showTeacherUI with the student strings: non-negative hours means active, and
     * negative hours shows the red expired suffix and the buy buttons.
     */
    fun showStudentUI(studentAccount: StudentAccount) {
        lifecycleScope.launchWhenStarted {
            subscription_progress_bar.visibility = View.GONE
            manager_of_team_info.visibility = View.GONE
            hideLoadingState()

            textViewToday.visibility = View.VISIBLE
            textViewToday.setTextColor(
                ThemeUtils.getColorFromAttr(context, R.attr.clickableLayoutDescriptionColor)
            )

            restore_subscription.visibility = View.GONE
            link_to_account.visibility = View.GONE
            premium_title.setText(R.string.premium_student_section_title)
            hideSubscribeLayout()

            if (studentAccount.hours >= 0) {
                textViewToday.setText(R.string.student_subscription_active)
            } else {
                val spannableStringBuilder = SpannableStringBuilder()
                    .append(getString(R.string.student_subscription_has_expired))
                    .append(" ")
                val subscriptionExpiredIndex = spannableStringBuilder.length
                spannableStringBuilder
                    .append(getString(R.string.has_expired))
                    .setSpan(
                        ForegroundColorSpan(Color.RED),
                        subscriptionExpiredIndex,
                        spannableStringBuilder.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                textViewToday.text = spannableStringBuilder
                hideLoadingState()
                restore_subscription.visibility = View.VISIBLE
                setupBuyButtons()
            }
            setSyncEnabled(true)
            presenter.onUpdateViews()
            if (!studentAccount.isActive) {
                sync_now_layout.isEnabled = true
                sync_now_layout.setOnClickListener(::onSyncNowClicked)
                reload_button.isEnabled = true
                reload_button.setOnClickListener(::onReloadClicked)
            }
        }
    }

    /**
     * Team members see the team name and who manages it, but never the owner's manager layout or a
     * progress bar. Negative days opens the expired screen, which trialExpiredShown limits to one
     * successful handling.
     */
    fun showTeamMemberUI(teamMemberAccount: TeamMemberAccount) {
        lifecycleScope.launchWhenStarted {
            hideSubscribeLayout()
            subscription_progress_bar.isIndeterminate = true
            textViewToday.visibility = View.GONE
            restore_subscription.visibility = View.GONE
            hideLoadingState()
            val teamSubscriptionTitle = getString(R.string.team_subscription_name_format, teamMemberAccount.teamName)
            val managerInfoTitle = getString(R.string.team_manager_info_format, teamMemberAccount.teamOwner)

            subscription_progress_bar.visibility = View.GONE
            manager_user_layout.visibility = View.GONE
            manager_of_team_info.visibility = View.VISIBLE

            if (teamMemberAccount.days < 0) {
                openTrialExpiredScreen()
            }

            premium_title.text = teamSubscriptionTitle
            manager_of_team_info.text = managerInfoTitle

            presenter.onUpdateViews()
        }
    }

    /**
     * Runs with launchWhenCreated, unlike most of the show methods, which wait for STARTED. Active
     * plans keep the buy layout hidden; inactive ones get buy buttons plus sync and reload enabled
     * and recolored.
     */
    fun showPremiumUI(premiumAccount: PremiumAccount) {
        lifecycleScope.launchWhenCreated {
            hideSubscribeLayout()
            subscription_progress_bar.visibility = View.VISIBLE
            manager_of_team_info.visibility = View.GONE
            hideLoadingState()

            textViewToday.visibility = View.VISIBLE
            restore_subscription.visibility = View.VISIBLE
            link_to_account.visibility = View.VISIBLE
            premium_title.setText(R.string.premium_subscription_section_title)

            if (premiumAccount.isActive) {
                hideSubscribeLayout()
            } else {
                setupBuyButtons()
                enableSyncAndReloadButtons()
                sync_now_layout.isEnabled = true
                sync_now_layout.setOnClickListener(::onSyncNowClicked)
                reload_button.isEnabled = true
                reload_button.setOnClickListener(::onReloadClicked)
            }

            // The expiry is applied after the active check, so negative days still reach
            // setupBuyButtons through showSubscriptionExpiry, even for an active plan.
            showSubscriptionExpiry(premiumAccount.days,premiumAccount.hours,premiumAccount.minutes,premiumAccount.progress)
            setSyncEnabled(true)
            presenter.onUpdateViews()

        }
    }

    /**
     * Team owners get the manager layout and a renewal countdown in place of an expiry. Restore
     * and account link stay hidden, and a negative renewal time opens the expired screen.
     */
    fun showTeamOwnerUI(teamOwnerAccount: TeamOwnerAccount) {
        lifecycleScope.launchWhenStarted {

            hideSubscribeLayout()
            subscription_progress_bar.isIndeterminate = true
            textViewToday.visibility = View.GONE
            restore_subscription.visibility = View.GONE
            link_to_account.visibility = View.GONE
            hideLoadingState()
            val teamSubscriptionTitle = getString(R.string.team_subscription_name_format, teamOwnerAccount.teamName)

            subscription_progress_bar.visibility = View.VISIBLE
            manager_user_layout.visibility = View.VISIBLE
            manager_of_team_info.visibility = View.GONE

            premium_title.text = teamSubscriptionTitle

            // The renewal text is built by later checks overriding earlier ones. It starts as the
            // hours text, becomes the one-hour text when hoursToRenewal is 0 (nextHour 1), and
            // becomes the days text when timeToRenewal is above 1. For example, timeToRenewal 5
            // shows 5 days, and timeToRenewal 0 with hoursToRenewal 7 shows 7 hours.
            if (teamOwnerAccount.timeToRenewal >= 0) {
                val nextHour = teamOwnerAccount.hoursToRenewal + 1
                var renewalInfo = getString(R.string.hours_before_expiry, teamOwnerAccount.hoursToRenewal)
                if (nextHour == 1L) {
                    renewalInfo = getString(R.string.one_hour_before_expiry)
                }
                if (teamOwnerAccount.timeToRenewal > 1) {
                    renewalInfo = getString(R.string.days_before_expiry, teamOwnerAccount.timeToRenewal)
                }
                subscription_progress_bar.max = 100
                subscription_progress_bar.progress = teamOwnerAccount.progress
                // timeToRenewal stands in for days in the tint rule, so a value below 4 turns the
                // bar red.
                updateProgressTint(subscription_progress_bar, teamOwnerAccount.timeToRenewal)
                textViewToday.text = renewalInfo
                team_subscription_renewal_info_title.text = renewalInfo
            }else{
                textViewToday.setTextColor(Color.RED)
                textViewToday.setText(R.string.expired)
                team_subscription_renewal_info_title.setText(R.string.expired)
                hideLoadingState()
                setupBuyButtons()
            }
            presenter.onUpdateViews()
            if (!teamOwnerAccount.isActive) {
                sync_now_layout.isEnabled = true
                sync_now_layout.setOnClickListener(::onSyncNowClicked)
                reload_button.isEnabled = true
                reload_button.setOnClickListener(::onReloadClicked)
            }
            // A negative renewal time shows the red expired text in the else branch above and,
            // after the presenter refresh, opens the expired screen.
            if (teamOwnerAccount.timeToRenewal < 0) {
                openTrialExpiredScreen()
            }
        }
    }

    /**
     * Free accounts always get the buy buttons and recolored sync and reload controls, and the
     * progress bar is hidden.
     */
    fun showFreeLoggedInUI() {
        lifecycleScope.launchWhenStarted {
            setupBuyButtons()
            hideLoadingState()
            premium_title.text = "Free"
            subscription_progress_bar.visibility = View.GONE
            enableSyncAndReloadButtons()
            sync_now_layout.isEnabled = true
            sync_now_layout.setOnClickListener(::onSyncNowClicked)
            reload_button.isEnabled = true
            reload_button.setOnClickListener(::onReloadClicked)
        }
    }


    /**
     * Deferred with launchWhenCreated, so the request takes effect when the coroutine runs, not
     * when this is called.
     */
    fun updateSubscriptionInfoSectionVisibility(isVisible: Boolean) {
        lifecycleScope.launchWhenCreated {
            subscription_info_layout.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * The view is read when the coroutine runs, and nothing is shown if the view is gone by then.
     */
    fun showSuccessSnackBar(message: String) {
        lifecycleScope.launchWhenCreated {
            view?.let {
                SnackbarHelper.make(it.context, it, message, Snackbar.LENGTH_LONG).show()
            }
        }

    }


    /**
     * Runs at once, without a lifecycle coroutine; nothing is shown while there is no view.
     */
    fun showSubscriptionRestoredSnackBar() {
        view?.let {
            val message = requireActivity().getString(R.string.subscription_restored_message)
            SnackbarHelper.make(requireContext(), it, message, Snackbar.LENGTH_LONG).show()
        }

    }

    /**
     * Used when an account emission arrives, before the specific show method runs. It hides
     * buying, asks for the subscription section to be visible and keeps the bar spinning until
     * hideLoadingState.
     */
    private fun showLoadingState() {
        hideSubscribeLayout()
        updateSubscriptionInfoSectionVisibility(true)
        subscription_progress_bar.isIndeterminate = true
    }

    /**
     * Skipped when the fragment has no activity or the screen was already handled.
     * handleExpiredSubscription receives the insensitive key-value repository, and its Boolean
     * result goes into trialExpiredShown.
     */
    override fun openTrialExpiredScreen() {
        lifecycleScope.launchWhenStarted {
            activity?.let { activity ->
                if (trialExpiredShown){
                    return@launchWhenStarted
                }else{
                    trialExpiredShown = handleExpiredSubscription(
                        activity,
                        AppContainer.getInstance().insensitiveKeyValueRepository
                    )
                }

            }
        }

    }

    private fun hideLoadingState() {
        subscription_progress_bar.isIndeterminate = false
    }

    /**
     * Each call also goes through setupSyncAndReloadClicks, which registers a sync-status
     * observer, so hiding the buy layout also ties the sync title to syncStatus.
     */
    private fun hideSubscribeLayout() {

        buy_subscription_layout.visibility = View.GONE
        setupSyncAndReloadClicks()
    }

    /**
     * Also hides restore, so that no purchase-related control is left; the account observer uses
     * this for trials that belong to a team.
     */
    fun hideSubscribeButtons() {
        lifecycleScope.launchWhenStarted {
            hideSubscribeLayout()
            restore_subscription.visibility = View.GONE
        }
    }

    /**
     * Wires sync and reload to their presenter calls and starts following the shared sync status
     * for the current view.
     */
    private fun setupSyncAndReloadClicks() {
        sync_now_layout.setOnClickListener(::onSyncNowClicked)
        observeSubscription()
        reload_button.setOnClickListener(::onReloadClicked)
    }

    /**
     * Uses the team trial format string, the same one used for team_trial_title.
     */
    fun showTeamName(teamName: String) {
        lifecycleScope.launchWhenStarted {
            premium_title.text = getString(R.string.team_trial_subscription_name_format, teamName)
        }
    }

    /**
     * Trial plans always get buy buttons, active or not. The expiry, color and bar come from
     * showSubscriptionExpiry, and inactive accounts also get sync and reload enabled.
     */
    fun showTrialUI(
        isAccountActive: Boolean,
        days: Long,
        hours: Long,
        minutes: Long,
        progress : Int
    ) {
        lifecycleScope.launchWhenStarted {
            subscription_progress_bar.visibility = View.VISIBLE
            manager_of_team_info.visibility = View.GONE
            hideLoadingState()

            textViewToday.visibility = View.VISIBLE
            restore_subscription.visibility = View.VISIBLE
            link_to_account.visibility = View.VISIBLE
            premium_title.setText(R.string.premium_trial_section_title)
            setupBuyButtons()

            showSubscriptionExpiry(days,hours, minutes,progress)

            setSyncEnabled(true)
            presenter.onUpdateViews()
            if (!isAccountActive) {
                sync_now_layout.isEnabled = true
                sync_now_layout.setOnClickListener(::onSyncNowClicked)
                reload_button.isEnabled = true
                reload_button.setOnClickListener(::onReloadClicked)
            }

        }
    }

    /**
     * Requires every child of sync_now_layout to be a TextView; any other child type throws
     * ClassCastException on the cast. Colors come from the accentColor resource id, so
     * setThemeColors must already have stored a valid id. The layout click goes to
     * onSyncLayoutClicked, which makes the same presenter call as onSyncNowClicked.
     */
    private fun enableSyncAndReloadButtons() {
        val linearLayout = sync_now_layout

        for (i in 0 until linearLayout.childCount) {
            val textView = linearLayout.getChildAt(i) as TextView
            textView.setTextColor(ContextCompat.getColor(requireContext(), accentColor))
        }

        linearLayout.setOnClickListener(::onSyncLayoutClicked)
        reload_button.isEnabled = true
        reload_button
            .setTextColor(ContextCompat.getColor(requireContext(), accentColor))
        reload_button.setOnClickListener(::onReloadClicked)
    }

    /**
     * Only the restore subscription button is affected: its enabled state and its accent or
     * disabled text color.
     */
    override fun setSyncEnabled(enabled: Boolean) {
        restore_subscription.isEnabled = enabled
        if (enabled) {
            restore_subscription
                .setTextColor(ContextCompat.getColor(requireContext(), accentColor))
        }else{
            restore_subscription
                .setTextColor(ContextCompat.getColor(requireContext(), disabledColor))
        }
    }

    /**
     * The action string is set on both the intent and TwoFactorAuthNavArgs, and the
     * startDestination extra travels in the same bundle. The result returns to onTwoFactorResult
     * through twoFactorLauncher.
     */
    override fun showTwoFactorEnablingScreen() {
        lifecycleScope.launchWhenStarted {
            val twoFactorAuthIntent = Intent(context, RequireTwoFactorAuthActivity::class.java)
            twoFactorAuthIntent.action = "actionTwoFactorEnable"
            val twoFactorNavArgs = TwoFactorAuthNavArgs.Builder("actionTwoFactorEnable").build()
            val startArgs = twoFactorNavArgs.toBundle()
            startArgs.putString(
                "startDestination",
                "plainTwoFactorAuthDestination"
            )
            twoFactorAuthIntent.putExtras(startArgs)
            startTwoFactorActivity(twoFactorAuthIntent)
        }
    }

    /**
     * A null bundle is dropped, so the presenter only receives callbacks that carry data.
     */
    override fun onServiceCallback(resultCode: Int, resultData: Bundle?) {
        if (resultData != null) {
            presenter.onServiceCallback(resultCode, resultData)
        }
    }

    override fun showBuySubscriptionLayout() {
        lifecycleScope.launchWhenCreated {
            buy_subscription_layout.visibility = View.VISIBLE
        }
    }

    override fun hideBuySubscriptionLayout() {
        lifecycleScope.launchWhenCreated {
            buy_subscription_layout.visibility = View.GONE
        }
    }

    /**
     * Wired once per view in onViewCreated. showTeamTrialUI may later replace the
     * manage_team_plan_button listener for the suspended case.
     */
    private fun setupClickListeners() {
        user_2fa_layout_item.setOnClickListener(::onChange2faClicked)
        buttonLogout.setOnClickListener(::onLogoutClicked)
        verifyEmailLayout.setOnClickListener(::onVerifyEmailClicked)
        active_devices_button.setOnClickListener(::onActiveDevicesClicked)
        buttonChangeUsername.setOnClickListener(::onChangeUserClicked)
        restore_subscription.setOnClickListener(::onRestoreClicked)
        team_subscription_manage_link.setOnClickListener(::onManageLinkClicked)
        link_to_account.setOnClickListener(::onLinkToAccountClicked)
        manage_team_plan_button.setOnClickListener(::onManagePlanClicked)
    }

    /**
     * Tied to viewLifecycleOwner, so observation stops at onDestroyView and starts again with the
     * next view, and LiveData delivers the latest account to the new observer.
     */
    private fun observeUserAccount() {
        presenter.getUserAccountData().observe(viewLifecycleOwner, userAccountObserver)
    }

    /**
     * The presenter comes from the activity's ViewModelStore, so other users in the same activity
     * share it and it survives configuration changes. create(this) binds this fragment as its view
     * before onIsSyncStateInit runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = ViewModelProvider(requireActivity()).get(UserProfileViewModel::class.java)
        presenter.create(this)
        presenter.onIsSyncStateInit()
        // The store's billing helper serves the buy and restore buttons; once ready, the account is refreshed.
        val viewModel = presenter as UserProfileViewModel
        // The cast holds because ViewModelProvider returned a UserProfileViewModel. A new
        // BillingHelper is stored on every onCreate.
        viewModel.billingHelperMutableLiveData.value = BillingHelper(requireActivity(), object : BillingListener {
            override fun onBillingReady() = viewModel.onBillingHelperReady()
        })
    }

    /**
     * The presenter refreshes the views before listeners and the observer are attached. Observing
     * last means the first account emission reaches a fully wired view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.onUpdateViews()
        setupClickListeners()

        observeUserAccount()
    }

    /**
     * Stores resource ids, not resolved colors; every enabled or disabled recoloring after this
     * uses them.
     */
    override fun setThemeColors(colorAccent: Int, textColorSecondary: Int) {
        accentColor = colorAccent
        disabledColor = textColorSecondary
    }

    /**
     * Purchase state comes from the activity-scoped BillingStateViewModel, so a purchase completed
     * elsewhere in the activity hides the buy layout here. The inflated layout is passed to
     * setupScrollableContent, and its result is returned as the fragment view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val v = inflater.inflate(R.layout.user_info_fragment, container, false)

        ViewModelProvider(requireActivity())[BillingStateViewModel::class.java].subscriptionPurchased.observe(
            viewLifecycleOwner, ::onSubscriptionPurchased
        )

        presenter.onThemeColorsRequested()

        return setupScrollableContent(
            v,
            R.layout.base_scroll_fragment_with_bg,
            R.dimen.layout_util_no_top_margin
        )
    }

    /**
     * Deferred until STARTED; a null dialog, meaning no logout has started, is ignored.
     */
    fun hideProgressDialog() {
        lifecycleScope.launchWhenStarted {
            progressDialog?.dismiss()
        }
    }

    /**
     * Dismisses a dialog still open from performLogout before the fragment is torn down.
     */
    override fun onDestroy() {
        progressDialog?.dismiss()
        super.onDestroy()
    }

    private fun onChangePasswordClicked() {
        presenter.onChangePasswordButtonClicked()
    }

    /**
     * The text color follows the enabled state. The presenter calls this, and so does the cancel
     * button of the reload dialog.
     */
    override fun updateReloadAllButtonState(isEnabled: Boolean) {
        lifecycleScope.launchWhenStarted {
            reload_button.isEnabled = isEnabled
            if (isEnabled) {
                reload_button
                    .setTextColor(ContextCompat.getColor(requireContext(), accentColor))
            }else{
                reload_button
                    .setTextColor(ContextCompat.getColor(requireContext(), disabledColor))
            }
        }
    }

    override fun updateLogoutButtonState(isEnabled: Boolean) {
        lifecycleScope.launchWhenStarted {
            buttonLogout.isEnabled = isEnabled
            if (isEnabled) {
                buttonLogout
                    .setTextColor(ContextCompat.getColor(requireContext(), accentColor))
            }else{
                buttonLogout
                    .setTextColor(ContextCompat.getColor(requireContext(), disabledColor))
            }
        }
    }

    /**
     * sync_now_layout is the click target, and its sync_now_text_view child carries the color.
     */
    override fun updateSyncButtonState(isEnabled: Boolean) {
        lifecycleScope.launchWhenStarted {
            sync_now_layout.isEnabled = isEnabled
            if (sync_now_text_view != null) {
                if (isEnabled) {
                    sync_now_text_view.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            accentColor
                        )
                    )
                } else {
                    sync_now_text_view.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            disabledColor
                        )
                    )
                }
            }
        }
    }

    override fun showSyncStatus(syncDate: String) {
        syncTimeTextView.text = syncDate
    }

    /**
     * Yes asks the account controller to send a verification mail; No only closes the dialog.
     */
    override fun showVerifyEmailDialog() {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.email_verification)
            .setMessage(R.string.send_email_dialog_message)
            .setPositiveButton(R.string.yes, ::onVerifyEmailConfirmed)
            .setNegativeButton(R.string.no, ::onVerifyEmailDeclined)
        builder.create().show()
    }

    override fun showChangePasswordButton() {
        lifecycleScope.launchWhenCreated {
            buttonChangePassword.visibility = View.VISIBLE
            buttonChangePassword.setOnClickListener { onChangePasswordClicked() }
        }
    }

    private fun onSyncNowClicked(v: View) {
        presenter.onSyncButtonClicked()
    }

    private fun onReloadClicked(v: View) {
        presenter.onReloadDataButtonClicked()
    }

    private fun startTwoFactorActivity(twoFactorAuthIntent: Intent) {
        twoFactorLauncher.launch(twoFactorAuthIntent)
    }

    private fun onChangeUserClicked(v: View?) {
        presenter.onChangeUserButtonClicked()
    }

    private fun onMonthlyBuyClicked(v: View) {
        presenter.onMonthlyBuyButtonClicked()
    }

    private fun onYearlyBuyClicked(v: View) {
        presenter.onYearlyBuyButtonClicked()
    }

    private fun onLogoutClicked(v: View) {
        presenter.onLogoutButtonClicked()
    }

    private fun onVerifyEmailClicked(v: View) {
        presenter.onVerifyEmailButtonClicked()
    }

    /**
     * Verification stays clickable only while the email is unverified; markEmailAsVerified turns
     * it off.
     */
    override fun markEmailAsNotVerified() {
        verifyEmail.setText(R.string.not_verified)
        verifyEmailLayout.isEnabled = true
    }

    override fun updateChangePasswordButtonTitle(title: String) {
        lifecycleScope.launchWhenCreated {
            buttonChangePassword.text = title
        }
    }

    fun showSuccessfullyChangedEmail() {
        lifecycleScope.launchWhenCreated {
            showSuccessSnackBar(getString(R.string.email_changed_successfully))
        }

    }

    fun showToast(message: String) {
        lifecycleScope.launchWhenCreated {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Blocks repeated verification requests for 10000 ms, that is 10 seconds. The delay suspends
     * inside launchWhenStarted, so if the fragment drops below STARTED the re-enable waits until
     * it starts again. The coroutine is cancelled when the lifecycle is destroyed.
     */
    override fun disableEmailVerificationTemporarily() {
        lifecycleScope.launchWhenStarted {
            verifyEmailLayout.isEnabled = false
            delay(10000)
            verifyEmailLayout.isEnabled = true
        }
    }

    /**
     * Opens the change email feature by intent action; only a RESULT_OK from onEmailChangeResult
     * shows the success snackbar.
     */
    override fun showChangeEmailScreen() {
        lifecycleScope.launchWhenCreated {
            val changeEmailIntent =
                Intent(requireActivity(), FragmentNavigationContainerActivity::class.java)
            changeEmailIntent.action = "changeEmailFeature"
            changeEmailLauncher.launch(changeEmailIntent)
        }
    }

    private fun onEmailChangeResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            showSuccessfullyChangedEmail()
        }
    }


    /**
     * Both buttons share onLogoutConfirmed, which forwards only the positive choice to the
     * presenter.
     */
    override fun showLogoutConfirmationDialog() {
        val errorDialog = ErrorDialogBuilder(AlertDialog.Builder(activity))
        val onClickListener = DialogInterface.OnClickListener(::onLogoutConfirmed)
        errorDialog
            .builder
            .setPositiveButton(R.string.ok, onClickListener)
            .setNegativeButton(R.string.cancel, onClickListener)
            .create()
            .show()
    }

    /**
     * Starts the account controller's logout inside CoroutineLauncher, then shows the progress
     * dialog kept in progressDialog so that hideProgressDialog or onDestroy can dismiss it.
     */
    override fun performLogout() {
        CoroutineLauncher.launch(this) {
            AppInstance.getInstance().accountController.startExperimentalLogout()
            progressDialog = ProgressDialogBuilder(resources.getString(R.string.progressdialog_logout))
            progressDialog?.show(activity)
        }
    }

    override fun showTwoFactorDisablingScreen() {
        lifecycleScope.launchWhenCreated {
            val twoFactorAuthIntent = Intent(context, RequireTwoFactorAuthActivity::class.java)
            twoFactorAuthIntent.action = "actionTwoFactorDisable"
            val twoFactorNavArgs = TwoFactorAuthNavArgs.Builder("actionTwoFactorDisable").build()
            val startArgs = twoFactorNavArgs.toBundle()
            startArgs.putString(
                "startDestination",
                "plainTwoFactorAuthDestination"
            )
            twoFactorAuthIntent.putExtras(startArgs)
            startTwoFactorActivity(twoFactorAuthIntent)
        }
    }

    /**
     * Skipped when the fragment is detached or the activity is already finishing or destroyed.
     * navigateAfterLogout runs before finish, so the next screen is started from a live activity,
     * and keepBiometricKeys is passed through unchanged.
     */
    override fun logout(keepBiometricKeys: Boolean) {
        lifecycleScope.launchWhenStarted {
            if (isAdded) {
                val activity: Activity = requireActivity()
                if (!activity.isDestroyed && !activity.isFinishing) {
                    ChangePasswordNavigator.navigateAfterLogout(activity, keepBiometricKeys)
                    activity.finish()
                }
            }
        }
    }

    /**
     * Opens the devices screen by intent action; its result is ignored.
     */
    override fun navigateToActiveDevicesScreen() {
        CoroutineLauncher.launch(this) {
            val intent = Intent(activity, NavigationRouterActivity::class.java).apply {
                action = "backUpAndSyncDevicesScreen"
            }
            activeDevicesLauncher.launch(intent)
        }
    }

    private fun onPlaceholderResult(activityResult: ActivityResult) {}

    /**
     * The save label is made visible only here, once the presenter supplies prices.
     */
    override fun showSubscriptionPrices(monthlyPrice: String, yearlyPrice: String, saveTitle: String) {
        monthly_price_value_title.text = monthlyPrice
        yearly_price_value_title.text = yearlyPrice
        save_title.text = saveTitle
        save_title.visibility = View.VISIBLE
    }

    override fun showFeaturePromoScreen(feature: Int) {
        lifecycleScope.launchWhenStarted {
            OnboardingActivity.startFeaturePromo(requireActivity(), feature)
        }
    }

    /**
     * Only the positive button reaches the presenter; any button then cancels and dismisses the
     * dialog.
     */
    private fun onLogoutConfirmed(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                presenter.onPositiveLogoutConfirmation()
            }
        }

        dialog.cancel()
        dialog.dismiss()
    }

    override fun showUnsyncedLogoutScreen() {
        val intent = Intent(activity, UnsyncedLogoutActivity::class.java)
        unsyncedLogoutLauncher.launch(intent)
    }

    /**
     * Every return to the screen refreshes the account data, so the observer runs the matching
     * show method again, and the sync helper and button states are refreshed too.
     */
    override fun onResume() {
        super.onResume()
        presenter.refreshUserAccountData()
        presenter.initSyncServiceHelper()
        presenter.onUpdateViews()

    }

    /**
     * On OK the checkbox decides the path: when it is checked, key and identity sync is turned on
     * before the reload starts with the same flag. Cancel turns the reload and sync buttons back
     * on. Both buttons close the dialog afterward.
     */
    override fun showReloadDialog() {
        val dialogView = View.inflate(context, R.layout.reload_dialog_layout, null)
        val checkbox = dialogView.findViewById<View>(R.id.checkbox) as CheckBox
        val errorDialog = ErrorDialogBuilder(AlertDialog.Builder(requireContext()))
        val dialogOnClickListener =
            DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        if (checkbox.isChecked) {
                            presenter.onSyncKeysAndIdentitiesEnabled()
                        }
                        presenter.onReloadProcessRun(checkbox.isChecked)
                    }
                    DialogInterface.BUTTON_NEGATIVE -> {
                        updateReloadAllButtonState(true)
                        updateSyncButtonState(true)
                    }
                }

                dialog.cancel()
                dialog.dismiss()
            }
        errorDialog
            .setCustomView(dialogView)
            .setPositiveButton(R.string.ok, dialogOnClickListener)
            .setNegativeButton(R.string.cancel, dialogOnClickListener)
            .create()
            .show()
    }

    private fun onRestoreClicked(view: View) {
        presenter.onRestoreSubscriptionsButtonClicked()
    }

    private fun onSyncLayoutClicked(
        view: View
    ) {
        presenter.onSyncButtonClicked()
    }

    /**
     * The presenter calls are used as they stand: the team manage link goes to
     * accountLinkTitlePressed, and link_to_account goes to manageLinkTitlePressed.
     */
    private fun onManageLinkClicked(view: View) {
        presenter.accountLinkTitlePressed()
    }

    private fun onLinkToAccountClicked(v: View) {
        presenter.manageLinkTitlePressed()
    }

    private fun onManagePlanClicked(view: View) {
        presenter.managePlanButtonPressed()
    }

    /**
     * Opens the keep-biometric-keys step by intent action; its result is ignored.
     */
    override fun showKeepBiometricKeysScreen() {
        CoroutineLauncher.launch(this) {
            val intent = Intent(activity, NavigationRouterActivity::class.java).apply {
                action = "keepBiometricKeysOnLogoutFeature"
            }
            keepBiometricLauncher.launch(intent)
        }
    }

    /**
     * Called from onTwoFactorResult. The toast goes through showToast, which queues it in another
     * launchWhenCreated block.
     */
    fun showTwoFactorEnabledSuccessfullyMessage() {
        lifecycleScope.launchWhenCreated {
            showToast(getString(R.string.two_factor_auth_enabled_successfully))
        }
    }

    fun showTwoFactorDisabledSuccessfullyMessage() {
        lifecycleScope.launchWhenCreated {
            showToast(getString(R.string.two_factor_auth_disabled_successfully))
        }
    }

    override fun mark2faAsDisabled() {
        lifecycleScope.launchWhenStarted {
            user_2fa_status.setText(R.string.two_factor_auth_disabled)
        }
    }

    /**
     * Nothing is shown if the view is gone when the coroutine runs.
     */
    override fun showSubscriptionAlreadyPurchasedSnackBar() {
        lifecycleScope.launchWhenCreated {
            view?.let{
                SnackbarHelper.make(
                    requireContext(),
                    it,
                    R.string.subscription_purchased_already,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Nothing happens without an API key. The URL is billing_address_with_email filled with
     * accountPageUrl and the username. When the fragment has no activity, or no app can handle
     * ACTION_VIEW, a dialog shows the URL text instead.
     */
    override fun showAccountManagementPage() {
        lifecycleScope.launchWhenStarted {
            val browserLauncherIntent = Intent(Intent.ACTION_VIEW)
            val apiKey = AppContainer.getInstance().apiKey
            if (apiKey != null) {
                val uri = getString(
                    R.string.billing_address_with_email,
                    AppContainer.getInstance().accountPageUrl,
                    apiKey.username
                )
                browserLauncherIntent.data = Uri.parse(uri)

                val activity = activity
                if (activity != null && browserLauncherIntent.resolveActivity(activity.packageManager) != null) {
                    startActivity(browserLauncherIntent)
                } else{
                    AlertDialog.Builder(activity)
                        .setTitle(R.string.message_could_not_open_browser)
                        .setMessage(uri)
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                }
            }
        }
    }


    override fun markEmailAsVerified() {
        verifyEmail.setText(R.string.verified)
        verifyEmailLayout.isEnabled = false
    }

    /**
     * Deferred until STARTED; the account observer calls this on every emission before choosing a
     * branch.
     */
    fun hideTeamUI() {
        lifecycleScope.launchWhenStarted {
            manager_user_layout.visibility = View.GONE
        }
    }


    /**
     * AlertDialog passes its own dialog to button callbacks, so the !! holds here.
     */
    private fun onVerifyEmailConfirmed(dialog: DialogInterface?, which: Int) {
        AppInstance.getInstance().accountController.requestVerifyEmail()
        dialog!!.dismiss()
    }

    private fun onVerifyEmailDeclined(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }

    private fun onChange2faClicked(view: View) {
        presenter.onChange2faState()
    }

    override fun mark2faAsEnabled() {
        lifecycleScope.launchWhenStarted {
            user_2fa_status.setText(R.string.two_factor_auth_enabled)
        }
    }

    /**
     * The unsynced logout launcher and the biometric launcher route here and below, because
     * nothing is done with their results.
     */
    private fun onEmptyResult(activityResult: ActivityResult) {}

    private fun onIgnoredResult(activityResult: ActivityResult) {}

    override fun showNoSubscriptionFoundSnackBar() {
        view?.let {
            SnackbarHelper.make(
                requireContext(),
                it,
                R.string.no_subscription_found_snackbar,
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Follows AppContainer's syncStatus for the life of the current view, and each value updates
     * the sync title through the presenter.
     */
    private fun observeSubscription() {
        AppContainer
            .getInstance()
            .syncStatus
            .observe(viewLifecycleOwner, ::onSyncStatusChanged)
    }

    /**
     * A null status counts as not syncing.
     */
    private fun onSyncStatusChanged(isSyncing: Boolean?) {
        presenter.updateSyncStatusForTitle(isSyncing ?: false)
    }

    private fun onActiveDevicesClicked(view: View){
        presenter.onActiveDevicesButtonPressed()
    }

    /**
     * An SSO-connected account gets the passphrase wording, and any other account gets the
     * password wording.
     */
    fun showSuccessfullyChangedPassword() {
        lifecycleScope.launchWhenCreated {
            val isSso = ssoRepository.isSsoConnected()
            val message = if (isSso) {
                getString(R.string.passphrase_changed_successfully)
            }else{
                getString(R.string.password_changed_successfully)
            }
            showSuccessSnackBar(message)
        }
    }

    override fun showChangePasswordScreen() {
        lifecycleScope.launchWhenStarted {
            val changePasswordIntent = Intent(requireActivity(), FragmentNavigationContainerActivity::class.java)
            changePasswordIntent.action = "changePasswordFeature"
            changePasswordLauncher.launch(changePasswordIntent)
        }
    }

    private fun onPasswordChangeResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            showSuccessfullyChangedPassword()
        }
    }

    /**
     * Only true hides the buy layout; false or null leave it as it is.
     */
    private fun onSubscriptionPurchased(isSubscriptionPurchased: Boolean?) {
        if (isSubscriptionPurchased == true) {
            hideSubscribeLayout()
        }
    }

    override fun hideChangePasswordButton() {
        lifecycleScope.launchWhenCreated {
            buttonChangePassword.visibility = View.GONE
        }
    }

    /**
     * -1 is the days value at which showTeamTrialUI switches the team trial panel to its suspended
     * form.
     */
    companion object {
        const val LAST_DAY_TEAM_SUSPENSION = -1L
    }

}
