/*
 * Holds typed references to the children of the back_up_and_sync_progress_screen layout: five
 * Guideline views, a gradient view, a lock image and a title. inflate creates the tree detached,
 * adds it to the parent only on request, and passes it to bind. bind looks up each of eight
 * children by id in a fixed order and returns the binding, or throws naming the first one it could
 * not find. rootLayout and the private root are the same ConstraintLayout.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.NarrowCroppedCircleGradientView;

public final class BackUpAndSyncProgressScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final NarrowCroppedCircleGradientView gradientView;

  @NonNull
  public final AppCompatImageView lockImage;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topBarrier;

  @NonNull
  public final Guideline topGuide;

  private BackUpAndSyncProgressScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull Guideline bottomGuide,
      @NonNull Guideline endGuide, @NonNull NarrowCroppedCircleGradientView gradientView,
      @NonNull AppCompatImageView lockImage, @NonNull Guideline startGuide,
      @NonNull TextView title, @NonNull Guideline topBarrier, @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.bottomGuide = bottomGuide;
    this.endGuide = endGuide;
    this.gradientView = gradientView;
    this.lockImage = lockImage;
    this.startGuide = startGuide;
    this.title = title;
    this.topBarrier = topBarrier;
    this.topGuide = topGuide;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackUpAndSyncProgressScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than parent, which bind
    // needs; attaching is done separately through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.back_up_and_sync_progress_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackUpAndSyncProgressScreenBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child can be reported.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Lookups run in this order and stop at the first null; e.g. if bottom_guide and end_guide
      // exist but gradient does not, id still holds R.id.gradient at the break and the exception
      // names that resource.
      id = R.id.bottom_guide;
      Guideline bottomGuide = rootView.findViewById(id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = rootView.findViewById(id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.gradient;
      NarrowCroppedCircleGradientView gradientView = rootView.findViewById(id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.lock_image;
      AppCompatImageView lockImage = rootView.findViewById(id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = rootView.findViewById(id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_barrier;
      Guideline topBarrier = rootView.findViewById(id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = rootView.findViewById(id);
      if (topGuide == null) {
        break missingId;
      }

      return new BackUpAndSyncProgressScreenBinding((ConstraintLayout) rootView, rootLayout,
          bottomGuide, endGuide, gradientView, lockImage, startGuide, title, topBarrier, topGuide);
    }
    // getResourceName gives the full package:type/entry name for id, so the message reads like
    // Missing required view with ID: <package>:id/gradient.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
