/*
 * Binds the views of the connection-progress prototype layout into final fields, so a caller can
 * drive ConnectionProgressView through its buttons. inflate creates the tree from
 * R.layout.connection_progress_prototype_layout and passes the root to bind. bind checks each of
 * fourteen children in a fixed order and stops at the first missing ID with a
 * NullPointerException. The binding holds only references: click handlers and the progress view's
 * state belong to whoever uses it.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.ConnectionProgressView;

public final class ConnectionProgressPrototypeBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout helper that places the views it refers to. It is held here so its
     * arrangement can be changed at run time.
     */
    @NonNull
    public final Flow actionsFlow;

    @NonNull
    public final MaterialButton addFingerprintStep;

    @NonNull
    public final MaterialButton addIdentityStep;

    @NonNull
    public final MaterialButton addInteractiveStep;

    @NonNull
    public final MaterialButton addKeyStep;

    @NonNull
    public final MaterialButton addPasswordStep;

    @NonNull
    public final AppCompatTextView close;

    /**
     * Custom view from the app's widget package. The generic findViewById result is cast on
     * assignment, so a view of another class with this ID fails with ClassCastException rather
     * than the missing-view error.
     */
    @NonNull
    public final ConnectionProgressView connectionProgressView;

    @NonNull
    public final MaterialButton hideProgress;

    @NonNull
    public final MaterialButton markFailedStep;

    @NonNull
    public final MaterialButton markSuccessStep;

    @NonNull
    public final MaterialButton showProgress;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Declared as plain View, so any view type with this ID passes the check.
     */
    @NonNull
    public final View topBarBackground;

    /**
     * Private; only bind calls it, after every reference has been found non-null.
     */
    private ConnectionProgressPrototypeBinding(@NonNull ConstraintLayout rootView, @NonNull Flow actionsFlow,
            @NonNull MaterialButton addFingerprintStep, @NonNull MaterialButton addIdentityStep,
            @NonNull MaterialButton addInteractiveStep, @NonNull MaterialButton addKeyStep,
            @NonNull MaterialButton addPasswordStep, @NonNull AppCompatTextView close,
            @NonNull ConnectionProgressView connectionProgressView, @NonNull MaterialButton hideProgress,
            @NonNull MaterialButton markFailedStep, @NonNull MaterialButton markSuccessStep,
            @NonNull MaterialButton showProgress, @NonNull AppCompatTextView title,
            @NonNull View topBarBackground) {
        this.rootView = rootView;
        this.actionsFlow = actionsFlow;
        this.addFingerprintStep = addFingerprintStep;
        this.addIdentityStep = addIdentityStep;
        this.addInteractiveStep = addInteractiveStep;
        this.addKeyStep = addKeyStep;
        this.addPasswordStep = addPasswordStep;
        this.close = close;
        this.connectionProgressView = connectionProgressView;
        this.hideProgress = hideProgress;
        this.markFailedStep = markFailedStep;
        this.markSuccessStep = markSuccessStep;
        this.showProgress = showProgress;
        this.title = title;
        this.topBarBackground = topBarBackground;
    }

    /**
     * Returns the top-level ConstraintLayout that bind was given.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This is the only inflate form, so a caller with no container passes null and false.
     * attachToRoot is false, so the inflater returns the root itself. When attachToParent is true,
     * parent must be non-null because addView is called on it.
     */
    @NonNull
    public static ConnectionProgressPrototypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.connection_progress_prototype_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The labeled block funnels every failed lookup to one throw. Each step sets id first, so the
     * message names the first absent view in this order; for example, if add_key_step is missing,
     * actions_flow through add_interactive_step are found and then the break happens with id equal
     * to add_key_step.
     */
    @NonNull
    public static ConnectionProgressPrototypeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.actions_flow;
            Flow actionsFlow = rootView.findViewById(id);
            if (actionsFlow == null) {
                break missingId;
            }

            id = R.id.add_fingerprint_step;
            MaterialButton addFingerprintStep = rootView.findViewById(id);
            if (addFingerprintStep == null) {
                break missingId;
            }

            id = R.id.add_identity_step;
            MaterialButton addIdentityStep = rootView.findViewById(id);
            if (addIdentityStep == null) {
                break missingId;
            }

            id = R.id.add_interactive_step;
            MaterialButton addInteractiveStep = rootView.findViewById(id);
            if (addInteractiveStep == null) {
                break missingId;
            }

            id = R.id.add_key_step;
            MaterialButton addKeyStep = rootView.findViewById(id);
            if (addKeyStep == null) {
                break missingId;
            }

            id = R.id.add_password_step;
            MaterialButton addPasswordStep = rootView.findViewById(id);
            if (addPasswordStep == null) {
                break missingId;
            }

            id = R.id.close;
            AppCompatTextView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.connection_progress_view;
            ConnectionProgressView connectionProgressView = rootView.findViewById(id);
            if (connectionProgressView == null) {
                break missingId;
            }

            id = R.id.hide_progress;
            MaterialButton hideProgress = rootView.findViewById(id);
            if (hideProgress == null) {
                break missingId;
            }

            id = R.id.mark_failed_step;
            MaterialButton markFailedStep = rootView.findViewById(id);
            if (markFailedStep == null) {
                break missingId;
            }

            id = R.id.mark_success_step;
            MaterialButton markSuccessStep = rootView.findViewById(id);
            if (markSuccessStep == null) {
                break missingId;
            }

            id = R.id.show_progress;
            MaterialButton showProgress = rootView.findViewById(id);
            if (showProgress == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_bar_background;
            View topBarBackground = rootView.findViewById(id);
            if (topBarBackground == null) {
                break missingId;
            }

            // Runs only after all children are found. The cast of rootView to ConstraintLayout
            // throws ClassCastException for any other root type.
            return new ConnectionProgressPrototypeBinding((ConstraintLayout) rootView, actionsFlow,
                    addFingerprintStep, addIdentityStep, addInteractiveStep, addKeyStep, addPasswordStep,
                    close, connectionProgressView, hideProgress, markFailedStep, markSuccessStep,
                    showProgress, title, topBarBackground);
        }
        // getResourceName turns the int ID into a name of the form package:id/entry, which the
        // message then includes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
