/*
 * Creates the navigation action from the dynamic rule's local-port step to its intermediate-host
 * step, passing the port forwarding wizard data along. The static factory hands back the nested
 * action, whose constructor rejects null and stores the data in a private map. getArguments writes
 * the value into a new Bundle under "wizardData", and getActionId gives the graph action the
 * navigation controller follows. Equality, hashing and the text form all come from the stored data
 * and that id.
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

public class PortForwardingNavDirections {

  @NonNull
  public static ActionLocalPortForDynamicRuleToIntermediateHostForDynamicRule
  actionLocalPortForDynamicRuleToIntermediateHostForDynamicRule(
          @NonNull PortForwardingWizardData wizardData) {
    // Sole way to construct the action, since the constructor is private.
    return new ActionLocalPortForDynamicRuleToIntermediateHostForDynamicRule(wizardData);
  }

  public static class ActionLocalPortForDynamicRuleToIntermediateHostForDynamicRule implements NavDirections {
    /**
     * Single-entry argument map, written only by the constructor.
     */
    private final HashMap arguments = new HashMap();

    private ActionLocalPortForDynamicRuleToIntermediateHostForDynamicRule(
            @NonNull PortForwardingWizardData wizardData) {
      // Explicit check because @NonNull is only an annotation and is not checked by the runtime.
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
        // Chosen by the declared class: Parcelable first, then Serializable, with null values sent
        // to putParcelable.
        if (Parcelable.class.isAssignableFrom(PortForwardingWizardData.class) || wizardData == null) {
          __result.putParcelable("wizardData", (Parcelable) Parcelable.class.cast(wizardData));
        } else if (Serializable.class.isAssignableFrom(PortForwardingWizardData.class)) {
          __result.putSerializable("wizardData", (Serializable) Serializable.class.cast(wizardData));
        } else {
          // Thrown when the Bundle is built, if the data class implements neither interface.
          throw new UnsupportedOperationException(PortForwardingWizardData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The id the navigation controller resolves from the current destination to find the next
      // screen.
      return R.id.action_localPortForDynamicRule_to_intermediateHostForDynamicRule;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PortForwardingWizardData getWizardData() {
      // Same reference that was given to the factory, taken straight from the map.
      return (PortForwardingWizardData) arguments.get("wizardData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) return true;
      if (object == null || getClass() != object.getClass()) return false;

      ActionLocalPortForDynamicRuleToIntermediateHostForDynamicRule that = (ActionLocalPortForDynamicRuleToIntermediateHostForDynamicRule) object;
      if (arguments.containsKey("wizardData") != that.arguments.containsKey("wizardData")) {
        return false;
      }
      // Data equality uses PortForwardingWizardData.equals; null only matches null.
      if (getWizardData() != null ? !getWizardData().equals(that.getWizardData()) : that.getWizardData() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getWizardData() != null ? getWizardData().hashCode() : 0);
      // Example: data hash 5 and action id 4 give 31 * 36 + 4 = 1120.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The output depends on the data's own toString.
      return "ActionLocalPortForDynamicRuleToIntermediateHostForDynamicRule(actionId=" + getActionId() + "){" +
      "wizardData=" + getWizardData() +
      "}";
    }
  }
}
