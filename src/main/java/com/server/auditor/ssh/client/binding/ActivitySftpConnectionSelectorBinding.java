/*
 * Wraps the activity_sftp_connection_selector layout in typed view references: inflate builds the
 * view tree, and bind looks up the two required children by ID and passes them to the private
 * constructor. The action bar child is wrapped in turn by ActionBarBinding3.bind. A missing child
 * ends bind with a NullPointerException that names its ID.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.server.auditor.ssh.client.R;

public final class ActivitySftpConnectionSelectorBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarBinding3 activityActionBar;

  @NonNull
  public final FragmentContainerView sftpHostSelectionContent;

  private ActivitySftpConnectionSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarBinding3 activityActionBar,
      @NonNull FragmentContainerView sftpHostSelectionContent) {
    this.rootView = rootView;
    this.activityActionBar = activityActionBar;
    this.sftpHostSelectionContent = sftpHostSelectionContent;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySftpConnectionSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySftpConnectionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds LayoutParams of parent's type without attaching the root.
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_sftp_connection_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySftpConnectionSelectorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.activity_action_bar;
      View activityActionBar = rootView.findViewById(id);
      if (activityActionBar == null) {
        break missingId;
      }
      // A gap inside the action bar throws from ActionBarBinding3.bind, so the next ID is never
      // checked.
      ActionBarBinding3 binding_activityActionBar = ActionBarBinding3.bind(activityActionBar);

      id = R.id.sftp_host_selection_content;
      FragmentContainerView sftpHostSelectionContent = rootView.findViewById(id);
      if (sftpHostSelectionContent == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other type throws ClassCastException
      // here.
      return new ActivitySftpConnectionSelectorBinding((LinearLayout) rootView,
          binding_activityActionBar, sftpHostSelectionContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
