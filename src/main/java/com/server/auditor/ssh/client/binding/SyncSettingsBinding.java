/*
 * Holds typed references to the icons, titles, status icons, checkbox, descriptions and card
 * containers of a sync settings layout. The only way to get an instance is bind: the constructor
 * is private and no inflate method is declared. The caller therefore inflates or includes the
 * layout elsewhere and passes its root in. bind checks all twenty-four child views in a fixed
 * order and throws a NullPointerException naming the first missing id. Only after every check
 * passes does it cast the root to ConstraintLayout and build the object.
 */
package com.server.auditor.ssh.client.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.server.auditor.ssh.client.R;

public final class SyncSettingsBinding {
  /**
   * The view passed to bind, after its cast to ConstraintLayout; only the private constructor sets
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field names differ from their ids. This field, for example, is filled from
   * back_up_and_sync_groups_icon, so a layout search must use the id names used in bind.
   */
  @NonNull
  public final AppCompatImageView backUpGroupsIcon;

  @NonNull
  public final TextView backUpGroupsTitle;

  @NonNull
  public final AppCompatImageView backUpHostsIcon;

  @NonNull
  public final TextView backUpHostsTitle;

  @NonNull
  public final AppCompatImageView backUpPortForwardingRulesIcon;

  @NonNull
  public final TextView backUpPortForwardingRulesTitle;

  @NonNull
  public final AppCompatImageView backUpSnippetsIcon;

  @NonNull
  public final TextView backUpSnippetsTitle;

  @NonNull
  public final AppCompatImageView biometricKeysSyncIcon;

  @NonNull
  public final AppCompatImageView biometricKeysSyncStatusIcon;

  @NonNull
  public final TextView biometricKeysSyncTitle;

  @NonNull
  public final AppCompatImageView credentialsSyncIdentitiesIcon;

  @NonNull
  public final AppCompatImageView credentialsSyncIdentitiesStatusIcon;

  @NonNull
  public final TextView credentialsSyncIdentitiesTitle;

  /**
   * Filled from credentials_sync_keys_and_password_checkbox. Any view found there that is not an
   * AppCompatCheckBox makes bind throw ClassCastException on assignment.
   */
  @NonNull
  public final AppCompatCheckBox credentialsSyncKeysAndPasswordCheckbox;

  @NonNull
  public final AppCompatImageView credentialsSyncSshKeysIcon;

  @NonNull
  public final AppCompatImageView credentialsSyncSshKeysStatusIcon;

  @NonNull
  public final TextView credentialsSyncSshKeysTitle;

  @NonNull
  public final TextView syncBiometricKeysDescription;

  /**
   * A CardView container looked up directly under the root. bind does not look inside it for
   * further children.
   */
  @NonNull
  public final CardView syncBiometricKeysList;

  @NonNull
  public final TextView syncCredentialsDescription;

  @NonNull
  public final CardView syncCredentialsList;

  @NonNull
  public final TextView syncDataEntitiesDescription;

  @NonNull
  public final CardView syncDataEntitiesList;

