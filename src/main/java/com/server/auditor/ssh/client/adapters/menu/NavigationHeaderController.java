/*
 * Builds and drives the three alternative headers of a NavigationView drawer: one for no account,
 * one for individual plans and one for teams. The constructor creates all three, sizes them for
 * the status bar, attaches them hidden, wires their click listeners and subscribes to notification
 * and team-member LiveData tied to the hosting activity. setUserAccount then maps the account to a
 * MenuState and makes one header visible, filling in username and display name. Notification
 * updates change the bell on all three headers at once, while team-member updates feed only the
 * team header.
 */
package com.server.auditor.ssh.client.adapters.menu;

import android.content.Context;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowMetrics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.navigation.NavigationView;
import com.server.auditor.ssh.client.app.AppContainer;
import com.server.auditor.ssh.client.app.AppContext;
import com.server.auditor.ssh.client.app.AppInstance;
import com.server.auditor.ssh.client.data.team.TeamMembersRepository;
import com.server.auditor.ssh.client.models.BusinessAccount;
import com.server.auditor.ssh.client.models.ExpiredAccount;
import com.server.auditor.ssh.client.models.FreeAccount;
import com.server.auditor.ssh.client.models.HiddenMenuState;
import com.server.auditor.ssh.client.models.InvitedAccount;
import com.server.auditor.ssh.client.models.LegacyAccount;
import com.server.auditor.ssh.client.models.MenuState;
import com.server.auditor.ssh.client.models.NoAccount;
import com.server.auditor.ssh.client.models.PersonalAccount;
import com.server.auditor.ssh.client.models.PremiumMenuState;
import com.server.auditor.ssh.client.models.TeamAccount;
import com.server.auditor.ssh.client.models.TeamMenuState;
import com.server.auditor.ssh.client.models.TeamOwnerAccount;
import com.server.auditor.ssh.client.models.TeamTrialAccount;
import com.server.auditor.ssh.client.models.TrialAccount;
import com.server.auditor.ssh.client.models.UserAccount;
import com.server.auditor.ssh.client.navigation.NotificationsInteractor;
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;
import com.server.auditor.ssh.client.utils.SettingsHelper;
import com.server.auditor.ssh.client.widget.NoAccountMenuHeader;
import com.server.auditor.ssh.client.widget.PremiumMenuHeader;
import com.server.auditor.ssh.client.widget.TeamMenuHeader;
import com.server.auditor.ssh.client.widget.TeamOnlineWidget;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class NavigationHeaderController {

    public static final Companion INSTANCE = new Companion(null);
    /**
     * Source of team members; it receives the team id in the constructor when the user is a team
     * member and is observed for list updates.
     */
    private final TeamMembersRepository teamMembersRepository;

    /**
     * Read once at construction; decides whether a BusinessAccount gets the team header or the
     * premium header.
     */
    private final boolean showPremiumFeatures;

    /**
     * Supplies the notification LiveData; assigned in the constructor just before observation
     * starts.
     */
    private NotificationsInteractor notificationsInteractor;

    /**
     * The three headers are created only when the navigation view's context is an
     * AppCompatActivity at least in the INITIALIZED state; every later method uses them directly.
     */
    private NoAccountMenuHeader noAccountMenuHeader;
    private PremiumMenuHeader premiumMenuHeader;
    private TeamMenuHeader teamMenuHeader;
    /**
     * Shared zero-length fallback decoded when no display name is stored.
     */
    private static final byte[] emptyBytes = new byte[]{};

    public NavigationHeaderController(
        View parentHeaderView,
        NavigationView navigationView,
        View.OnClickListener onClickListener,
        View.OnClickListener onWhoIsInTeamClickListener,
        View.OnClickListener onNoAccountClickListener,
        View.OnClickListener onBellClickListener
    ) {
        Intrinsics.checkNotNullParameter(parentHeaderView, "parentHeaderView");
        Intrinsics.checkNotNullParameter(navigationView, "navigationView");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        Intrinsics.checkNotNullParameter(onWhoIsInTeamClickListener, "onWhoIsInTeamClickListener");
        Intrinsics.checkNotNullParameter(onNoAccountClickListener, "onNoAccountClickListener");
        Intrinsics.checkNotNullParameter(onBellClickListener, "onBellClickListener");

        this.teamMembersRepository = AppContext.INSTANCE.getTeamMembersRepository();
        this.showPremiumFeatures = new SettingsHelper().shouldShowPremiumFeatures();

        // Everything below needs an activity: its window for the inset height and its lifecycle
        // for observation.
        Context context = navigationView.getContext();
        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            // Returns before any header is created when the activity lifecycle is below
            // INITIALIZED.
            if (!activity.getLifecycle()
                    .getCurrentState()
                    .isAtLeast(Lifecycle.State.INITIALIZED)) {
                return;
            }

            noAccountMenuHeader = new NoAccountMenuHeader(context);
            premiumMenuHeader = new PremiumMenuHeader(context);
            teamMenuHeader = new TeamMenuHeader(context);

            // Headers are offset by the height of the status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On API 30 and above the height is read once from the current window metrics,
                // ignoring whether the status bar is currently shown, so a hidden bar still
                // reserves space.
                WindowMetrics windowMetrics = activity.getWindow().getWindowManager().getCurrentWindowMetrics();
                WindowInsets windowInsets = windowMetrics.getWindowInsets();
                Insets statusBarInsets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.statusBars());
                int statusBarHeight = statusBarInsets.top;

                noAccountMenuHeader.setStatusBarHeight(statusBarHeight);
                premiumMenuHeader.setStatusBarHeight(statusBarHeight);
                teamMenuHeader.setStatusBarHeight(statusBarHeight);
            } else {
                // Older versions take the height from insets dispatched to the parent header view;
                // the listener runs on each dispatch, so the headers follow later inset changes.
                ViewCompat.setOnApplyWindowInsetsListener(
                        parentHeaderView,
                        (v, insets) -> {

                            int statusBarHeight = insets.getSystemWindowInsetTop();

                            noAccountMenuHeader.setStatusBarHeight(statusBarHeight);
                            premiumMenuHeader.setStatusBarHeight(statusBarHeight);
                            teamMenuHeader.setStatusBarHeight(statusBarHeight);

                            // Returning the insets unchanged leaves them unconsumed for further
                            // dispatch.
                            return insets;
                        }
                );
            }

            // All three headers are added up front and only toggled by visibility, so switching
            // account type never adds or removes views.
            navigationView.addHeaderView(noAccountMenuHeader);
            navigationView.addHeaderView(premiumMenuHeader);
            navigationView.addHeaderView(teamMenuHeader);

            // They start hidden until setUserAccount picks one.
            premiumMenuHeader.setVisibility(View.GONE);
            noAccountMenuHeader.setVisibility(View.GONE);
            teamMenuHeader.setVisibility(View.GONE);

            // The premium and team headers share onClickListener, the no-account header has its
            // own listener, and all three share the bell listener.
            premiumMenuHeader.setOnClickListener(onClickListener);
            premiumMenuHeader.setOnBellClickListener(onBellClickListener);

            noAccountMenuHeader.setOnClickListener(onNoAccountClickListener);
            noAccountMenuHeader.setOnBellClickListener(onBellClickListener);

            teamMenuHeader.setOnClickListener(onClickListener);
            teamMenuHeader.setOnTeamClickListener(onWhoIsInTeamClickListener);
            teamMenuHeader.setOnBellClickListener(onBellClickListener);

            // This must be assigned before observeNotificationsAndTeamMembers, because
            // observeNotifications reads it.
            notificationsInteractor = AppContext.INSTANCE.getNotificationsInteractor();
            // The cast holds because the context was checked to be an AppCompatActivity, which is
            // a LifecycleOwner; LiveData drops these observers when that activity is destroyed.
            observeNotificationsAndTeamMembers((LifecycleOwner) context);

            // Team members are requested only when the stored account is a team member, and the
            // repository gets the team id before the list request is sent.
            if (AppContainer.getInstance()
                    .isTeamMember()) {
                teamMembersRepository.setTeamId(AppContainer.getInstance().getTeamId());
                AppInstance.getInstance().getSyncServiceHelper().requestTeamMembersList(true);
            }
        }
    }

    /**
     * The feature flag is checked on every notification, so toggling it shows or hides the bell on
     * the next update; the message is passed on only while the bell is shown.
     */
    private final void updateHeaders(String message) {
        if (!AppContext.INSTANCE.getFeatureFlags().isNotificationsEnabled()) {
            premiumMenuHeader.hideNotificationBell();
            teamMenuHeader.hideNotificationBell();
            noAccountMenuHeader.hideNotificationBell();
        } else {
            premiumMenuHeader.showNotificationBell();
            teamMenuHeader.showNotificationBell();
            noAccountMenuHeader.showNotificationBell();

            teamMenuHeader.setNotificationMessage(message);
            premiumMenuHeader.setNotificationMessage(message);
            noAccountMenuHeader.setNotificationMessage(message);
        }
    }

    /**
     * Each emitted notification's message goes to updateHeaders while the owner is active.
     */
    private final void observeNotifications(LifecycleOwner owner) {
        notificationsInteractor
                .getNotifications()
                .observe(owner, notification -> updateHeaders(notification.getMessage()));

    }

    /**
     * Subscribes to notifications and team members only. The account itself
     * arrives through setUserAccount.
     */
    private final void observeNotificationsAndTeamMembers(LifecycleOwner owner) {
        observeNotifications(owner);
        observeTeamMembers(owner);
    }

    /**
     * Each emitted list rebuilds the team header's member widgets.
     */
    private final void observeTeamMembers(LifecycleOwner owner) {
        teamMembersRepository
                .getTeamMembers()
                .observe(owner, members -> updateTeamMembers(members));
    }

    /**
     * Maps each account subtype to one of three header states; for example an InvitedAccount whose
     * team name has length 0 gets PremiumMenuState, while any non-empty name gets TeamMenuState. A
     * subtype not listed here reaches the throw.
     */
    private final MenuState resolveMenuState(UserAccount userAccount) {

        if (userAccount instanceof PersonalAccount) {
            return PremiumMenuState.INSTANCE;
        } else if (userAccount instanceof NoAccount) {
            return HiddenMenuState.INSTANCE;
        } else if (userAccount instanceof TrialAccount) {
            return PremiumMenuState.INSTANCE;
        } else if (userAccount instanceof ExpiredAccount) {
            return PremiumMenuState.INSTANCE;
        } else if (userAccount instanceof InvitedAccount) {
            InvitedAccount invitedAccount = (InvitedAccount) userAccount;
            boolean hasTeamName = invitedAccount.getTeamName().length() > 0;
            return hasTeamName ? TeamMenuState.INSTANCE : PremiumMenuState.INSTANCE;
        } else if (userAccount instanceof TeamAccount) {
            return TeamMenuState.INSTANCE;
        } else if (userAccount instanceof TeamTrialAccount) {
            return TeamMenuState.INSTANCE;
        } else if (userAccount instanceof FreeAccount) {
            return PremiumMenuState.INSTANCE;
        } else if (userAccount instanceof LegacyAccount) {
            return PremiumMenuState.INSTANCE;
        } else if (userAccount instanceof BusinessAccount) {
            // Uses the flag captured in the constructor, so a settings change takes effect only
            // for a newly built controller.
            return
                    showPremiumFeatures
                            ? TeamMenuState.INSTANCE
                            : PremiumMenuState.INSTANCE;
        } else if (userAccount instanceof TeamOwnerAccount) {
            return TeamMenuState.INSTANCE;
        }

        throw new NoWhenBranchMatchedException();
    }

    /**
     * Each show method sets one header VISIBLE and the other two GONE, so they can run in any
     * order without leaving two headers visible.
     */
    private final void showNoAccountHeader() {
        noAccountMenuHeader.setVisibility(View.VISIBLE);
        teamMenuHeader.setVisibility(View.GONE);
        premiumMenuHeader.setVisibility(View.GONE);
    }

    private final void showPremiumHeader() {
        premiumMenuHeader.setVisibility(View.VISIBLE);
        noAccountMenuHeader.setVisibility(View.GONE);
        teamMenuHeader.setVisibility(View.GONE);
    }

    private final void showTeamHeader() {
        teamMenuHeader.setVisibility(View.VISIBLE);
        premiumMenuHeader.setVisibility(View.GONE);
        noAccountMenuHeader.setVisibility(View.GONE);
    }

    /**
     * Resolves the state, shows the matching header and fills it from AppContainer; the username
     * is left as it was when no ApiKey is stored.
     */
    private final void applyUserAccount(UserAccount userAccount) {
        MenuState menuState = resolveMenuState(userAccount);
        if (menuState instanceof HiddenMenuState) {
            showNoAccountHeader();

        } else if (menuState instanceof PremiumMenuState) {
            showPremiumHeader();

            ApiKey apiKey = AppContainer.getInstance().getApiKey();
            if (apiKey != null) {
                premiumMenuHeader.setUsername(apiKey.getUsername());
            }

        } else if (menuState instanceof TeamMenuState) {
            showTeamHeader();

            ApiKey apiKey = AppContainer.getInstance().getApiKey();
            if (apiKey != null) {
                teamMenuHeader.setUsername(apiKey.getUsername());
            }

            // The display name is stored as bytes and decoded as UTF-8; null is replaced with the
            // empty array so decoding always gets an array.
            byte[] displayNameBytes = AppContainer.getInstance().getDisplayName();
            if (displayNameBytes == null) {
                displayNameBytes = emptyBytes;
            }
            String displayName = new String(displayNameBytes, Charsets.UTF_8);

            teamMenuHeader.setDisplayName(displayName);
            teamMenuHeader.refresh();

        }
    }

    /**
     * Converts repository members into widget members carrying name, online flag, avatar Uri and
     * id, then reapplies the display name, so the team header is refreshed on each list even while
     * it is hidden.
     */
    private final void updateTeamMembers(List<TeamMembersRepository.TeamMember> members) {
        Intrinsics.checkNotNullParameter(members, "members");

        // Iterates over a copy, so the loop reads a fixed snapshot of the emitted list.
        List<TeamMembersRepository.TeamMember> safelyHandledList = new ArrayList<>(members);
        java.util.ArrayList<TeamOnlineWidget.Member> onlineMembers = new java.util.ArrayList();

        for (TeamMembersRepository.TeamMember teamMember :
                safelyHandledList) {
            long id = teamMember.getId();
            String name = teamMember.getName();
            boolean isOnline = teamMember.isOnline();
            Uri avatarUri = teamMember.getAvatarUri();
            // The constructor takes name, online flag, avatar and id in that order, which differs
            // from the order of the getters above.
            TeamOnlineWidget.Member member = new TeamOnlineWidget.Member(name, isOnline, avatarUri, id);
            onlineMembers.add(member);
        }
        teamMenuHeader.setOnlineMembers(onlineMembers);

        // Same null-to-empty handling as in applyUserAccount.
        byte[] displayNameBytes = AppContainer.getInstance().getDisplayName();
        if (displayNameBytes == null) {
            displayNameBytes = emptyBytes;
        }
        String displayName = new String(displayNameBytes, Charsets.UTF_8);

        teamMenuHeader.setDisplayName(displayName);
        teamMenuHeader.refresh();
    }

    /**
     * Entry point for account changes; it relies on the constructor having created the headers,
     * and it can be called repeatedly because each call resets all three visibilities.
     */
    public final void setUserAccount(UserAccount userAccount) {
        Intrinsics.checkNotNullParameter(userAccount, "userAccount");
        applyUserAccount(userAccount);
    }

    /**
     * Has no members; it is exposed only as the INSTANCE field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
