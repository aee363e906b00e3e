/*
 * Holds typed references to the views of the host_creation_container layout, whose root is a
 * ConstraintLayout. inflate builds the view tree from that layout and hands its root to bind. bind
 * finds each required child by id, checking them in a fixed order. It then either returns a
 * binding with every field set or throws a NullPointerException naming the first id it could not
 * find. Callers keep the binding and use getRoot to place or return the root view.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.server.auditor.ssh.client.R;

public final class HostCreationContainerBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline beginGuideline;

    /**
     * This is the same object as the root view, because bind assigns it by casting the root rather
     * than by searching for a child.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final AppCompatTextView headerText;

    @NonNull
    public final AppCompatImageView icon;

    private HostCreationContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline beginGuideline, @NonNull ConstraintLayout containerLayout,
            @NonNull Guideline endGuideline, @NonNull AppCompatTextView headerText,
            @NonNull AppCompatImageView icon) {
        this.rootView = rootView;
        this.beginGuideline = beginGuideline;
        this.containerLayout = containerLayout;
        this.endGuideline = endGuideline;
        this.headerText = headerText;
        this.icon = icon;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HostCreationContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can derive the root's layout parameters from it.
        // attachToRoot is false so that the root is attached only below, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.host_creation_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HostCreationContainerBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing required view.
        int id;
        missingId: {
            id = R.id.begin_guideline;
            Guideline beginGuideline = rootView.findViewById(id);
            if (beginGuideline == null) {
                break missingId;
            }

            // There is no lookup here because the root itself is the container. The cast throws
            // ClassCastException if the view passed in is not a ConstraintLayout.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.end_guideline;
            Guideline endGuideline = rootView.findViewById(id);
            if (endGuideline == null) {
                break missingId;
            }

            id = R.id.header_text;
            AppCompatTextView headerText = rootView.findViewById(id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            return new HostCreationContainerBinding((ConstraintLayout) rootView, beginGuideline,
                    containerLayout, endGuideline, headerText, icon);
        }
        // This is reached only through a break, so id holds the lookup that failed. For example,
        // if header_text and icon are both missing, the header_text check runs first and its
        // resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
