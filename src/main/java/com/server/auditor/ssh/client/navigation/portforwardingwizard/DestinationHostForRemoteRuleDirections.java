/*
 * Wraps the wizard data in a navigation action for the remote rule path, going from its
 * destination-host step to the rule-label step. The static factory validates the data and returns
 * the action. The navigation library then asks the action for its id and its argument Bundle, and
 * the next screen reads the value back from that Bundle under the key "wizardData". equals,
 * hashCode and toString all work from the same two values: the stored data and the action id.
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

public class DestinationHostForRemoteRuleDirections {

  @NonNull
  public static ActionDestinationHostForRemoteRuleToLabelForRule
  actionDestinationHostForRemoteRuleToLabelForRule(@NonNull PortForwardingWizardData wizardData) {
    // Only entry point for building this action, since the constructor is private.
    return new ActionDestinationHostForRemoteRuleToLabelForRule(wizardData);
  }

  public static class ActionDestinationHostForRemoteRuleToLabelForRule implements NavDirections {
    /**
     * Argument store keyed by name. Because only the constructor fills it, getWizardData returns a
     * non-null value for every instance.
     */
    private final HashMap arguments = new HashMap();

    private ActionDestinationHostForRemoteRuleToLabelForRule(
            @NonNull PortForwardingWizardData wizardData) {
      // Rejects null at construction, so a missing argument shows up at the call site that built
      // the action.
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
        // The interface test looks at the declared class with isAssignableFrom, so every instance
        // of this action takes the same branch.
        if (Parcelable.class.isAssignableFrom(PortForwardingWizardData.class) || wizardData == null) {
          __result.putParcelable("wizardData", (Parcelable) Parcelable.class.cast(wizardData));
        } else if (Serializable.class.isAssignableFrom(PortForwardingWizardData.class)) {
          // Serializable is used only when the type is not Parcelable.
          __result.putSerializable("wizardData", (Serializable) Serializable.class.cast(wizardData));
        } else {
          // Thrown when the Bundle is built, which is when the navigation controller asks for the
          // arguments.
          throw new UnsupportedOperationException(PortForwardingWizardData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Id of the graph action followed. Changing it sends navigation to whichever destination
      // that other action targets.
      return R.id.action_destinationHostForRemoteRule_to_labelForRule;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PortForwardingWizardData getWizardData() {
      // Reads straight from the map, so the caller gets the same object that was passed to the
      // factory.
      return (PortForwardingWizardData) arguments.get("wizardData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) return true;
      if (object == null || getClass() != object.getClass()) return false;

      ActionDestinationHostForRemoteRuleToLabelForRule that = (ActionDestinationHostForRemoteRuleToLabelForRule) object;
      if (arguments.containsKey("wizardData") != that.arguments.containsKey("wizardData")) {
        return false;
      }
      // Null-safe comparison: a null on only one side makes the actions unequal.
      if (getWizardData() != null ? !getWizardData().equals(that.getWizardData()) : that.getWizardData() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getWizardData() != null ? getWizardData().hashCode() : 0);
      // Worked case: with data hash 0 and action id 7 the result is 31 * 31 + 7 = 968.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id and the data's own string form for debugging.
      return "ActionDestinationHostForRemoteRuleToLabelForRule(actionId=" + getActionId() + "){" +
      "wizardData=" + getWizardData() +
      "}";
    }
  }
}
