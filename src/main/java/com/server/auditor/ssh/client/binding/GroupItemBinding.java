/*
 * Wraps one group_item row. inflate builds the row, bind checks its three text views, and the
 * constructor stores them. The root is kept as a plain View, so no cast is done and any root type
 * is accepted.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.server.auditor.ssh.client.R;

/**
 * Binds group_item: a header row of the plan feature comparison, with the group title and the plan column titles.
 */
public final class GroupItemBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final TextView hobbyPlanTitle;

  @NonNull
  public final TextView proPlanTitle;

  private GroupItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // The field names differ from the IDs: groupTitle reads feature_section_name, and the two plan
    // titles read hobby_plan_type_name and pro_plan_type_name.
    this.groupTitle = rootView.findViewById(R.id.feature_section_name);
    this.hobbyPlanTitle = rootView.findViewById(R.id.hobby_plan_type_name);
    this.proPlanTitle = rootView.findViewById(R.id.pro_plan_type_name);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupItemBinding bind(@NonNull View rootView) {
    // The loop walks the IDs in array order and throws on the first one it cannot find. For
    // example, a row that lacks only pro_plan_type_name passes two checks and fails on the third.
    int[] required = {R.id.feature_section_name, R.id.hobby_plan_type_name, R.id.pro_plan_type_name};
    for (int id : required) {
      if (rootView.findViewById(id) == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(id)));
      }
    }
    return new GroupItemBinding(rootView);
  }
}
