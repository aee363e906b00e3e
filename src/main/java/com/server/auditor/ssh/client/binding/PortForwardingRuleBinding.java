/*
 * Binds the views of the remote port forwarding rule screen: a nested action bar binding, fields
 * for a bind address and a port number with their input layouts, two texts, an image, a continue
 * button and a scroll view. inflate creates the tree from port_forwarding_data_remote_rule and
 * hands it to bind, which can also take a tree inflated elsewhere. bind checks each required id in
 * a fixed order and throws a NullPointerException naming the first one missing. Otherwise it
 * returns a binding whose final fields point into that tree, whose root must be a
 * CoordinatorLayout.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

/**
 * The class name and the layout name differ: the layout it inflates is
 * port_forwarding_data_remote_rule.
 */
public final class PortForwardingRuleBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the included action bar, built by ActionBarBinding4.bind from the view
   * found under action_bar.
   */
  @NonNull
  public final ActionBarBinding4 actionBar;

  @NonNull
  public final ConstraintLayout actionBarLayout;

  /**
   * The editable address field; its wrapping TextInputLayout uses a differently spelled id,
   * binding_address_layout, so both ids must stay as written in the layout.
   */
  @NonNull
  public final AppCompatEditText bindAddressEditText;

  @NonNull
  public final TextInputLayout bindingAddressLayout;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final AppCompatEditText portNumberEditText;

  @NonNull
  public final TextInputLayout portNumberLayout;

  @NonNull
  public final AppCompatTextView remoteRuleDataDescription;

  @NonNull
  public final AppCompatTextView remoteRuleDataSubtitle;

  @NonNull
  public final AppCompatImageView ruleTypeAnimation;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Stores the arguments unchanged; bind has already checked that each one is non-null.
   */
  private PortForwardingRuleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActionBarBinding4 actionBar, @NonNull ConstraintLayout actionBarLayout,
      @NonNull AppCompatEditText bindAddressEditText, @NonNull TextInputLayout bindingAddressLayout,
      @NonNull MaterialButton continueButton, @NonNull AppCompatEditText portNumberEditText,
      @NonNull TextInputLayout portNumberLayout,
      @NonNull AppCompatTextView remoteRuleDataDescription,
      @NonNull AppCompatTextView remoteRuleDataSubtitle,
      @NonNull AppCompatImageView ruleTypeAnimation, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionBarLayout = actionBarLayout;
    this.bindAddressEditText = bindAddressEditText;
    this.bindingAddressLayout = bindingAddressLayout;
    this.continueButton = continueButton;
    this.portNumberEditText = portNumberEditText;
    this.portNumberLayout = portNumberLayout;
    this.remoteRuleDataDescription = remoteRuleDataDescription;
    this.remoteRuleDataSubtitle = remoteRuleDataSubtitle;
    this.ruleTypeAnimation = ruleTypeAnimation;
    this.scrollView = scrollView;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching and adds the root afterwards, so the parent can still supply layout
   * params while bind always searches the new root. With attachToParent true, parent must be
   * non-null or addView throws.
   */
  @NonNull
  public static PortForwardingRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.port_forwarding_data_remote_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortForwardingRuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_bar;
      View actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, before any of the later ids
      // here are checked.
      ActionBarBinding4 binding_actionBar = ActionBarBinding4.bind(actionBar);

      id = R.id.action_bar_layout;
      ConstraintLayout actionBarLayout = rootView.findViewById(id);
      if (actionBarLayout == null) {
        break missingId;
      }

      id = R.id.bind_address_edit_text;
      AppCompatEditText bindAddressEditText = rootView.findViewById(id);
      if (bindAddressEditText == null) {
        break missingId;
      }

      id = R.id.binding_address_layout;
      TextInputLayout bindingAddressLayout = rootView.findViewById(id);
      if (bindingAddressLayout == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.port_number_edit_text;
      AppCompatEditText portNumberEditText = rootView.findViewById(id);
      if (portNumberEditText == null) {
        break missingId;
      }

      id = R.id.port_number_layout;
      TextInputLayout portNumberLayout = rootView.findViewById(id);
      if (portNumberLayout == null) {
        break missingId;
      }

      id = R.id.remote_rule_data_description;
      AppCompatTextView remoteRuleDataDescription = rootView.findViewById(id);
      if (remoteRuleDataDescription == null) {
        break missingId;
      }

      id = R.id.remote_rule_data_subtitle;
      AppCompatTextView remoteRuleDataSubtitle = rootView.findViewById(id);
      if (remoteRuleDataSubtitle == null) {
        break missingId;
      }

      id = R.id.rule_type_animation;
      AppCompatImageView ruleTypeAnimation = rootView.findViewById(id);
      if (ruleTypeAnimation == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The single cast runs only after all eleven lookups have succeeded.
      return new PortForwardingRuleBinding((CoordinatorLayout) rootView, binding_actionBar,
          actionBarLayout, bindAddressEditText, bindingAddressLayout, continueButton,
          portNumberEditText, portNumberLayout, remoteRuleDataDescription, remoteRuleDataSubtitle,
          ruleTypeAnimation, scrollView);
    }
    // id holds the lookup that returned null, for example R.id.port_number_layout when only that
    // view is absent, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
