/*
 * Binds the rate_us_thanks_for_feedback_bottom_sheet layout: a ConstraintLayout root with two
 * guidelines, a header bar typed as a plain View, a title and a description, a close control that
 * is a text view, and a done button. The one-argument inflate forwards to the three-argument form
 * with no parent and no attach. Both forms go through bind, which resolves seven ids in order and
 * throws a NullPointerException naming the first one absent.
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

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class RateUsThanksForFeedbackBottomSheetBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline beginFeedbackGuideLine;

    /**
     * The field name differs from its id, because bind finds this button under R.id.done. A rename
     * on either side must keep that lookup in step.
     */
    @NonNull
    public final MaterialButton doneButton;

    @NonNull
    public final Guideline endFeedbackGuideLine;

    /**
     * The close control is typed as an AppCompatTextView, not a button class, so callers must
     * treat it as a text view.
     */
    @NonNull
    public final AppCompatTextView feedbackCloseButton;

    @NonNull
    public final AppCompatTextView feedbackDescription;

    /**
     * This is typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View feedbackHeaderBar;

    @NonNull
    public final AppCompatTextView feedbackSurveyTitle;

    private RateUsThanksForFeedbackBottomSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline beginFeedbackGuideLine, @NonNull MaterialButton doneButton,
            @NonNull Guideline endFeedbackGuideLine, @NonNull AppCompatTextView feedbackCloseButton,
            @NonNull AppCompatTextView feedbackDescription, @NonNull View feedbackHeaderBar,
            @NonNull AppCompatTextView feedbackSurveyTitle) {
        this.rootView = rootView;
        this.beginFeedbackGuideLine = beginFeedbackGuideLine;
        this.doneButton = doneButton;
        this.endFeedbackGuideLine = endFeedbackGuideLine;
        this.feedbackCloseButton = feedbackCloseButton;
        this.feedbackDescription = feedbackDescription;
        this.feedbackHeaderBar = feedbackHeaderBar;
        this.feedbackSurveyTitle = feedbackSurveyTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RateUsThanksForFeedbackBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passing null for the parent means no layout parameters are derived for the root and
        // nothing is attached. The caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RateUsThanksForFeedbackBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rate_us_thanks_for_feedback_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RateUsThanksForFeedbackBottomSheetBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing required view.
        int id;
        missingId: {
            id = R.id.begin_feedback_guide_line;
            Guideline beginFeedbackGuideLine = rootView.findViewById(id);
            if (beginFeedbackGuideLine == null) {
                break missingId;
            }

            // The id is done, not done_button. The exception message for this check shows that
            // shorter name.
            id = R.id.done;
            MaterialButton doneButton = rootView.findViewById(id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.end_feedback_guide_line;
            Guideline endFeedbackGuideLine = rootView.findViewById(id);
            if (endFeedbackGuideLine == null) {
                break missingId;
            }

            id = R.id.feedback_close_button;
            AppCompatTextView feedbackCloseButton = rootView.findViewById(id);
            if (feedbackCloseButton == null) {
                break missingId;
            }

            id = R.id.feedback_description;
            AppCompatTextView feedbackDescription = rootView.findViewById(id);
            if (feedbackDescription == null) {
                break missingId;
            }

            // Any view type satisfies this lookup, because the result is stored as View.
            id = R.id.feedback_header_bar;
            View feedbackHeaderBar = rootView.findViewById(id);
            if (feedbackHeaderBar == null) {
                break missingId;
            }

            id = R.id.feedback_survey_title;
            AppCompatTextView feedbackSurveyTitle = rootView.findViewById(id);
            if (feedbackSurveyTitle == null) {
                break missingId;
            }

            // The root is cast, so bind requires a ConstraintLayout root and throws
            // ClassCastException otherwise, after all seven checks pass.
            return new RateUsThanksForFeedbackBottomSheetBinding((ConstraintLayout) rootView,
                    beginFeedbackGuideLine, doneButton, endFeedbackGuideLine, feedbackCloseButton,
                    feedbackDescription, feedbackHeaderBar, feedbackSurveyTitle);
        }
        // For example, with both done and feedback_description absent, done is checked first, so
        // its resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
