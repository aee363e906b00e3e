/*
 * Inflates invite_colleagues and keeps twelve of its views in final fields. These run from the
 * forced-2FA switch, with its error text, icon and progress wheel, to the member input, the role
 * spinner, the invitee list, the buttons and the scroll view. inflate hands the new tree straight
 * to the constructor, which looks up each ID once and keeps the root as a plain View with no cast.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.ProgressButton;

/** Binds invite_colleagues: invitations by e-mail, the invitation link and the forced-2FA switch. */
public final class InviteColleaguesBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SwitchCompat forced2faSwitch;

  @NonNull
  public final TextView forced2faErrorText;

  @NonNull
  public final View forced2faErrorIcon;

  @NonNull
  public final ProgressWheel forced2faProgressWheel;

  @NonNull
  public final View inviteMemberButton;

  @NonNull
  public final ProgressButton copyInvitationLink;

  @NonNull
  public final EditText inviteMemberInputField;

  @NonNull
  public final Spinner memberRoleSpinner;

  @NonNull
  public final RecyclerView invitingMembersList;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final View inviteMemberStubView;

  @NonNull
  public final NestedScrollView scrollView;

  private InviteColleaguesBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // findViewById searches the whole subtree, so each ID may sit at any depth under the root, and
    // the first match in the tree is the one stored.
    this.forced2faSwitch = rootView.findViewById(R.id.switch_2fa_forced);
    this.forced2faErrorText = rootView.findViewById(R.id.error_title_2fa);
    this.forced2faErrorIcon = rootView.findViewById(R.id.alert_icon_2fa);
    this.forced2faProgressWheel = rootView.findViewById(R.id.progress_wheel_2fa);
    // inviteMemberButton and inviteMemberStubView are typed as plain View, so callers can use only
    // View methods on them unless they cast.
    this.inviteMemberButton = rootView.findViewById(R.id.invite_button);
    this.copyInvitationLink = rootView.findViewById(R.id.copy_invitation_link);
    this.inviteMemberInputField = rootView.findViewById(R.id.invite_member_input_field);
    this.memberRoleSpinner = rootView.findViewById(R.id.member_role_spinner);
    this.invitingMembersList = rootView.findViewById(R.id.inviting_members_list);
    this.continueButton = rootView.findViewById(R.id.continue_button);
    this.inviteMemberStubView = rootView.findViewById(R.id.invite_member_stub_view);
    this.scrollView = rootView.findViewById(R.id.scroll_view);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteColleaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Adding the root happens below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.invite_colleagues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new InviteColleaguesBinding(root);
  }
}
