/*
 * Builds the navigation action that carries the port forwarding wizard data from the local rule's
 * destination-host step to the rule-label step. A caller gets the action from the static factory
 * and hands it to the navigation controller. The controller reads getActionId to choose the
 * transition and getArguments to get the Bundle given to the next screen. Reading the same object
 * through getWizardData gives back the stored value.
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

public class DestinationHostForLocalRuleDirections {

  @NonNull
  public static ActionDestinationHostForLocalRuleToLabelForRule
  actionDestinationHostForLocalRuleToLabelForRule(@NonNull PortForwardingWizardData wizardData) {
    // Builds a new action object on each call. The argument is checked for null in the constructor
    // below.
    return new ActionDestinationHostForLocalRuleToLabelForRule(wizardData);
  }

  public static class ActionDestinationHostForLocalRuleToLabelForRule implements NavDirections {
    /**
     * Raw map keyed by argument name. Its one entry is put in by the constructor and never
     * removed, so the containsKey checks in this class are true for any instance.
     */
    private final HashMap arguments = new HashMap();

    private ActionDestinationHostForLocalRuleToLabelForRule(
            @NonNull PortForwardingWizardData wizardData) {
      // The @NonNull annotation is not enforced at run time, so this explicit check is what keeps
      // a null out of the map.
      if (wizardData == null) {
        throw new IllegalArgumentException("Argument \"wizardData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("wizardData", wizardData);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changes to it do not reach this object's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("wizardData")) {
        PortForwardingWizardData wizardData = (PortForwardingWizardData) arguments.get("wizardData");
        // The serialization path is decided from the declared class through reflection, not from
        // the runtime value. For a Parcelable type the value is stored with putParcelable.
        if (Parcelable.class.isAssignableFrom(PortForwardingWizardData.class) || wizardData == null) {
          __result.putParcelable("wizardData", (Parcelable) Parcelable.class.cast(wizardData));
        } else if (Serializable.class.isAssignableFrom(PortForwardingWizardData.class)) {
          __result.putSerializable("wizardData", (Serializable) Serializable.class.cast(wizardData));
        } else {
          // Neither interface is implemented, so asking this action for its arguments fails here
          // with UnsupportedOperationException.
          throw new UnsupportedOperationException(PortForwardingWizardData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Graph action id the navigation controller resolves from the current destination.
      return R.id.action_destinationHostForLocalRule_to_labelForRule;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PortForwardingWizardData getWizardData() {
      return (PortForwardingWizardData) arguments.get("wizardData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) return true;
      // Uses getClass rather than instanceof, so only objects of this exact class can be equal.
      if (object == null || getClass() != object.getClass()) return false;

      ActionDestinationHostForLocalRuleToLabelForRule that = (ActionDestinationHostForLocalRuleToLabelForRule) object;
      if (arguments.containsKey("wizardData") != that.arguments.containsKey("wizardData")) {
        return false;
      }
      // Equality then rests on PortForwardingWizardData.equals. If that class does not override
      // equals, two actions are equal only when they hold the same data object.
      if (getWizardData() != null ? !getWizardData().equals(that.getWizardData()) : that.getWizardData() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Starts from 1 and folds in the data hash, then the action id, with multiplier 31. These
      // are the same two values equals compares, so equal actions hash alike.
      result = 31 * result + (getWizardData() != null ? getWizardData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Text form for logs, made of the class label, the numeric action id and the data's string
      // form.
      return "ActionDestinationHostForLocalRuleToLabelForRule(actionId=" + getActionId() + "){" +
      "wizardData=" + getWizardData() +
      "}";
    }
  }
}
