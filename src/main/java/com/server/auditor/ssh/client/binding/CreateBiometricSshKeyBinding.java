/*
 * Binds the views of the biometric SSH key creation form: a title input, a note, an error text,
 * and label/value pairs for key type and size. inflate builds R.layout.create_biometric_ssh_key
 * and passes its root to bind. bind looks up the eight children in order, stops with a
 * NullPointerException naming the first missing ID, and otherwise stores them in immutable fields
 * reachable alongside getRoot.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

public final class CreateBiometricSshKeyBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView biometricKeyCreateNote;

    /**
     * Required even though it is an error text: bind checks only that it exists, not whether it is
     * visible.
     */
    @NonNull
    public final AppCompatTextView errorNotEnrolledBiometric;

    /**
     * The edit text and its TextInputLayout are found independently by ID; bind does not check
     * that one sits inside the other.
     */
    @NonNull
    public final TextInputEditText keyTitleEdit;

    @NonNull
    public final TextInputLayout keyTitleLayout;

    @NonNull
    public final AppCompatTextView sshKeySizeLabel;

    @NonNull
    public final AppCompatTextView sshKeySizeValue;

    @NonNull
    public final AppCompatTextView sshKeyTypeLabel;

    @NonNull
    public final AppCompatTextView sshKeyTypeValue;

    /**
     * Private; bind is the only caller, and it passes only non-null references.
     */
    private CreateBiometricSshKeyBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView biometricKeyCreateNote,
            @NonNull AppCompatTextView errorNotEnrolledBiometric,
            @NonNull TextInputEditText keyTitleEdit, @NonNull TextInputLayout keyTitleLayout,
            @NonNull AppCompatTextView sshKeySizeLabel, @NonNull AppCompatTextView sshKeySizeValue,
            @NonNull AppCompatTextView sshKeyTypeLabel, @NonNull AppCompatTextView sshKeyTypeValue) {
        this.rootView = rootView;
        this.biometricKeyCreateNote = biometricKeyCreateNote;
        this.errorNotEnrolledBiometric = errorNotEnrolledBiometric;
        this.keyTitleEdit = keyTitleEdit;
        this.keyTitleLayout = keyTitleLayout;
        this.sshKeySizeLabel = sshKeySizeLabel;
        this.sshKeySizeValue = sshKeySizeValue;
        this.sshKeyTypeLabel = sshKeyTypeLabel;
        this.sshKeyTypeValue = sshKeyTypeValue;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent, no attachment: the root has no parent-derived LayoutParams until the caller adds
     * it somewhere.
     */
    @NonNull
    public static CreateBiometricSshKeyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the returned view is the layout root that bind expects.
     * When attachToParent is true, parent must not be null, since addView is called on it
     * directly.
     */
    @NonNull
    public static CreateBiometricSshKeyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.create_biometric_ssh_key, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateBiometricSshKeyBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up; after a break it still names the view that was not found.
        int id;
        missingId: {
            // The order of these steps decides which ID is reported when several are missing; here
            // biometric_key_create_note is checked first.
            id = R.id.biometric_key_create_note;
            AppCompatTextView biometricKeyCreateNote = rootView.findViewById(id);
            if (biometricKeyCreateNote == null) {
                break missingId;
            }

            id = R.id.error_not_enrolled_biometric;
            AppCompatTextView errorNotEnrolledBiometric = rootView.findViewById(id);
            if (errorNotEnrolledBiometric == null) {
                break missingId;
            }

            id = R.id.key_title_edit;
            TextInputEditText keyTitleEdit = rootView.findViewById(id);
            if (keyTitleEdit == null) {
                break missingId;
            }

            id = R.id.key_title_layout;
            TextInputLayout keyTitleLayout = rootView.findViewById(id);
            if (keyTitleLayout == null) {
                break missingId;
            }

            id = R.id.ssh_key_size_label;
            AppCompatTextView sshKeySizeLabel = rootView.findViewById(id);
            if (sshKeySizeLabel == null) {
                break missingId;
            }

            id = R.id.ssh_key_size_value;
            AppCompatTextView sshKeySizeValue = rootView.findViewById(id);
            if (sshKeySizeValue == null) {
                break missingId;
            }

            id = R.id.ssh_key_type_label;
            AppCompatTextView sshKeyTypeLabel = rootView.findViewById(id);
            if (sshKeyTypeLabel == null) {
                break missingId;
            }

            id = R.id.ssh_key_type_value;
            AppCompatTextView sshKeyTypeValue = rootView.findViewById(id);
            if (sshKeyTypeValue == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all eight children are found, so a
            // wrong root type surfaces as ClassCastException.
            return new CreateBiometricSshKeyBinding((ConstraintLayout) rootView, biometricKeyCreateNote,
                    errorNotEnrolledBiometric, keyTitleEdit, keyTitleLayout, sshKeySizeLabel,
                    sshKeySizeValue, sshKeyTypeLabel, sshKeyTypeValue);
        }
        // Converts the failing ID to its resource name, for example a name ending in
        // id/ssh_key_size_value, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
