/*
 * Binds the views of the trial-expired dialog preview, with required fields for the text, buttons
 * and guidelines and nullable fields for one section and four images. inflate builds
 * R.layout.preview_team_trial_expired_dialog and passes the root to bind. bind checks the required
 * views in order and throws a NullPointerException naming the first missing one. Optional views
 * are stored as found, possibly null, so callers must null-check those fields before use.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.ProgressButton;

public final class PreviewTeamTrialExpiredDialogBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline bottomGuideline;

    /**
     * Custom button type from the app's widget package. The generic findViewById result is cast on
     * assignment, so a different class under this ID throws ClassCastException.
     */
    @NonNull
    public final ProgressButton buyNowButton;

    @Nullable
    public final ConstraintLayout contentSection;

    @NonNull
    public final TextView description;

    /**
     * The four image fields are nullable: bind stores whatever findViewById returns, including
     * null, so every use needs a null check.
     */
    @Nullable
    public final SimpleDraweeView doggoImage;

    @Nullable
    public final SimpleDraweeView dudeImage;

    @NonNull
    public final Guideline endGuideline;

    @Nullable
    public final SimpleDraweeView monitorImage;

    @Nullable
    public final SimpleDraweeView phoneImage;

    /**
     * Same object as rootView; bind fills it by casting the root, not by an ID lookup.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton skipButton;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final TextView title;

    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final TextView trialExpiredDialogDescriptionItem;

    private PreviewTeamTrialExpiredDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline bottomGuideline, @NonNull ProgressButton buyNowButton,
            @Nullable ConstraintLayout contentSection, @NonNull TextView description,
            @Nullable SimpleDraweeView doggoImage, @Nullable SimpleDraweeView dudeImage,
            @NonNull Guideline endGuideline, @Nullable SimpleDraweeView monitorImage,
            @Nullable SimpleDraweeView phoneImage, @NonNull ConstraintLayout rootLayout,
            @NonNull MaterialButton skipButton, @NonNull Guideline startGuideline,
            @NonNull TextView title, @NonNull Guideline topGuideline,
            @NonNull TextView trialExpiredDialogDescriptionItem) {
        this.rootView = rootView;
        this.bottomGuideline = bottomGuideline;
        this.buyNowButton = buyNowButton;
        this.contentSection = contentSection;
        this.description = description;
        this.doggoImage = doggoImage;
        this.dudeImage = dudeImage;
        this.endGuideline = endGuideline;
        this.monitorImage = monitorImage;
        this.phoneImage = phoneImage;
        this.rootLayout = rootLayout;
        this.skipButton = skipButton;
        this.startGuideline = startGuideline;
        this.title = title;
        this.topGuideline = topGuideline;
        this.trialExpiredDialogDescriptionItem = trialExpiredDialogDescriptionItem;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching; the caller places getRoot into a window or
     * container.
     */
    @NonNull
    public static PreviewTeamTrialExpiredDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false, so the returned view is the layout root needed by bind. With
     * attachToParent true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static PreviewTeamTrialExpiredDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.preview_team_trial_expired_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Required lookups assign id first and break on null, so the throw at the end names the
     * failing ID. Optional lookups pass their ID inline and never break, which leaves id holding
     * the last required ID; that is harmless because no break follows them.
     */
    @NonNull
    public static PreviewTeamTrialExpiredDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_guide;
            Guideline bottomGuideline = rootView.findViewById(id);
            if (bottomGuideline == null) {
                break missingId;
            }

            id = R.id.buy_now_button;
            ProgressButton buyNowButton = rootView.findViewById(id);
            if (buyNowButton == null) {
                break missingId;
            }

            // Optional: not present in every layout variant
            ConstraintLayout contentSection = rootView.findViewById(R.id.content_section);

            id = R.id.description;
            TextView description = rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }

            // No null check: a missing image leaves the field null rather than failing bind.
            SimpleDraweeView doggoImage = rootView.findViewById(R.id.doggo_image);

            SimpleDraweeView dudeImage = rootView.findViewById(R.id.dude_image);

            id = R.id.end_guide;
            Guideline endGuideline = rootView.findViewById(id);
            if (endGuideline == null) {
                break missingId;
            }

            SimpleDraweeView monitorImage = rootView.findViewById(R.id.monitor_image);

            SimpleDraweeView phoneImage = rootView.findViewById(R.id.phone_image);

            // The cast happens here, before the remaining required checks. If the root is not a
            // ConstraintLayout, ClassCastException is thrown even when a later view such as
            // skip_button is also missing, and the missing-view message is never built.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.skip_button;
            MaterialButton skipButton = rootView.findViewById(id);
            if (skipButton == null) {
                break missingId;
            }

            id = R.id.start_guide;
            Guideline startGuideline = rootView.findViewById(id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_guide;
            Guideline topGuideline = rootView.findViewById(id);
            if (topGuideline == null) {
                break missingId;
            }

            id = R.id.trial_expired_dialog_description_item;
            TextView trialExpiredDialogDescriptionItem = rootView.findViewById(id);
            if (trialExpiredDialogDescriptionItem == null) {
                break missingId;
            }

            // Reached only when every required lookup succeeded; rootView and rootLayout refer to
            // one object.
            return new PreviewTeamTrialExpiredDialogBinding((ConstraintLayout) rootView, bottomGuideline,
                    buyNowButton, contentSection, description, doggoImage, dudeImage, endGuideline,
                    monitorImage, phoneImage, rootLayout, skipButton, startGuideline, title, topGuideline,
                    trialExpiredDialogDescriptionItem);
        }
        // Produces the resource name of the failing ID, for example one ending in id/top_guide,
        // which the exception message includes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
