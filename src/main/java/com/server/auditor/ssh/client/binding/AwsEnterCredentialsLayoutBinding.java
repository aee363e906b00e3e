/*
 * Wraps the views of the AWS credentials layout in one object whose public fields give typed
 * access to each child, so callers avoid repeated lookups. A caller either inflates the layout
 * through inflate, which then delegates to bind, or passes an already inflated tree straight to
 * bind. bind looks up every required id in a fixed order and turns the two included sub-layouts
 * into their own binding objects. It then either returns the filled binding or throws a
 * NullPointerException naming the first id it could not find. The fields are final and set once by
 * the private constructor, so a binding reflects the view tree as it was when bind ran.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputLayout;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.server.auditor.ssh.client.R;

/**
 * Instances come only from inflate or bind, and the private constructor means no caller can build
 * one from a partly found set of views.
 */
public final class AwsEnterCredentialsLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout accessKeyLayout;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * Nested binding for the included bucket section rather than a raw view; its switch and button
   * are reached through its own fields.
   */
  @NonNull
  public final BucketsSectionBinding bottomLayout;

  @NonNull
  public final TextInputLayout bucketNameLayout;

  /**
   * Nested binding for the included action bar, built by passing the found view to
   * ActionBarBinding2.bind.
   */
  @NonNull
  public final ActionBarBinding2 cloudActionBar;

  @NonNull
  public final MaterialEditText editForAccessKey;

  @NonNull
  public final MaterialEditText editForSecretKey;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final AppCompatTextView loadingText;

  @NonNull
  public final ConstraintLayout regionLayout;

  @NonNull
  public final AppCompatTextView regionTextValue;

  @NonNull
  public final AppCompatTextView regionsTextTitle;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextInputLayout secretKeyLayout;

  @NonNull
  public final MaterialEditText specificBucketName;

  @NonNull
  public final ConstraintLayout textFieldsLayout;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Only stores its arguments; every null check has already happened in bind before this is
   * reached.
   */
  private AwsEnterCredentialsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout accessKeyLayout, @NonNull Guideline bottomGuideline,
      @NonNull BucketsSectionBinding bottomLayout, @NonNull TextInputLayout bucketNameLayout,
      @NonNull ActionBarBinding2 cloudActionBar, @NonNull MaterialEditText editForAccessKey,
      @NonNull MaterialEditText editForSecretKey, @NonNull Guideline leftGuideline,
      @NonNull ConstraintLayout loadingLayout, @NonNull ProgressBar loadingProgressBar,
      @NonNull AppCompatTextView loadingText, @NonNull ConstraintLayout regionLayout,
      @NonNull AppCompatTextView regionTextValue, @NonNull AppCompatTextView regionsTextTitle,
      @NonNull Guideline rightGuideline, @NonNull TextInputLayout secretKeyLayout,
      @NonNull MaterialEditText specificBucketName,
      @NonNull ConstraintLayout textFieldsLayout, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.accessKeyLayout = accessKeyLayout;
    this.bottomGuideline = bottomGuideline;
    this.bottomLayout = bottomLayout;
    this.bucketNameLayout = bucketNameLayout;
    this.cloudActionBar = cloudActionBar;
    this.editForAccessKey = editForAccessKey;
    this.editForSecretKey = editForSecretKey;
    this.leftGuideline = leftGuideline;
    this.loadingLayout = loadingLayout;
    this.loadingProgressBar = loadingProgressBar;
    this.loadingText = loadingText;
    this.regionLayout = regionLayout;
    this.regionTextValue = regionTextValue;
    this.regionsTextTitle = regionsTextTitle;
    this.rightGuideline = rightGuideline;
    this.secretKeyLayout = secretKeyLayout;
    this.specificBucketName = specificBucketName;
    this.textFieldsLayout = textFieldsLayout;
    this.topGuideline = topGuideline;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the view a caller adds to a
   * window or parent.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching and adds the root itself afterwards, so the parent can still supply
   * the root's layout params while bind always runs on the new root.
   */
  @NonNull
  public static AwsEnterCredentialsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the new root; with true, LayoutInflater would return
    // the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.aws_enter_credentials_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all required views beneath rootView, and findViewById also matches rootView itself if
   * it carries the id. Lookups stop at the first miss, so only one missing id is ever reported
   * even when several are absent.
   */
  @NonNull
  public static AwsEnterCredentialsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips construction and falls through to the error path,
    // with id still holding the failing lookup.
    missingId: {
      id = R.id.access_key_layout;
      TextInputLayout accessKeyLayout = rootView.findViewById(id);
      if (accessKeyLayout == null) {
        break missingId;
      }

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = rootView.findViewById(id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      View bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }
      // Built right after its null check, so a missing id inside the bucket section throws from
      // BucketsSectionBinding.bind with that inner id, before any later view here is checked.
      BucketsSectionBinding binding_bottomLayout = BucketsSectionBinding.bind(bottomLayout);

      id = R.id.bucket_name_layout;
      TextInputLayout bucketNameLayout = rootView.findViewById(id);
      if (bucketNameLayout == null) {
        break missingId;
      }

      id = R.id.cloud_action_bar;
      View cloudActionBar = rootView.findViewById(id);
      if (cloudActionBar == null) {
        break missingId;
      }
      // Same pattern for the action bar: its binding is created at this point in the order, before
      // the remaining ids are checked.
      ActionBarBinding2 binding_cloudActionBar = ActionBarBinding2.bind(cloudActionBar);

      id = R.id.editForAccessKey;
      MaterialEditText editForAccessKey = rootView.findViewById(id);
      if (editForAccessKey == null) {
        break missingId;
      }

      id = R.id.editForSecretKey;
      MaterialEditText editForSecretKey = rootView.findViewById(id);
      if (editForSecretKey == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = rootView.findViewById(id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      ConstraintLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = rootView.findViewById(id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.loading_text;
      AppCompatTextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.region_layout;
      ConstraintLayout regionLayout = rootView.findViewById(id);
      if (regionLayout == null) {
        break missingId;
      }

      id = R.id.region_text_value;
      AppCompatTextView regionTextValue = rootView.findViewById(id);
      if (regionTextValue == null) {
        break missingId;
      }

      id = R.id.regions_text_title;
      AppCompatTextView regionsTextTitle = rootView.findViewById(id);
      if (regionsTextTitle == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = rootView.findViewById(id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.secret_key_layout;
      TextInputLayout secretKeyLayout = rootView.findViewById(id);
      if (secretKeyLayout == null) {
        break missingId;
      }

      id = R.id.specific_bucket_name;
      MaterialEditText specificBucketName = rootView.findViewById(id);
      if (specificBucketName == null) {
        break missingId;
      }

      id = R.id.text_fields_layout;
      ConstraintLayout textFieldsLayout = rootView.findViewById(id);
      if (textFieldsLayout == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = rootView.findViewById(id);
      if (topGuideline == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the passed tree is not a
      // ConstraintLayout, even when every id was found.
      return new AwsEnterCredentialsLayoutBinding((ConstraintLayout) rootView, accessKeyLayout,
          bottomGuideline, binding_bottomLayout, bucketNameLayout, binding_cloudActionBar,
          editForAccessKey, editForSecretKey, leftGuideline, loadingLayout, loadingProgressBar,
          loadingText, regionLayout, regionTextValue, regionsTextTitle, rightGuideline,
          secretKeyLayout, specificBucketName, textFieldsLayout, topGuideline);
    }
    // getResourceName turns the int id into its full package:type/entry name, such as one ending
    // in id/region_layout, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting the miss as a NullPointerException means callers that catch only other exception
    // types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