  /**
   * Called only from bind, once every reference has passed its null check. The constructor just
   * stores the references, so its parameter order must match the argument list in bind exactly.
   */
  private SyncSettingsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView backUpGroupsIcon,
      @NonNull final TextView backUpGroupsTitle,
      @NonNull final AppCompatImageView backUpHostsIcon,
      @NonNull final TextView backUpHostsTitle,
      @NonNull final AppCompatImageView backUpPortForwardingRulesIcon,
      @NonNull final TextView backUpPortForwardingRulesTitle,
      @NonNull final AppCompatImageView backUpSnippetsIcon,
      @NonNull final TextView backUpSnippetsTitle,
      @NonNull final AppCompatImageView biometricKeysSyncIcon,
      @NonNull final AppCompatImageView biometricKeysSyncStatusIcon,
      @NonNull final TextView biometricKeysSyncTitle,
      @NonNull final AppCompatImageView credentialsSyncIdentitiesIcon,
      @NonNull final AppCompatImageView credentialsSyncIdentitiesStatusIcon,
      @NonNull final TextView credentialsSyncIdentitiesTitle,
      @NonNull final AppCompatCheckBox credentialsSyncKeysAndPasswordCheckbox,
      @NonNull final AppCompatImageView credentialsSyncSshKeysIcon,
      @NonNull final AppCompatImageView credentialsSyncSshKeysStatusIcon,
      @NonNull final TextView credentialsSyncSshKeysTitle,
      @NonNull final TextView syncBiometricKeysDescription,
      @NonNull final CardView syncBiometricKeysList,
      @NonNull final TextView syncCredentialsDescription,
      @NonNull final CardView syncCredentialsList,
      @NonNull final TextView syncDataEntitiesDescription,
      @NonNull final CardView syncDataEntitiesList) {
    this.rootView = rootView;
    this.backUpGroupsIcon = backUpGroupsIcon;
    this.backUpGroupsTitle = backUpGroupsTitle;
    this.backUpHostsIcon = backUpHostsIcon;
    this.backUpHostsTitle = backUpHostsTitle;
    this.backUpPortForwardingRulesIcon = backUpPortForwardingRulesIcon;
    this.backUpPortForwardingRulesTitle = backUpPortForwardingRulesTitle;
    this.backUpSnippetsIcon = backUpSnippetsIcon;
    this.backUpSnippetsTitle = backUpSnippetsTitle;
    this.biometricKeysSyncIcon = biometricKeysSyncIcon;
    this.biometricKeysSyncStatusIcon = biometricKeysSyncStatusIcon;
    this.biometricKeysSyncTitle = biometricKeysSyncTitle;
    this.credentialsSyncIdentitiesIcon = credentialsSyncIdentitiesIcon;
    this.credentialsSyncIdentitiesStatusIcon = credentialsSyncIdentitiesStatusIcon;
    this.credentialsSyncIdentitiesTitle = credentialsSyncIdentitiesTitle;
    this.credentialsSyncKeysAndPasswordCheckbox = credentialsSyncKeysAndPasswordCheckbox;
    this.credentialsSyncSshKeysIcon = credentialsSyncSshKeysIcon;
    this.credentialsSyncSshKeysStatusIcon = credentialsSyncSshKeysStatusIcon;
    this.credentialsSyncSshKeysTitle = credentialsSyncSshKeysTitle;
    this.syncBiometricKeysDescription = syncBiometricKeysDescription;
    this.syncBiometricKeysList = syncBiometricKeysList;
    this.syncCredentialsDescription = syncCredentialsDescription;
    this.syncCredentialsList = syncCredentialsList;
    this.syncDataEntitiesDescription = syncDataEntitiesDescription;
    this.syncDataEntitiesList = syncDataEntitiesList;
  }

  /**
   * The lookups run in the order the fields are declared, and the first null leaves the labeled
   * block. Later ids are never checked, so a layout missing several views reports them one at a
   * time. For example, if both biometric_keys_sync_title and sync_data_entities_list are absent,
   * the message names biometric_keys_sync_title; once that view is restored, the next call reports
   * sync_data_entities_list.
   */
  @NonNull
  public static SyncSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break at any step leaves id holding exactly the
      // id that failed.
      id = R.id.back_up_and_sync_groups_icon;
      // findViewById searches rootView and its descendants, and the assignment casts the result. A
      // view with this id but a different class throws ClassCastException, not the missing-view
      // error.
      AppCompatImageView backUpGroupsIcon = rootView.findViewById(id);
      if (backUpGroupsIcon == null) {
        break missingId;
      }

      id = R.id.back_up_and_sync_groups_title;
      TextView backUpGroupsTitle = rootView.findViewById(id);
      if (backUpGroupsTitle == null) {
        break missingId;
      }

      id = R.id.back_up_and_sync_hosts_icon;
      AppCompatImageView backUpHostsIcon = rootView.findViewById(id);
      if (backUpHostsIcon == null) {
        break missingId;
      }

      id = R.id.back_up_and_sync_hosts_title;
      TextView backUpHostsTitle = rootView.findViewById(id);
      if (backUpHostsTitle == null) {
        break missingId;
      }

      id = R.id.back_up_and_sync_port_forwarding_rules_icon;
      AppCompatImageView backUpPortForwardingRulesIcon = rootView.findViewById(id);
      if (backUpPortForwardingRulesIcon == null) {
        break missingId;
      }

      id = R.id.back_up_and_sync_port_forwarding_rules_title;
      TextView backUpPortForwardingRulesTitle = rootView.findViewById(id);
      if (backUpPortForwardingRulesTitle == null) {
        break missingId;
      }

      id = R.id.back_up_and_sync_snippets_icon;
      AppCompatImageView backUpSnippetsIcon = rootView.findViewById(id);
      if (backUpSnippetsIcon == null) {
        break missingId;
      }

      id = R.id.back_up_and_sync_snippets_title;
      TextView backUpSnippetsTitle = rootView.findViewById(id);
      if (backUpSnippetsTitle == null) {
        break missingId;
      }

      // Each biometric key row needs three views: an icon, a status icon and a title. A missing
      // one fails bind just like any other required view.
      id = R.id.biometric_keys_sync_icon;
      AppCompatImageView biometricKeysSyncIcon = rootView.findViewById(id);
      if (biometricKeysSyncIcon == null) {
        break missingId;
      }

      id = R.id.biometric_keys_sync_status_icon;
      AppCompatImageView biometricKeysSyncStatusIcon = rootView.findViewById(id);
      if (biometricKeysSyncStatusIcon == null) {
        break missingId;
      }

      id = R.id.biometric_keys_sync_title;
      TextView biometricKeysSyncTitle = rootView.findViewById(id);
      if (biometricKeysSyncTitle == null) {
        break missingId;
      }

      id = R.id.credentials_sync_identities_icon;
      AppCompatImageView credentialsSyncIdentitiesIcon = rootView.findViewById(id);
      if (credentialsSyncIdentitiesIcon == null) {
        break missingId;
      }

      id = R.id.credentials_sync_identities_status_icon;
      AppCompatImageView credentialsSyncIdentitiesStatusIcon = rootView.findViewById(id);
      if (credentialsSyncIdentitiesStatusIcon == null) {
        break missingId;
      }

      id = R.id.credentials_sync_identities_title;
      TextView credentialsSyncIdentitiesTitle = rootView.findViewById(id);
      if (credentialsSyncIdentitiesTitle == null) {
        break missingId;
      }

      // The checkbox sits between the identities group and the SSH keys group. If it is missing,
      // the SSH key views are never checked.
      id = R.id.credentials_sync_keys_and_password_checkbox;
      AppCompatCheckBox credentialsSyncKeysAndPasswordCheckbox = rootView.findViewById(id);
      if (credentialsSyncKeysAndPasswordCheckbox == null) {
        break missingId;
      }

      id = R.id.credentials_sync_ssh_keys_icon;
      AppCompatImageView credentialsSyncSshKeysIcon = rootView.findViewById(id);
      if (credentialsSyncSshKeysIcon == null) {
        break missingId;
      }

      id = R.id.credentials_sync_ssh_keys_status_icon;
      AppCompatImageView credentialsSyncSshKeysStatusIcon = rootView.findViewById(id);
      if (credentialsSyncSshKeysStatusIcon == null) {
        break missingId;
      }

      id = R.id.credentials_sync_ssh_keys_title;
      TextView credentialsSyncSshKeysTitle = rootView.findViewById(id);
      if (credentialsSyncSshKeysTitle == null) {
        break missingId;
      }

      id = R.id.sync_biometric_keys_description;
      TextView syncBiometricKeysDescription = rootView.findViewById(id);
      if (syncBiometricKeysDescription == null) {
        break missingId;
      }

      // The description and card pairs for biometric keys, credentials and data entities come
      // last. A layout missing only these still passes all the earlier checks.
      id = R.id.sync_biometric_keys_list;
      CardView syncBiometricKeysList = rootView.findViewById(id);
      if (syncBiometricKeysList == null) {
        break missingId;
      }

      id = R.id.sync_credentials_description;
      TextView syncCredentialsDescription = rootView.findViewById(id);
      if (syncCredentialsDescription == null) {
        break missingId;
      }

      id = R.id.sync_credentials_list;
      CardView syncCredentialsList = rootView.findViewById(id);
      if (syncCredentialsList == null) {
        break missingId;
      }

      id = R.id.sync_data_entities_description;
      TextView syncDataEntitiesDescription = rootView.findViewById(id);
      if (syncDataEntitiesDescription == null) {
        break missingId;
      }

      id = R.id.sync_data_entities_list;
      CardView syncDataEntitiesList = rootView.findViewById(id);
      if (syncDataEntitiesList == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. The cast throws ClassCastException
      // unless the root is a ConstraintLayout, even when every child view was found.
      return new SyncSettingsBinding((ConstraintLayout) rootView, backUpGroupsIcon, backUpGroupsTitle,
          backUpHostsIcon, backUpHostsTitle, backUpPortForwardingRulesIcon,
          backUpPortForwardingRulesTitle, backUpSnippetsIcon, backUpSnippetsTitle,
          biometricKeysSyncIcon, biometricKeysSyncStatusIcon, biometricKeysSyncTitle,
          credentialsSyncIdentitiesIcon, credentialsSyncIdentitiesStatusIcon,
          credentialsSyncIdentitiesTitle, credentialsSyncKeysAndPasswordCheckbox,
          credentialsSyncSshKeysIcon, credentialsSyncSshKeysStatusIcon,
          credentialsSyncSshKeysTitle, syncBiometricKeysDescription, syncBiometricKeysList,
          syncCredentialsDescription, syncCredentialsList, syncDataEntitiesDescription,
          syncDataEntitiesList);
    }
    // Reached only through a break, so id holds the missing view's id. getResourceName expands it
    // into the package:type/entry name that forms the message, such as the name of
    // back_up_and_sync_hosts_title when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
