/*
 * Offers the two actions that leave the remote rule's remote-host step. The selector action has no
 * arguments and is created from its id. The action to the port-and-address step carries the port
 * forwarding wizard data through a nested class that checks it for null, stores it in a map and
 * writes it into the Bundle the next screen receives. Callers pick the direction with the matching
 * static factory and pass the result to the navigation controller.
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

public class RemoteHostForRemoteRuleDirections {

  @NonNull
  public static NavDirections actionRemoteHostForRemoteRuleToIntermediateHostSelector() {
    // Argument-free action; the intermediate host selector gets an empty Bundle from it.
    return new ActionOnlyNavDirections(R.id.action_remoteHostForRemoteRule_to_intermediateHostSelector);
  }

  @NonNull
  public static ActionRemoteHostForRemoteRuleToPortAndAddressForRemoteRule
  actionRemoteHostForRemoteRuleToPortAndAddressForRemoteRule(
          @NonNull PortForwardingWizardData wizardData) {
    // A new action per call; a null wizardData ends in IllegalArgumentException.
    return new ActionRemoteHostForRemoteRuleToPortAndAddressForRemoteRule(wizardData);
  }

  public static class ActionRemoteHostForRemoteRuleToPortAndAddressForRemoteRule implements NavDirections {
    /**
     * Stores the argument under its name. Every instance holds exactly one entry, put there by the
     * constructor.
     */
    private final HashMap arguments = new HashMap();

    private ActionRemoteHostForRemoteRuleToPortAndAddressForRemoteRule(
            @NonNull PortForwardingWizardData wizardData) {
      // Guards the non-null contract at run time, where the annotation alone does nothing.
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
        // Parcelable is preferred. Null values go through putParcelable because Class.cast passes
        // them unchanged.
        if (Parcelable.class.isAssignableFrom(PortForwardingWizardData.class) || wizardData == null) {
          __result.putParcelable("wizardData", (Parcelable) Parcelable.class.cast(wizardData));
        } else if (Serializable.class.isAssignableFrom(PortForwardingWizardData.class)) {
          __result.putSerializable("wizardData", (Serializable) Serializable.class.cast(wizardData));
        } else {
          // Raised from getArguments, so a data class without either interface fails when
          // navigation reads the arguments.
          throw new UnsupportedOperationException(PortForwardingWizardData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Must name an action reachable from the current destination, or the navigation controller
      // cannot resolve it.
      return R.id.action_remoteHostForRemoteRule_to_portAndAddressForRemoteRule;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PortForwardingWizardData getWizardData() {
      // Returns the stored object itself.
      return (PortForwardingWizardData) arguments.get("wizardData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) return true;
      if (object == null || getClass() != object.getClass()) return false;

      ActionRemoteHostForRemoteRuleToPortAndAddressForRemoteRule that = (ActionRemoteHostForRemoteRuleToPortAndAddressForRemoteRule) object;
      if (arguments.containsKey("wizardData") != that.arguments.containsKey("wizardData")) {
        return false;
      }
      // Compares the data by its equals, two nulls being equal, before comparing the action ids.
      if (getWizardData() != null ? !getWizardData().equals(that.getWizardData()) : that.getWizardData() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getWizardData() != null ? getWizardData().hashCode() : 0);
      // Data hash 0 and action id 1 give 31 * 31 + 1 = 962.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id and the data's string form for debugging.
      return "ActionRemoteHostForRemoteRuleToPortAndAddressForRemoteRule(actionId=" + getActionId() + "){" +
      "wizardData=" + getWizardData() +
      "}";
    }
  }
}
