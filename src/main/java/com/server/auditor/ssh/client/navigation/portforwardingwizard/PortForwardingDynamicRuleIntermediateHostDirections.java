/*
 * Holds the navigation actions out of the dynamic rule's intermediate-host step. The selector
 * action is argument-free and built from the id alone. The action to the rule-label step carries
 * the port forwarding wizard data: its factory validates the data, the nested class stores it in a
 * map, and getArguments turns it into a Bundle for the next screen. The navigation controller uses
 * getActionId on either action to pick the transition.
 */
package com.server.auditor.ssh.client.navigation.portforwardingwizard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

import java.io.Serializable;
import java.util.HashMap;

public class PortForwardingDynamicRuleIntermediateHostDirections {

  @NonNull
  public static NavDirections actionIntermediateHostForDynamicRuleToIntermediateHostSelector() {
    // No wizard data is attached; the selector screen gets an empty argument Bundle from this
    // action.
    return new ActionOnlyNavDirections(R.id.action_intermediateHostForDynamicRule_to_intermediateHostSelector);
  }

  @NonNull
  public static ActionIntermediateHostForDynamicRuleToLabelForRule
  actionIntermediateHostForDynamicRuleToLabelForRule(
          @NonNull PortForwardingWizardData wizardData) {
    // The data must be non-null; otherwise the constructor throws IllegalArgumentException.
    return new ActionIntermediateHostForDynamicRuleToLabelForRule(wizardData);
  }

  public static class ActionIntermediateHostForDynamicRuleToLabelForRule implements NavDirections {
    /**
     * Keyed by argument name. It is filled in the constructor and otherwise only read.
     */
    private final HashMap arguments = new HashMap();

    private ActionIntermediateHostForDynamicRuleToLabelForRule(
            @NonNull PortForwardingWizardData wizardData) {
      if (wizardData == null) {
        throw new IllegalArgumentException("Argument \"wizardData\" is marked as non-null but was passed a null value.");
      }
      // Stores the reference as passed, so later getWizardData and getArguments calls return that
      // same object.
      this.arguments.put("wizardData", wizardData);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("wizardData")) {
        PortForwardingWizardData wizardData = (PortForwardingWizardData) arguments.get("wizardData");
        // The class-level check means all instances take the same branch. Parcelable is tried
        // first, and null values also land here.
        if (Parcelable.class.isAssignableFrom(PortForwardingWizardData.class) || wizardData == null) {
          __result.putParcelable("wizardData", (Parcelable) Parcelable.class.cast(wizardData));
        } else if (Serializable.class.isAssignableFrom(PortForwardingWizardData.class)) {
          __result.putSerializable("wizardData", (Serializable) Serializable.class.cast(wizardData));
        } else {
          // Fails at the point the navigation controller requests the arguments, not at
          // construction.
          throw new UnsupportedOperationException(PortForwardingWizardData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Resource id of the graph action. It must belong to the destination the navigation starts
      // from.
      return R.id.action_intermediateHostForDynamicRule_to_labelForRule;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PortForwardingWizardData getWizardData() {
      // Nullable in its signature, but for objects from the factory the map always holds a
      // non-null value.
      return (PortForwardingWizardData) arguments.get("wizardData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) return true;
      // Exact class match, so actions of different nested classes are never equal even with the
      // same data.
      if (object == null || getClass() != object.getClass()) return false;

      ActionIntermediateHostForDynamicRuleToLabelForRule that = (ActionIntermediateHostForDynamicRuleToLabelForRule) object;
      if (arguments.containsKey("wizardData") != that.arguments.containsKey("wizardData")) {
        return false;
      }
      if (getWizardData() != null ? !getWizardData().equals(that.getWizardData()) : that.getWizardData() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With data hash 3 and action id 2, the result is 31 * (31 + 3) + 2 = 1056.
      result = 31 * result + (getWizardData() != null ? getWizardData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Label plus action id and data string, for logs and debugging.
      return "ActionIntermediateHostForDynamicRuleToLabelForRule(actionId=" + getActionId() + "){" +
      "wizardData=" + getWizardData() +
      "}";
    }
  }
}
