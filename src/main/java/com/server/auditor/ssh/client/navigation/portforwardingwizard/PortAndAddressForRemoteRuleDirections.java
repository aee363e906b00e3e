/*
 * Moves the wizard data from the remote rule's port-and-address step to its destination-host step
 * as a navigation action. A static factory makes the nested action object, which keeps the data
 * under the name "wizardData". It later puts the data into the argument Bundle, choosing
 * Parcelable or Serializable storage from the data's class. getActionId names the transition in
 * the navigation graph, and equals and hashCode let two actions with equal data and id be treated
 * as the same.
 */
package com.server.auditor.ssh.client.navigation.portforwardingwizard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

import java.io.Serializable;
import java.util.HashMap;

public class PortAndAddressForRemoteRuleDirections {

  @NonNull
  public static ActionPortAndAddressForRemoteRuleToDestinationHostForRemoteRule
  actionPortAndAddressForRemoteRuleToDestinationHostForRemoteRule(
          @NonNull PortForwardingWizardData wizardData) {
    // Returns a new object per call, or throws IllegalArgumentException if wizardData is null.
    return new ActionPortAndAddressForRemoteRuleToDestinationHostForRemoteRule(wizardData);
  }

  public static class ActionPortAndAddressForRemoteRuleToDestinationHostForRemoteRule implements NavDirections {
    /**
     * Name-to-value store for the action's single argument.
     */
    private final HashMap arguments = new HashMap();

    private ActionPortAndAddressForRemoteRuleToDestinationHostForRemoteRule(
            @NonNull PortForwardingWizardData wizardData) {
      // Checked before the put, so the map never holds a null value.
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
        // A null value goes to putParcelable whatever the class, and Class.cast passes null
        // through unchanged.
        if (Parcelable.class.isAssignableFrom(PortForwardingWizardData.class) || wizardData == null) {
          __result.putParcelable("wizardData", (Parcelable) Parcelable.class.cast(wizardData));
        } else if (Serializable.class.isAssignableFrom(PortForwardingWizardData.class)) {
          __result.putSerializable("wizardData", (Serializable) Serializable.class.cast(wizardData));
        } else {
          // Reached only when PortForwardingWizardData implements neither interface. The message
          // names that class.
          throw new UnsupportedOperationException(PortForwardingWizardData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Navigation with this action fails if the current destination does not define this id.
      return R.id.action_portAndAddressForRemoteRule_to_destinationHostForRemoteRule;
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

      ActionPortAndAddressForRemoteRuleToDestinationHostForRemoteRule that = (ActionPortAndAddressForRemoteRuleToDestinationHostForRemoteRule) object;
      // Both instances hold the key after construction, so for factory-built actions the result
      // turns on the data and the id.
      if (arguments.containsKey("wizardData") != that.arguments.containsKey("wizardData")) {
        return false;
      }
      // Delegates to the data's equals. Without an override, that means reference identity.
      if (getWizardData() != null ? !getWizardData().equals(that.getWizardData()) : that.getWizardData() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getWizardData() != null ? getWizardData().hashCode() : 0);
      // The action id is folded in last. Equal actions give equal hashes because both methods use
      // the same values.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Used for debugging; prints the numeric action id and the data's own string form.
      return "ActionPortAndAddressForRemoteRuleToDestinationHostForRemoteRule(actionId=" + getActionId() + "){" +
      "wizardData=" + getWizardData() +
      "}";
    }
  }
}
