/*
 * Binds the preview_pro_trial_expired layout, whose root is a NestedScrollView, to typed fields.
 * inflate creates the layout and passes the root to bind. bind looks up the required views in a
 * fixed order and fails with a NullPointerException naming the first missing ID. It also picks up
 * a few optional views and stores them as they are, possibly null. The root is stored twice:
 * privately for getRoot and publicly as scrollContainer.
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
import androidx.core.widget.NestedScrollView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.ProgressButton;

public final class PreviewProTrialExpiredBinding {
    @NonNull
    private final NestedScrollView rootLayout;

    @NonNull
    public final Guideline bottomGuide;

    @NonNull
    public final ProgressButton buyMonthlyButton;

    @NonNull
    public final ProgressButton buyYearlyButton;

    /**
     * Optional: bind stores whatever findViewById returns, so this is null whenever the inflated
     * layout has no content_section, and callers must check before use.
     */
    @Nullable
    public final ConstraintLayout contentSection;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView discountLabel;

    @NonNull
    public final Guideline endGuide;

    @NonNull
    public final TextView firstPremiumFeatureDescription;

    /**
     * Optional like contentSection; null when inner_end_guide is absent from the inflated layout.
     */
    @Nullable
    public final Guideline innerEndGuide;

    @NonNull
    public final MaterialButton learnMoreButton;

    /**
     * Optional and may be null; phoneImage below follows the same rule, and either one can be
     * missing without the other.
     */
    @Nullable
    public final SimpleDraweeView monitorImage;

    @Nullable
    public final SimpleDraweeView phoneImage;

    /**
     * Not found by a child lookup: it is the root view cast to NestedScrollView, so it is the same
     * instance that getRoot returns.
     */
    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final TextView secondPremiumFeatureDescription;

    @NonNull
    public final Guideline startGuide;

    @NonNull
    public final TextView thirdPremiumFeatureDescription;

    @NonNull
    public final TextView title;

    @NonNull
    public final Guideline topGuide;

    /**
     * Receives the root twice, once as rootView and once as scrollContainer; bind passes the same
     * object for both. The nullable parameters are stored unchecked.
     */
    private PreviewProTrialExpiredBinding(@NonNull NestedScrollView rootView, @NonNull Guideline bottomGuide,
                                          @NonNull ProgressButton buyMonthlyButton, @NonNull ProgressButton buyYearlyButton,
                                          @Nullable ConstraintLayout contentSection, @NonNull TextView description,
                                          @NonNull TextView discountLabel, @NonNull Guideline endGuide,
                                          @NonNull TextView firstPremiumFeatureDescription, @Nullable Guideline innerEndGuide,
                                          @NonNull MaterialButton learnMoreButton, @Nullable SimpleDraweeView monitorImage,
                                          @Nullable SimpleDraweeView phoneImage, @NonNull NestedScrollView scrollContainer,
                                          @NonNull TextView secondPremiumFeatureDescription, @NonNull Guideline startGuide,
                                          @NonNull TextView thirdPremiumFeatureDescription, @NonNull TextView title,
                                          @NonNull Guideline topGuide) {
        this.rootLayout = rootView;
        this.bottomGuide = bottomGuide;
        this.buyMonthlyButton = buyMonthlyButton;
        this.buyYearlyButton = buyYearlyButton;
        this.contentSection = contentSection;
        this.description = description;
        this.discountLabel = discountLabel;
        this.endGuide = endGuide;
        this.firstPremiumFeatureDescription = firstPremiumFeatureDescription;
        this.innerEndGuide = innerEndGuide;
        this.learnMoreButton = learnMoreButton;
        this.monitorImage = monitorImage;
        this.phoneImage = phoneImage;
        this.scrollContainer = scrollContainer;
        this.secondPremiumFeatureDescription = secondPremiumFeatureDescription;
        this.startGuide = startGuide;
        this.thirdPremiumFeatureDescription = thirdPremiumFeatureDescription;
        this.title = title;
        this.topGuide = topGuide;
    }

    /**
     * Returns the NestedScrollView given to bind, the same object as scrollContainer.
     */
    @NonNull
    public NestedScrollView getRoot() {
        return rootLayout;
    }

    /**
     * Required lookups set id first and stop the nested ifs when they return null. Optional
     * lookups skip both the id update and the null check, so a missing optional view never
     * triggers the exception or appears in its message. Example: if content_section is absent and
     * description is present, contentSection stays null and bind goes on to discount_label and
     * end_guide.
     */
    @NonNull
    public static PreviewProTrialExpiredBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.bottom_guide;
            Guideline bottomGuide = rootView.findViewById(R.id.bottom_guide);
            if (bottomGuide != null) {
                id = R.id.buy_monthly_button;
                ProgressButton buyMonthlyButton = rootView.findViewById(R.id.buy_monthly_button);
                if (buyMonthlyButton != null) {
                    id = R.id.buy_yearly_button;
                    ProgressButton buyYearlyButton = rootView.findViewById(R.id.buy_yearly_button);
                    if (buyYearlyButton != null) {
                        // Optional lookup placed between buy_yearly_button and description. It
                        // does not touch id, which still holds R.id.buy_yearly_button until the
                        // next assignment.
                        ConstraintLayout contentSection = rootView.findViewById(R.id.content_section);

                        id = R.id.description;
                        TextView description = rootView.findViewById(R.id.description);
                        if (description != null) {
                            id = R.id.discount_label;
                            TextView discountLabel = rootView.findViewById(R.id.discount_label);
                            if (discountLabel != null) {
                                id = R.id.end_guide;
                                Guideline endGuide = rootView.findViewById(R.id.end_guide);
                                if (endGuide != null) {
                                    id = R.id.first_premium_feature_description;
                                    TextView firstPremiumFeatureDescription = rootView.findViewById(R.id.first_premium_feature_description);
                                    if (firstPremiumFeatureDescription != null) {
                                        // Same optional pattern: a null result is kept and passed
                                        // to the constructor, and no exception follows from it.
                                        Guideline innerEndGuide = rootView.findViewById(R.id.inner_end_guide);

                                        id = R.id.learn_more_button;
                                        MaterialButton learnMoreButton = rootView.findViewById(R.id.learn_more_button);
                                        if (learnMoreButton != null) {
                                            SimpleDraweeView monitorImage = rootView.findViewById(R.id.monitor_image);

                                            SimpleDraweeView phoneImage = rootView.findViewById(R.id.phone_image);

                                            // The root is cast midway through the lookups. A root
                                            // that is not a NestedScrollView passes the earlier
                                            // checks and then throws a ClassCastException here
                                            // instead of a NullPointerException.
                                            NestedScrollView scrollContainer = (NestedScrollView) rootView;
                                            id = R.id.second_premium_feature_description;
                                            TextView secondPremiumFeatureDescription = rootView.findViewById(R.id.second_premium_feature_description);
                                            if (secondPremiumFeatureDescription != null) {
                                                id = R.id.start_guide;
                                                Guideline startGuide = rootView.findViewById(R.id.start_guide);
                                                if (startGuide != null) {
                                                    id = R.id.third_premium_feature_description;
                                                    TextView thirdPremiumFeatureDescription = rootView.findViewById(R.id.third_premium_feature_description);
                                                    if (thirdPremiumFeatureDescription != null) {
                                                        id = R.id.title;
                                                        TextView title = rootView.findViewById(R.id.title);
                                                        if (title != null) {
                                                            id = R.id.top_guide;
                                                            Guideline topGuide = rootView.findViewById(R.id.top_guide);
                                                            if (topGuide != null) {
                                                                // scrollContainer is passed twice, filling both the
                                                                // private rootLayout and the public scrollContainer
                                                                // field.
                                                                return new PreviewProTrialExpiredBinding(scrollContainer, bottomGuide, buyMonthlyButton,
                                                                        buyYearlyButton, contentSection, description, discountLabel, endGuide, firstPremiumFeatureDescription,
                                                                        innerEndGuide, learnMoreButton, monitorImage, phoneImage, scrollContainer, secondPremiumFeatureDescription,
                                                                        startGuide, thirdPremiumFeatureDescription, title, topGuide);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returns null; the message names the resource for the
        // ID held in id at that moment.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates detached, with parent used only for layout params, then adds the root by hand when
     * attachToParent is true; that case needs a non-null parent. bind receives the layout root,
     * not the parent.
     */
    @NonNull
    public static PreviewProTrialExpiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.preview_pro_trial_expired, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
