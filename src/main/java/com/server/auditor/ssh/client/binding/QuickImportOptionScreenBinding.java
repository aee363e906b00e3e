/*
 * Binds the views of the quick import option screen: a nested action bar binding, description
 * texts, a RecyclerView of instructions, a start button and layout guidelines. inflate creates
 * quick_import_option_screen and passes it to bind, which checks the required ids in order and
 * throws a NullPointerException naming the first one missing. Two views, the content card and the
 * top guideline, may be absent, and their fields are then null, so callers must check them before
 * use. The root is kept as a plain View with no cast, so any root type is accepted.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class QuickImportOptionScreenBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ActionBarBinding5 actionBar;

  @NonNull
  public final Guideline bottomGuide;

  /**
   * Null when the bound tree contains no view with id content_card; bind does not fail in that
   * case.
   */
  @Nullable
  public final CardView contentCard;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final TextView importOptionStepsDescription;

  @NonNull
  public final RecyclerView quickImportInstructionsRecycler;

  /**
   * Same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final View rootContainer;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final MaterialButton startImportButton;

  @Nullable
  public final Guideline topGuide;

  private QuickImportOptionScreenBinding(@NonNull View rootView, @NonNull ActionBarBinding5 actionBar,
      @NonNull Guideline bottomGuide, @Nullable CardView contentCard,
      @NonNull TextView description, @NonNull Guideline endGuide,
      @NonNull TextView importOptionStepsDescription,
      @NonNull RecyclerView quickImportInstructionsRecycler, @NonNull View rootContainer,
      @NonNull Guideline startGuide, @NonNull MaterialButton startImportButton,
      @Nullable Guideline topGuide) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bottomGuide = bottomGuide;
    this.contentCard = contentCard;
    this.description = description;
    this.endGuide = endGuide;
    this.importOptionStepsDescription = importOptionStepsDescription;
    this.quickImportInstructionsRecycler = quickImportInstructionsRecycler;
    this.rootContainer = rootContainer;
    this.startGuide = startGuide;
    this.startImportButton = startImportButton;
    this.topGuide = topGuide;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached and adds the root to parent itself when asked, so parent must then be
   * non-null.
   */
  @NonNull
  public static QuickImportOptionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quick_import_option_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickImportOptionScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_bar;
      View actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }
      ActionBarBinding5 binding_actionBar = ActionBarBinding5.bind(actionBar);

      id = R.id.bottom_guide;
      Guideline bottomGuide = rootView.findViewById(id);
      if (bottomGuide == null) {
        break missingId;
      }

      // Optional view; may be null.
      CardView contentCard = rootView.findViewById(R.id.content_card);

      // The optional lookup above needs no id because it never breaks out, so id is only set again
      // here for the next required lookup.
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = rootView.findViewById(id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.import_option_steps_description;
      TextView importOptionStepsDescription = rootView.findViewById(id);
      if (importOptionStepsDescription == null) {
        break missingId;
      }

      id = R.id.quick_import_instructions_recycler;
      RecyclerView quickImportInstructionsRecycler = rootView.findViewById(id);
      if (quickImportInstructionsRecycler == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = rootView.findViewById(id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.start_import_button;
      MaterialButton startImportButton = rootView.findViewById(id);
      if (startImportButton == null) {
        break missingId;
      }

      // Optional view; may be null.
      Guideline topGuide = rootView.findViewById(R.id.top_guide);

      // rootView is passed twice, as the root and as rootContainer, and no cast is done, so
      // construction cannot fail once the required lookups have passed.
      return new QuickImportOptionScreenBinding(rootView, binding_actionBar, bottomGuide,
          contentCard, description, endGuide, importOptionStepsDescription,
          quickImportInstructionsRecycler, rootView, startGuide, startImportButton, topGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
