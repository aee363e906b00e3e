/*
 * Typed view references for the port forwarding rule form in fragment_port_forwarding_create_rule,
 * whose root must be a CoordinatorLayout. inflate creates the layout against parent and hands the
 * root straight to the private constructor, which looks up every field and binds the included
 * toolbar through ActionBarBinding4.bind. That nested bind throws a NullPointerException if the
 * toolbar's back button or title is absent; the other lookups are stored as found.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.server.auditor.ssh.client.R;

/** Binds the layout fragment_port_forwarding_create_rule: the rule form. */
public final class FragmentPortForwardingCreateRuleBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ActionBarBinding4 toolbarLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TabLayout typeTabLayout;

  /**
   * Held as a plain View, so only View members are available without a cast; the same holds for
   * descriptionImages and both destination input layouts.
   */
  @NonNull
  public final View infoButton;

  @NonNull
  public final View descriptionImages;

  /**
   * localTypeImage, remoteTypeImage and dynamicTypeImage are LottieAnimationViews, so they play
   * Lottie animations rather than holding plain images.
   */
  @NonNull
  public final LottieAnimationView localTypeImage;

  @NonNull
  public final LottieAnimationView remoteTypeImage;

  @NonNull
  public final LottieAnimationView dynamicTypeImage;

  @NonNull
  public final AppCompatEditText intermediateHostEditText;

  @NonNull
  public final TextView hostHint;

  /**
   * Only the local port has a typed TextInputLayout; the destination address and port layouts are
   * kept as View.
   */
  @NonNull
  public final TextInputLayout localPortInputLayout;

  @NonNull
  public final AppCompatEditText localPortEditText;

  @NonNull
  public final AppCompatEditText bindAddressEditText;

  @NonNull
  public final View destinationAddressInputLayout;

  @NonNull
  public final AppCompatEditText destinationAddressEditText;

  @NonNull
  public final View destinationPortInputLayout;

  @NonNull
  public final AppCompatEditText destinationPortEditText;

  @NonNull
  public final AppCompatEditText labelEditText;

  @NonNull
  public final MaterialButton saveButton;

  private FragmentPortForwardingCreateRuleBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
    // toolbar_layout must exist: a missing one reaches ActionBarBinding4.bind as null and fails
    // there with a NullPointerException.
    this.toolbarLayout = ActionBarBinding4.bind(rootView.findViewById(R.id.toolbar_layout));
    this.scrollView = rootView.findViewById(R.id.scroll_view);
    this.typeTabLayout = rootView.findViewById(R.id.type_tab_layout);
    this.infoButton = rootView.findViewById(R.id.info_button);
    this.descriptionImages = rootView.findViewById(R.id.description_images);
    this.localTypeImage = rootView.findViewById(R.id.local_type_image);
    this.remoteTypeImage = rootView.findViewById(R.id.remote_type_image);
    this.dynamicTypeImage = rootView.findViewById(R.id.dynamic_type_image);
    this.intermediateHostEditText = rootView.findViewById(R.id.intermediate_host_edit_text);
    this.hostHint = rootView.findViewById(R.id.host_hint);
    this.localPortInputLayout = rootView.findViewById(R.id.local_port_input_layout);
    this.localPortEditText = rootView.findViewById(R.id.local_port_edit_text);
    this.bindAddressEditText = rootView.findViewById(R.id.bind_address_edit_text);
    this.destinationAddressInputLayout = rootView.findViewById(R.id.destination_address_input_layout);
    this.destinationAddressEditText = rootView.findViewById(R.id.destination_address_edit_text);
    this.destinationPortInputLayout = rootView.findViewById(R.id.destination_port_input_layout);
    this.destinationPortEditText = rootView.findViewById(R.id.destination_port_edit_text);
    this.labelEditText = rootView.findViewById(R.id.label_edit_text);
    this.saveButton = rootView.findViewById(R.id.save_button);
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPortForwardingCreateRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Layout params come from parent; the view is added to parent only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_port_forwarding_create_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast throws a ClassCastException if the layout's root is not a CoordinatorLayout.
    return new FragmentPortForwardingCreateRuleBinding((CoordinatorLayout) root);
  }
}
