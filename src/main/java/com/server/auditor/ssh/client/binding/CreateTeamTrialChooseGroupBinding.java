/*
 * Typed view references for create_team_trial_choose_group. inflate creates the layout against
 * parent and passes the root straight to the private constructor. The constructor looks up each
 * view and binds the included toolbar through ActionBarBinding4.bind, which throws a
 * NullPointerException when the toolbar's back button or title is missing.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.server.auditor.ssh.client.R;

/** Binds create_team_trial_choose_group: the group to share and the name of the new shared group. */
public final class CreateTeamTrialChooseGroupBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ActionBarBinding4 toolbarLayout;

  @NonNull
  public final View continueButton;

  @NonNull
  public final EditText groupNameEditField;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final View groupCheckerImage;

  @NonNull
  public final TextView existGroupTitle;

  @NonNull
  public final TextView existGroupSubtitle;

  private CreateTeamTrialChooseGroupBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.toolbarLayout = ActionBarBinding4.bind(rootView.findViewById(R.id.toolbar_layout));
    this.continueButton = rootView.findViewById(R.id.continue_button);
    this.groupNameEditField = rootView.findViewById(R.id.group_name_edit_field);
    this.subtitle = rootView.findViewById(R.id.subtitle);
    // groupCheckerImage is the checker_image view and existGroupSubtitle the
    // exist_group_subtitle_text view; these field names differ from the ids.
    this.groupCheckerImage = rootView.findViewById(R.id.checker_image);
    this.existGroupTitle = rootView.findViewById(R.id.exist_group_title);
    this.existGroupSubtitle = rootView.findViewById(R.id.exist_group_subtitle_text);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateTeamTrialChooseGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_team_trial_choose_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new CreateTeamTrialChooseGroupBinding(root);
  }
}
