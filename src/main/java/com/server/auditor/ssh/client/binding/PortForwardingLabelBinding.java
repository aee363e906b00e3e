/*
 * Binds the port_forwarding_label layout, rooted in a CoordinatorLayout, to typed fields for an
 * action bar, its container, a done button, a label input layout with its edit text, a subtitle
 * and a scroll view. inflate creates the view tree without attaching it, attaches it on request,
 * then calls bind. bind looks up the seven children in a fixed order and either returns a binding
 * holding all of them or throws naming the first id it could not find.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

public final class PortForwardingLabelBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the result of ActionBarBinding4.bind on the action_bar view rather than the raw view.
   */
  @NonNull
  public final ActionBarBinding4 actionBar;

  @NonNull
  public final ConstraintLayout actionBarLayout;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final TextInputLayout labelLayout;

  @NonNull
  public final AppCompatEditText labelTextEdit;

  @NonNull
  public final AppCompatTextView localRuleSubtitle;

  @NonNull
  public final NestedScrollView scrollView;

  private PortForwardingLabelBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActionBarBinding4 actionBar, @NonNull ConstraintLayout actionBarLayout,
      @NonNull MaterialButton doneButton, @NonNull TextInputLayout labelLayout,
      @NonNull AppCompatEditText labelTextEdit, @NonNull AppCompatTextView localRuleSubtitle,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionBarLayout = actionBarLayout;
    this.doneButton = doneButton;
    this.labelLayout = labelLayout;
    this.labelTextEdit = labelTextEdit;
    this.localRuleSubtitle = localRuleSubtitle;
    this.scrollView = scrollView;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortForwardingLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.port_forwarding_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortForwardingLabelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.action_bar;
      // Fetched as a plain View because it is handed to ActionBarBinding4.bind next; only the null
      // check is done here, and a missing action bar is reported like any other required view.
      View actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }
      ActionBarBinding4 binding_actionBar = ActionBarBinding4.bind(actionBar);

      // Each following lookup reassigns id before searching, so at any break id names exactly the
      // view that was not found; e.g. if label_layout is absent, the message names label_layout
      // and the later lookups never run.
      id = R.id.action_bar_layout;
      ConstraintLayout actionBarLayout = rootView.findViewById(id);
      if (actionBarLayout == null) {
        break missingId;
      }

      id = R.id.done_button;
      MaterialButton doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.label_layout;
      TextInputLayout labelLayout = rootView.findViewById(id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.label_text_edit;
      AppCompatEditText labelTextEdit = rootView.findViewById(id);
      if (labelTextEdit == null) {
        break missingId;
      }

      id = R.id.local_rule_subtitle;
      AppCompatTextView localRuleSubtitle = rootView.findViewById(id);
      if (localRuleSubtitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The root cast to CoordinatorLayout comes last, so a wrong root type throws
      // ClassCastException only after all seven children were found.
      return new PortForwardingLabelBinding((CoordinatorLayout) rootView, binding_actionBar,
          actionBarLayout, doneButton, labelLayout, labelTextEdit, localRuleSubtitle, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
