/*
 * Provides the two navigation actions that leave the local rule's intermediate-host step. One goes
 * on to the destination-host step and carries the wizard data, wrapped in a nested action class
 * that validates it, stores it in a map and writes it into a Bundle on request. The other opens
 * the intermediate host selector and carries no arguments. Callers choose the direction by calling
 * the matching static factory and passing the result to the navigation controller.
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

public class IntermediateHostForLocalRuleDirections {

  @NonNull
  public static ActionIntermediateHostForLocalRuleToDestinationHostForLocalRule
  actionIntermediateHostForLocalRuleToDestinationHostForLocalRule(
          @NonNull PortForwardingWizardData wizardData) {
    // Each call returns a fresh action. A null argument is rejected by the constructor with
    // IllegalArgumentException.
    return new ActionIntermediateHostForLocalRuleToDestinationHostForLocalRule(wizardData);
  }

  @NonNull
  public static NavDirections actionIntermediateHostForLocalRuleToIntermediateHostSelector() {
    // ActionOnlyNavDirections gives an empty argument Bundle, so the selector screen receives no
    // wizard data through this action.
    return new ActionOnlyNavDirections(R.id.action_intermediateHostForLocalRule_to_intermediateHostSelector);
  }

  public static class ActionIntermediateHostForLocalRuleToDestinationHostForLocalRule implements NavDirections {
    /**
     * Map from argument name to value, filled once in the constructor.
     */
    private final HashMap arguments = new HashMap();

    private ActionIntermediateHostForLocalRuleToDestinationHostForLocalRule(
            @NonNull PortForwardingWizardData wizardData) {
      if (wizardData == null) {
        throw new IllegalArgumentException("Argument \"wizardData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("wizardData", wizardData);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("wizardData")) {
        PortForwardingWizardData wizardData = (PortForwardingWizardData) arguments.get("wizardData");
        // Parcelable wins over Serializable when both apply. A null value also takes this branch,
        // and the cast lets the null through to putParcelable.
        if (Parcelable.class.isAssignableFrom(PortForwardingWizardData.class) || wizardData == null) {
          __result.putParcelable("wizardData", (Parcelable) Parcelable.class.cast(wizardData));
        } else if (Serializable.class.isAssignableFrom(PortForwardingWizardData.class)) {
          __result.putSerializable("wizardData", (Serializable) Serializable.class.cast(wizardData));
        } else {
          // Runs only if the data type implements neither interface. It fails when the Bundle is
          // requested rather than when the action is built.
          throw new UnsupportedOperationException(PortForwardingWizardData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Graph action id returned to the navigation controller. It has to be an action available
      // from the current destination for the navigation to resolve.
      return R.id.action_intermediateHostForLocalRule_to_destinationHostForLocalRule;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PortForwardingWizardData getWizardData() {
      return (PortForwardingWizardData) arguments.get("wizardData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) return true;
      if (object == null || getClass() != object.getClass()) return false;

      // The classes already matched above, so this cast cannot fail.
      ActionIntermediateHostForLocalRuleToDestinationHostForLocalRule that = (ActionIntermediateHostForLocalRuleToDestinationHostForLocalRule) object;
      if (arguments.containsKey("wizardData") != that.arguments.containsKey("wizardData")) {
        return false;
      }
      // Uses the data type's own equals, so equality is by value only if that type defines it.
      if (getWizardData() != null ? !getWizardData().equals(that.getWizardData()) : that.getWizardData() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getWizardData() != null ? getWizardData().hashCode() : 0);
      // Adds the action id after the data hash. This keeps hashCode consistent with equals, which
      // compares the same two values.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the data's toString, so the log text shows whatever that type prints.
      return "ActionIntermediateHostForLocalRuleToDestinationHostForLocalRule(actionId=" + getActionId() + "){" +
      "wizardData=" + getWizardData() +
      "}";
    }
  }
}
