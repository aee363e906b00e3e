/*
 * Wraps the fragment_welcome layout. inflate builds the view tree, bind checks that the pager and
 * the three buttons exist, and the private constructor looks each one up once and keeps it in a
 * final field. Callers reach the views through these fields and the whole tree through getRoot.
 * The root must be a LinearLayout, because bind casts it.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;

import com.server.auditor.ssh.client.R;

/**
 * Binds the views of fragment_welcome that the code uses.
 */
public final class FragmentWelcomeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 welcomeCarouselPager;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final TextView skipButton;

  /**
   * Runs only after bind has found all four IDs, so each lookup here returns a view. findViewById
   * searches the whole subtree, not just the direct children.
   */
  private FragmentWelcomeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.welcomeCarouselPager = rootView.findViewById(R.id.welcome_carousel_pager);
    this.nextButton = rootView.findViewById(R.id.next_button);
    this.loginButton = rootView.findViewById(R.id.login_button);
    this.skipButton = rootView.findViewById(R.id.skip_button);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root the parent's layout
    // params without adding it. The add happens below only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // A missing ID stops binding with a NullPointerException whose message carries the full
    // resource name. This happens before any field is set.
    if (rootView.findViewById(R.id.login_button) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.login_button)));
    }
    if (rootView.findViewById(R.id.next_button) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.next_button)));
    }
    if (rootView.findViewById(R.id.skip_button) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.skip_button)));
    }
    if (rootView.findViewById(R.id.welcome_carousel_pager) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.welcome_carousel_pager)));
    }
    return new FragmentWelcomeBinding((LinearLayout) rootView);
  }
}
