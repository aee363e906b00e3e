/*
 * Supplies the navigation action from the local rule's port-and-address step to its
 * intermediate-host step, carrying the port forwarding wizard data. The static factory creates the
 * nested action, whose constructor stores the data in a private map. getArguments copies it into a
 * new Bundle under "wizardData", and getActionId tells the navigation controller which graph
 * action to follow. Two actions compare equal when they hold equal data and share the action id.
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

public class PortAndAddressForLocalRuleDirections {

  @NonNull
  public static ActionPortAndAddressForLocalRuleToIntermediateHostForLocalRule
  actionPortAndAddressForLocalRuleToIntermediateHostForLocalRule(
          @NonNull PortForwardingWizardData wizardData) {
    // Only way to build the action, because its constructor is private.
    return new ActionPortAndAddressForLocalRuleToIntermediateHostForLocalRule(wizardData);
  }

  public static class ActionPortAndAddressForLocalRuleToIntermediateHostForLocalRule implements NavDirections {
    /**
     * Only the constructor writes here and the key is fixed, so the map holds exactly one entry.
     */
    private final HashMap arguments = new HashMap();

    private ActionPortAndAddressForLocalRuleToIntermediateHostForLocalRule(
            @NonNull PortForwardingWizardData wizardData) {
      // Runtime guard behind the @NonNull annotation, which by itself does not stop a null at run
      // time.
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
        // Which branch runs depends only on the PortForwardingWizardData class, checked by
        // reflection at run time.
        if (Parcelable.class.isAssignableFrom(PortForwardingWizardData.class) || wizardData == null) {
          __result.putParcelable("wizardData", (Parcelable) Parcelable.class.cast(wizardData));
        } else if (Serializable.class.isAssignableFrom(PortForwardingWizardData.class)) {
          __result.putSerializable("wizardData", (Serializable) Serializable.class.cast(wizardData));
        } else {
          throw new UnsupportedOperationException(PortForwardingWizardData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The controller resolves this id from the current destination. An id not reachable from
      // there makes the navigation call fail.
      return R.id.action_portAndAddressForLocalRule_to_intermediateHostForLocalRule;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PortForwardingWizardData getWizardData() {
      // Returns the stored reference itself, so any changes made through it show up in later
      // getArguments calls.
      return (PortForwardingWizardData) arguments.get("wizardData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) return true;
      if (object == null || getClass() != object.getClass()) return false;

      ActionPortAndAddressForLocalRuleToIntermediateHostForLocalRule that = (ActionPortAndAddressForLocalRuleToIntermediateHostForLocalRule) object;
      if (arguments.containsKey("wizardData") != that.arguments.containsKey("wizardData")) {
        return false;
      }
      // Null on both sides counts as equal; null on one side counts as unequal.
      if (getWizardData() != null ? !getWizardData().equals(that.getWizardData()) : that.getWizardData() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getWizardData() != null ? getWizardData().hashCode() : 0);
      // For example, data hash 1 and action id 10 give 31 * 32 + 10 = 1002.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug text built from the action id and the data's string form.
      return "ActionPortAndAddressForLocalRuleToIntermediateHostForLocalRule(actionId=" + getActionId() + "){" +
      "wizardData=" + getWizardData() +
      "}";
    }
  }
}
