/*
 * Packages the port forwarding wizard data into the navigation action whose graph id is
 * action_labelForRule_to_createRule. The static factory builds the nested action object, which
 * keeps the single wizardData argument in a map. When the navigation library calls getArguments,
 * the value is written into a Bundle under the same key, and getActionId names the graph action to
 * follow. Equality and hashing combine the stored data and the action id.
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

public class ActionCreateSnippetFragmentDirections {

  @NonNull
  public static ActionLabelForRuleToCreateRule actionLabelForRuleToCreateRule(
          @NonNull PortForwardingWizardData wizardData) {
    // Null is rejected in the constructor, so a caller passing null gets IllegalArgumentException
    // here rather than a failure when the next screen reads its arguments.
    return new ActionLabelForRuleToCreateRule(wizardData);
  }

  public static class ActionLabelForRuleToCreateRule implements NavDirections {
    /**
     * Holds the argument by its name. Only the constructor writes to it, so after construction it
     * holds the "wizardData" key with a non-null value.
     */
    private final HashMap arguments = new HashMap();

    private ActionLabelForRuleToCreateRule(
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
      // Parcelable is tested before Serializable, so a type that implements both is parcelled. The
      // null test sends a null value down the Parcelable branch, where Class.cast passes null
      // through unchanged.
      if (arguments.containsKey("wizardData")) {
        PortForwardingWizardData wizardData = (PortForwardingWizardData) arguments.get("wizardData");
        if (Parcelable.class.isAssignableFrom(PortForwardingWizardData.class) || wizardData == null) {
          __result.putParcelable("wizardData", (Parcelable) Parcelable.class.cast(wizardData));
        } else if (Serializable.class.isAssignableFrom(PortForwardingWizardData.class)) {
          __result.putSerializable("wizardData", (Serializable) Serializable.class.cast(wizardData));
        } else {
          // Reached only when the type implements neither interface. The exception is thrown when
          // the arguments are read, not when the action is built.
          throw new UnsupportedOperationException(PortForwardingWizardData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The navigation controller looks this id up from the current destination, so the id must be
      // an action of the screen that navigates.
      return R.id.action_labelForRule_to_createRule;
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

      ActionLabelForRuleToCreateRule that = (ActionLabelForRuleToCreateRule) object;
      if (arguments.containsKey("wizardData") != that.arguments.containsKey("wizardData")) {
        return false;
      }
      // Compares the wizard data with its own equals, treating two nulls as equal and a null on
      // one side as unequal.
      if (getWizardData() != null ? !getWizardData().equals(that.getWizardData()) : that.getWizardData() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For data hash h and action id a the result is 31 * (31 + h) + a. For example, h = 2 and a
      // = 5 give 31 * 33 + 5 = 1028.
      result = 31 * result + (getWizardData() != null ? getWizardData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The text includes the data's own toString, so the output shows whatever that type prints.
      return "ActionLabelForRuleToCreateRule(actionId=" + getActionId() + "){" +
      "wizardData=" + getWizardData() +
      "}";
    }
  }
}
