/*
 * Holds typed references to the five child views of the buckets_recycler_item layout, whose root
 * must be a LinearLayout. inflate builds the tree detached, optionally adds it to the parent, and
 * passes the root to bind. bind requires every child ID to be present and throws a
 * NullPointerException naming the first one it cannot find. getRoot returns the root typed as
 * LinearLayout, so callers need no cast.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.server.auditor.ssh.client.R;

public final class BucketsRecyclerItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout checkLayoutFlipAnimation;

  @NonNull
  public final ImageView checkerImage;

  @NonNull
  public final LinearLayout clickableLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView iconImage;

  private BucketsRecyclerItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout checkLayoutFlipAnimation, @NonNull ImageView checkerImage,
      @NonNull LinearLayout clickableLayout, @NonNull TextView headerText,
      @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.checkLayoutFlipAnimation = checkLayoutFlipAnimation;
    this.checkerImage = checkerImage;
    this.clickableLayout = clickableLayout;
    this.headerText = headerText;
    this.iconImage = iconImage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BucketsRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot stays false. The addView
    // below attaches the view once. A null parent with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.buckets_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BucketsRecyclerItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // Lookups run in the order checkLayoutFlipAnimation, checkerImage, clickable_layout,
    // header_text, icon_image, each setting id first. When several are missing, the exception
    // reports the earliest in that order.
    missingId: {
      id = R.id.checkLayoutFlipAnimation;
      RelativeLayout checkLayoutFlipAnimation = rootView.findViewById(id);
      if (checkLayoutFlipAnimation == null) {
        break missingId;
      }

      id = R.id.checkerImage;
      ImageView checkerImage = rootView.findViewById(id);
      if (checkerImage == null) {
        break missingId;
      }

      id = R.id.clickable_layout;
      LinearLayout clickableLayout = rootView.findViewById(id);
      if (clickableLayout == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the view given to bind is not a LinearLayout, even
      // when all five children were found.
      return new BucketsRecyclerItemBinding((LinearLayout) rootView, checkLayoutFlipAnimation,
          checkerImage, clickableLayout, headerText, iconImage);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message reads
    // as the layout ID, for example one ending in id/header_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
