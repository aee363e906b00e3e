/*
 * Holds typed references to the views of the sftp_local_storage_picker layout, so callers reach
 * them without repeated lookups. inflate builds that layout and passes its root to bind. bind
 * finds each required view by id under the root, wraps the action bar view in an
 * ActionBarBinding2, and hands everything to the private constructor. bind stops with a
 * NullPointerException naming the first id it cannot find, so a returned instance has every public
 * field set. The root must be a ConstraintLayout, because bind casts it to that type.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class LocalStoragePickerBinding {
  /**
   * The view passed to bind, kept private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built by ActionBarBinding2.bind from the view with id action_bar, not the raw
   * view itself.
   */
  @NonNull
  public final ActionBarBinding2 actionBar;

  @NonNull
  public final ViewPager bottomBackground;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView defaultDirectoryLabel;

  @NonNull
  public final Guideline endActionBarMarginGuide;

  @NonNull
  public final Guideline endMarginGuide;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final AppCompatTextView openLastPickedTree;

  @NonNull
  public final AppCompatTextView openPrivateDirectory;

  @NonNull
  public final AppCompatTextView openSecondLastPickedTree;

  @NonNull
  public final AppCompatTextView openThirdLastPickedTree;

  @NonNull
  public final MaterialButton pickDirectoryTree;

  @NonNull
  public final AppCompatTextView recentDirectoriesLabel;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final Guideline startActionBarMarginGuide;

  @NonNull
  public final Guideline startMarginGuide;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Only bind calls this, after every reference has passed its null check. The constructor just
   * stores the references, so its parameter order must stay in step with the argument list in
   * bind.
   */
  private LocalStoragePickerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ActionBarBinding2 actionBar, @NonNull final ViewPager bottomBackground,
      @NonNull final View bottomDivider, @NonNull final AppCompatTextView defaultDirectoryLabel,
      @NonNull final Guideline endActionBarMarginGuide, @NonNull final Guideline endMarginGuide,
      @NonNull final View firstDivider, @NonNull final AppCompatTextView openLastPickedTree,
      @NonNull final AppCompatTextView openPrivateDirectory,
      @NonNull final AppCompatTextView openSecondLastPickedTree,
      @NonNull final AppCompatTextView openThirdLastPickedTree,
      @NonNull final MaterialButton pickDirectoryTree,
      @NonNull final AppCompatTextView recentDirectoriesLabel,
      @NonNull final View secondDivider,
      @NonNull final Guideline startActionBarMarginGuide,
      @NonNull final Guideline startMarginGuide, @NonNull final Guideline topGuideline) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bottomBackground = bottomBackground;
    this.bottomDivider = bottomDivider;
    this.defaultDirectoryLabel = defaultDirectoryLabel;
    this.endActionBarMarginGuide = endActionBarMarginGuide;
    this.endMarginGuide = endMarginGuide;
    this.firstDivider = firstDivider;
    this.openLastPickedTree = openLastPickedTree;
    this.openPrivateDirectory = openPrivateDirectory;
    this.openSecondLastPickedTree = openSecondLastPickedTree;
    this.openThirdLastPickedTree = openThirdLastPickedTree;
    this.pickDirectoryTree = pickDirectoryTree;
    this.recentDirectoriesLabel = recentDirectoriesLabel;
    this.secondDivider = secondDivider;
    this.startActionBarMarginGuide = startActionBarMarginGuide;
    this.startMarginGuide = startMarginGuide;
    this.topGuideline = topGuideline;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so a non-null parent only supplies layout parameters for the
   * new root. The method then adds the root to parent itself and returns the result of bind.
   */
  @NonNull
  public static LocalStoragePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sftp_local_storage_picker, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required ids in a fixed order and stops at the first gap, so later ids are never
   * checked. For example, if both bottom_divider and top_guideline are absent, the exception names
   * only bottom_divider.
   */
  @NonNull
  public static LocalStoragePickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_bar;
      View actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }
      // ActionBarBinding2.bind runs on the action bar view before any later id here is checked.
      // Any exception it throws leaves this method unhandled.
      ActionBarBinding2 binding_actionBar = ActionBarBinding2.bind(actionBar);

      id = R.id.bottom_background;
      // findViewById is generic, so this assignment casts the result. A view with this id but
      // another class causes a ClassCastException rather than the missing-view error.
      ViewPager bottomBackground = rootView.findViewById(id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.default_directory_label;
      AppCompatTextView defaultDirectoryLabel = rootView.findViewById(id);
      if (defaultDirectoryLabel == null) {
        break missingId;
      }

      id = R.id.end_action_bar_margin_guide;
      Guideline endActionBarMarginGuide = rootView.findViewById(id);
      if (endActionBarMarginGuide == null) {
        break missingId;
      }

      id = R.id.end_margin_guide;
      Guideline endMarginGuide = rootView.findViewById(id);
      if (endMarginGuide == null) {
        break missingId;
      }

      id = R.id.first_divider;
      View firstDivider = rootView.findViewById(id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.open_last_picked_tree;
      AppCompatTextView openLastPickedTree = rootView.findViewById(id);
      if (openLastPickedTree == null) {
        break missingId;
      }

      id = R.id.open_private_directory;
      AppCompatTextView openPrivateDirectory = rootView.findViewById(id);
      if (openPrivateDirectory == null) {
        break missingId;
      }

      id = R.id.open_second_last_picked_tree;
      AppCompatTextView openSecondLastPickedTree = rootView.findViewById(id);
      if (openSecondLastPickedTree == null) {
        break missingId;
      }

      id = R.id.open_third_last_picked_tree;
      AppCompatTextView openThirdLastPickedTree = rootView.findViewById(id);
      if (openThirdLastPickedTree == null) {
        break missingId;
      }

      id = R.id.pick_directory_tree;
      MaterialButton pickDirectoryTree = rootView.findViewById(id);
      if (pickDirectoryTree == null) {
        break missingId;
      }

      id = R.id.recent_directories_label;
      AppCompatTextView recentDirectoriesLabel = rootView.findViewById(id);
      if (recentDirectoriesLabel == null) {
        break missingId;
      }

      id = R.id.second_divider;
      View secondDivider = rootView.findViewById(id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.start_action_bar_margin_guide;
      Guideline startActionBarMarginGuide = rootView.findViewById(id);
      if (startActionBarMarginGuide == null) {
        break missingId;
      }

      id = R.id.start_margin_guide;
      Guideline startMarginGuide = rootView.findViewById(id);
      if (startMarginGuide == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = rootView.findViewById(id);
      if (topGuideline == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException unless the
      // layout root is a ConstraintLayout.
      return new LocalStoragePickerBinding((ConstraintLayout) rootView, binding_actionBar,
          bottomBackground, bottomDivider, defaultDirectoryLabel, endActionBarMarginGuide,
          endMarginGuide, firstDivider, openLastPickedTree, openPrivateDirectory,
          openSecondLastPickedTree, openThirdLastPickedTree, pickDirectoryTree,
          recentDirectoriesLabel, secondDivider, startActionBarMarginGuide, startMarginGuide,
          topGuideline);
    }
    // Reached only through a break, so id still holds the missing view's id. getResourceName turns
    // it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
