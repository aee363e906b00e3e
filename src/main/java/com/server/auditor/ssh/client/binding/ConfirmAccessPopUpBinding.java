/*
 * Gives typed, final handles to the views of the confirm_access_pop_up layout, so callers never
 * call findViewById themselves. Both inflate overloads inflate that layout and pass the new root
 * to bind. bind looks up each required child by ID in a fixed order and feeds them all to the
 * private constructor. A binding exists only if every lookup succeeded; otherwise bind throws a
 * NullPointerException naming the first ID it could not find. The root is held twice: privately
 * behind getRoot and publicly as rootContainer, both the same ConstraintLayout instance.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.ProgressButton;

/**
 * Every field is final and set once in the private constructor, so bind and the inflate methods
 * are the only ways to get an instance.
 */
public final class ConfirmAccessPopUpBinding {
    /**
     * The same object as rootContainer, kept private so that getRoot can return it with its
     * ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView additionalInfo;

    /**
     * Not found by a child lookup: bind fills it by casting the root view itself, so it is
     * identical to what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final ProgressButton confirmButton;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final AppCompatTextView firstLetter;

    @NonNull
    public final AppCompatTextView grantAccessDescription;

    @NonNull
    public final AppCompatTextView grantAccessTitle;

    @NonNull
    public final LinearLayout grantAccessTitleBar;

    @NonNull
    public final AppCompatTextView memberEmail;

    @NonNull
    public final ProgressBar memberEmailProgress;

    @NonNull
    public final SimpleDraweeView memberIcon;

    @NonNull
    public final MaterialButton remindLaterButton;

    @NonNull
    public final Guideline startGuideline;

    private ConfirmAccessPopUpBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView additionalInfo,
                                      @NonNull ConstraintLayout rootContainer, @NonNull ProgressButton confirmButton,
                                      @NonNull Guideline endGuideline, @NonNull AppCompatTextView firstLetter,
                                      @NonNull AppCompatTextView grantAccessDescription, @NonNull AppCompatTextView grantAccessTitle,
                                      @NonNull LinearLayout grantAccessTitleBar, @NonNull AppCompatTextView memberEmail,
                                      @NonNull ProgressBar memberEmailProgress, @NonNull SimpleDraweeView memberIcon,
                                      @NonNull MaterialButton remindLaterButton, @NonNull Guideline startGuideline) {
        this.rootLayout = rootView;
        this.additionalInfo = additionalInfo;
        this.rootContainer = rootContainer;
        this.confirmButton = confirmButton;
        this.endGuideline = endGuideline;
        this.firstLetter = firstLetter;
        this.grantAccessDescription = grantAccessDescription;
        this.grantAccessTitle = grantAccessTitle;
        this.grantAccessTitleBar = grantAccessTitleBar;
        this.memberEmail = memberEmail;
        this.memberEmailProgress = memberEmailProgress;
        this.memberIcon = memberIcon;
        this.remindLaterButton = remindLaterButton;
        this.startGuideline = startGuideline;
    }

    /**
     * Returns the view that was given to bind; when the binding comes from inflate, this is the
     * freshly inflated layout root.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Records each ID in id just before looking it up, so when a lookup returns null the nested
     * ifs all fall through and id still holds the failed one. Example: if additional_info and
     * confirm_button exist but end_guideline does not, id was last set to R.id.end_guideline,
     * later views are never searched, and the message ends with that ID's resource name.
     */
    @NonNull
    public static ConfirmAccessPopUpBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.additional_info;
            // findViewById searches rootView and its descendants. A view with this ID but another
            // class fails at this typed assignment with a ClassCastException, not the
            // NullPointerException below.
            AppCompatTextView additionalInfo = rootView.findViewById(R.id.additional_info);
            if (additionalInfo != null) {
                // The cast runs right after the first lookup, so a root that is not a
                // ConstraintLayout throws a ClassCastException here, before any later ID is
                // checked.
                ConstraintLayout rootContainer = (ConstraintLayout) rootView;

                id = R.id.confirm_button;
                ProgressButton confirmButton = rootView.findViewById(R.id.confirm_button);
                if (confirmButton != null) {
                    id = R.id.end_guideline;
                    Guideline endGuideline = rootView.findViewById(R.id.end_guideline);
                    if (endGuideline != null) {
                        id = R.id.first_letter;
                        AppCompatTextView firstLetter = rootView.findViewById(R.id.first_letter);
                        if (firstLetter != null) {
                            id = R.id.grant_access_description;
                            AppCompatTextView grantAccessDescription = rootView.findViewById(R.id.grant_access_description);
                            if (grantAccessDescription != null) {
                                id = R.id.grant_access_title;
                                AppCompatTextView grantAccessTitle = rootView.findViewById(R.id.grant_access_title);
                                if (grantAccessTitle != null) {
                                    id = R.id.grant_access_title_bar;
                                    LinearLayout grantAccessTitleBar = rootView.findViewById(R.id.grant_access_title_bar);
                                    if (grantAccessTitleBar != null) {
                                        id = R.id.member_email;
                                        AppCompatTextView memberEmail = rootView.findViewById(R.id.member_email);
                                        if (memberEmail != null) {
                                            id = R.id.member_email_progress;
                                            ProgressBar memberEmailProgress = rootView.findViewById(R.id.member_email_progress);
                                            if (memberEmailProgress != null) {
                                                id = R.id.member_icon;
                                                SimpleDraweeView memberIcon = rootView.findViewById(R.id.member_icon);
                                                if (memberIcon != null) {
                                                    id = R.id.remind_later_button;
                                                    MaterialButton remindLaterButton = rootView.findViewById(R.id.remind_later_button);
                                                    if (remindLaterButton != null) {
                                                        id = R.id.start_guideline;
                                                        Guideline startGuideline = rootView.findViewById(R.id.start_guideline);
                                                        if (startGuideline != null) {
                                                            // Reached only when every lookup returned non-null.
                                                            // rootView is cast again here and is the same
                                                            // instance already passed as rootContainer.
                                                            return new ConfirmAccessPopUpBinding((ConstraintLayout) rootView, additionalInfo, rootContainer, confirmButton,
                                                                    endGuideline, firstLetter, grantAccessDescription, grantAccessTitle, grantAccessTitleBar, memberEmail,
                                                                    memberEmailProgress, memberIcon, remindLaterButton, startGuideline);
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
        // Reached only by falling out of the nested ifs. getResourceName turns the numeric ID held
        // in id into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the root gets no layout params derived from a parent and is not
     * attached anywhere.
     */
    @NonNull
    public static ConfirmAccessPopUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, so the inflater returns the layout root itself (not
     * the parent) for bind, and then adds it by hand. A non-null parent is still passed so the
     * inflater can build layout params suited to it. attachToParent true requires a non-null
     * parent, because parent.addView is called on it.
     */
    @NonNull
    public static ConfirmAccessPopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.confirm_access_pop_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
