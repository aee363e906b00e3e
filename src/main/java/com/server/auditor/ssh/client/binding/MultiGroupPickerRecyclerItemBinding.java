/*
 * Binds the multiple_group_picker_recycler_item layout, whose root must be a ConstraintLayout.
 * inflate builds the tree detached, adds it to the parent only when asked, and passes the root to
 * bind. bind requires the header and footer text views and the SwivelCheckView, and throws a
 * NullPointerException naming the first missing ID. The root is exposed twice, through getRoot and
 * contentLayout.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.hostngroups.SwivelCheckView;

public final class MultiGroupPickerRecyclerItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root and stores it here instead of looking up an ID,
   * so no missing-view check applies to it.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final SwivelCheckView swivelCheck;

  private MultiGroupPickerRecyclerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView footerText,
      @NonNull AppCompatTextView headerText, @NonNull SwivelCheckView swivelCheck) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
    this.headerText = headerText;
    this.swivelCheck = swivelCheck;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiGroupPickerRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, because attachToRoot is false. Attachment happens
    // once, below, and a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.multiple_group_picker_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiGroupPickerRecyclerItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // This cast runs before any ID lookup. A root of another type fails here with a
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.footer_text;
      AppCompatTextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.header_text;
      AppCompatTextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.swivel_check;
      SwivelCheckView swivelCheck = rootView.findViewById(id);
      if (swivelCheck == null) {
        break missingId;
      }

      return new MultiGroupPickerRecyclerItemBinding((ConstraintLayout) rootView, contentLayout,
          footerText, headerText, swivelCheck);
    }
    // Example: if swivel_check is absent, id holds R.id.swivel_check and the message ends with its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
