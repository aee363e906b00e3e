/*
 * Binds the share_snippets layout, whose root must be a ConstraintLayout, to final fields for its
 * buttons, margin guides, scroll view, snippet list and text views. No field is Nullable, so bind
 * requires every child ID and throws a NullPointerException naming the first one not found.
 * inflate creates the tree detached, attaches it only on request, and hands the root to bind. A
 * one-argument overload returns a detached instance.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class ShareSnippetsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final Guideline endMarginGuide;

  @NonNull
  public final NestedScrollView screenContentScrollView;

  /**
   * Resolved by ID under the root, whereas getRoot returns the very view given to bind.
   */
  @NonNull
  public final ConstraintLayout scrollingRoot;

  @NonNull
  public final MaterialButton shareSnippetsButton;

  @NonNull
  public final RecyclerView snippetsList;

  @NonNull
  public final Guideline startMarginGuide;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView subtitleText2;

  @NonNull
  public final AppCompatTextView titleText;

  private ShareSnippetsBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
      @NonNull MaterialButton cancelButton, @NonNull Guideline endMarginGuide,
      @NonNull NestedScrollView screenContentScrollView, @NonNull ConstraintLayout scrollingRoot,
      @NonNull MaterialButton shareSnippetsButton, @NonNull RecyclerView snippetsList,
      @NonNull Guideline startMarginGuide, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView subtitleText2, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.cancelButton = cancelButton;
    this.endMarginGuide = endMarginGuide;
    this.screenContentScrollView = screenContentScrollView;
    this.scrollingRoot = scrollingRoot;
    this.shareSnippetsButton = shareSnippetsButton;
    this.snippetsList = snippetsList;
    this.startMarginGuide = startMarginGuide;
    this.subtitleText = subtitleText;
    this.subtitleText2 = subtitleText2;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareSnippetsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false never reaches addView, so the root is returned
    // detached with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareSnippetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes layout params. The branch below adds the view once and
    // throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.share_snippets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareSnippetsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // Each required lookup sets id before its null check, so a break carries the missing view's ID
    // to the exception. The earliest missing ID in the written order is the one reported.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.end_margin_guide;
      Guideline endMarginGuide = rootView.findViewById(id);
      if (endMarginGuide == null) {
        break missingId;
      }

      id = R.id.screen_content_scroll_view;
      NestedScrollView screenContentScrollView = rootView.findViewById(id);
      if (screenContentScrollView == null) {
        break missingId;
      }

      id = R.id.scrolling_root;
      ConstraintLayout scrollingRoot = rootView.findViewById(id);
      if (scrollingRoot == null) {
        break missingId;
      }

      id = R.id.share_snippets_button;
      MaterialButton shareSnippetsButton = rootView.findViewById(id);
      if (shareSnippetsButton == null) {
        break missingId;
      }

      id = R.id.snippets_list;
      RecyclerView snippetsList = rootView.findViewById(id);
      if (snippetsList == null) {
        break missingId;
      }

      id = R.id.start_margin_guide;
      Guideline startMarginGuide = rootView.findViewById(id);
      if (startMarginGuide == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // subtitle_text_2 is its own required ID, looked up separately from subtitle_text.
      id = R.id.subtitle_text_2;
      AppCompatTextView subtitleText2 = rootView.findViewById(id);
      if (subtitleText2 == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all eleven views were found. Two Guideline, two MaterialButton and three
      // AppCompatTextView parameters mean swapped arguments still compile, so the order must
      // follow the constructor. The root cast throws for a non-ConstraintLayout root.
      return new ShareSnippetsBinding((ConstraintLayout) rootView, bottomDivider, cancelButton,
          endMarginGuide, screenContentScrollView, scrollingRoot, shareSnippetsButton, snippetsList,
          startMarginGuide, subtitleText, subtitleText2, titleText);
    }
    // Example: a missing share_snippets_button leaves id on R.id.share_snippets_button, and the
    // message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
