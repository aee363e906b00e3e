/*
 * Wraps the inflated back_up_and_sync_secure_vault_screen layout in one object with typed
 * references to its views, so callers avoid repeated findViewById lookups. inflate builds the view
 * tree detached, adds it to the parent only when asked, and hands the root to bind. bind looks up
 * every ID under that root, builds the nested action bar binding, and passes all references to the
 * private constructor. Required views must exist or bind throws. Views marked Nullable are stored
 * as null when the inflated tree lacks them. Every field is final, so an instance never changes
 * after bind returns it.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class BackUpAndSyncSecureVaultScreenBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ActionBarBinding4 actionBar;

  @NonNull
  public final View contentView;

  @Nullable
  public final Guideline bottomGuide;

  @Nullable
  public final ConstraintLayout bottomSection;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionTwo;

  @NonNull
  public final Guideline endGuide;

  @Nullable
  public final Guideline innerBottomGuide;

  @Nullable
  public final Guideline innerEndGuide;

  @Nullable
  public final Guideline innerStartGuide;

  @Nullable
  public final Guideline innerTopGuide;

  @NonNull
  public final RecyclerView secureSyncRecycler;

  @NonNull
  public final MaterialButton setupSecureSyncButton;

  @NonNull
  public final Guideline startGuide;

  @Nullable
  public final Guideline topGuide;

  private BackUpAndSyncSecureVaultScreenBinding(@NonNull View rootView,
      @NonNull ActionBarBinding4 actionBar, @NonNull View contentView,
      @Nullable Guideline bottomGuide, @Nullable ConstraintLayout bottomSection,
      @NonNull TextView description, @NonNull TextView descriptionTwo, @NonNull Guideline endGuide,
      @Nullable Guideline innerBottomGuide, @Nullable Guideline innerEndGuide,
      @Nullable Guideline innerStartGuide, @Nullable Guideline innerTopGuide,
      @NonNull RecyclerView secureSyncRecycler, @NonNull MaterialButton setupSecureSyncButton,
      @NonNull Guideline startGuide, @Nullable Guideline topGuide) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.contentView = contentView;
    this.bottomGuide = bottomGuide;
    this.bottomSection = bottomSection;
    this.description = description;
    this.descriptionTwo = descriptionTwo;
    this.endGuide = endGuide;
    this.innerBottomGuide = innerBottomGuide;
    this.innerEndGuide = innerEndGuide;
    this.innerStartGuide = innerStartGuide;
    this.innerTopGuide = innerTopGuide;
    this.secureSyncRecycler = secureSyncRecycler;
    this.setupSecureSyncButton = setupSecureSyncButton;
    this.startGuide = startGuide;
    this.topGuide = topGuide;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BackUpAndSyncSecureVaultScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can derive layout params from
    // it without adding the view. Attaching happens in the next step, so the root is added at most
    // once. With attachToParent true and a null parent, parent.addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.back_up_and_sync_secure_vault_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackUpAndSyncSecureVaultScreenBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below; optional views may be null.
    int id;
    // The labeled block lets any failed required lookup jump straight past the return to the
    // exception. Each required lookup sets id just before its null check, so after a break id
    // names exactly the view that was missing.
    missingId: {
      id = R.id.action_bar;
      View actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }
      // The nested binding is created as soon as the action bar view is found, before the
      // remaining lookups run. If a later required view is absent, it is dropped along with the
      // thrown exception.
      ActionBarBinding4 binding_actionBar = ActionBarBinding4.bind(actionBar);

      View contentView = rootView;

      // Optional lookup: id is not updated and a null result is kept, which the Nullable field
      // allows.
      Guideline bottomGuide = rootView.findViewById(R.id.bottom_guide);

      ConstraintLayout bottomSection = rootView.findViewById(R.id.bottom_section);

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_two;
      TextView descriptionTwo = rootView.findViewById(id);
      if (descriptionTwo == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = rootView.findViewById(id);
      if (endGuide == null) {
        break missingId;
      }

      Guideline innerBottomGuide = rootView.findViewById(R.id.inner_bottom_guide);

      Guideline innerEndGuide = rootView.findViewById(R.id.inner_end_guide);

      Guideline innerStartGuide = rootView.findViewById(R.id.inner_start_guide);

      Guideline innerTopGuide = rootView.findViewById(R.id.inner_top_guide);

      id = R.id.secure_sync_recycler;
      RecyclerView secureSyncRecycler = rootView.findViewById(id);
      if (secureSyncRecycler == null) {
        break missingId;
      }

      id = R.id.setup_secure_sync_button;
      MaterialButton setupSecureSyncButton = rootView.findViewById(id);
      if (setupSecureSyncButton == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = rootView.findViewById(id);
      if (startGuide == null) {
        break missingId;
      }

      Guideline topGuide = rootView.findViewById(R.id.top_guide);

      // Reached only when every required lookup found a view. Several parameters share the type
      // Guideline, so a swapped argument would still compile; the order must match the
      // constructor's parameter list.
      return new BackUpAndSyncSecureVaultScreenBinding(rootView, binding_actionBar, contentView,
          bottomGuide, bottomSection, description, descriptionTwo, endGuide, innerBottomGuide,
          innerEndGuide, innerStartGuide, innerTopGuide, secureSyncRecycler, setupSecureSyncButton,
          startGuide, topGuide);
    }
    // Example: if description_two is absent, id was set to R.id.description_two just before its
    // null check. The message then ends with that ID's name as getResourceName returns it, in
    // package:type/entry form, ending in id/description_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
