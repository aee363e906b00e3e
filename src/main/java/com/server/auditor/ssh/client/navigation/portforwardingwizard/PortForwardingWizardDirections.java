/*
 * Builds the navigation actions that leave the port forwarding wizard's type selection screen for
 * four destinations: a create-rule screen, a local port step for dynamic rules, a remote host step
 * for remote rules, and a port and address step for local rules. Each static factory wraps one
 * PortForwardingWizardData in a NavDirections object whose action id is a fixed resource id. The
 * data is kept under the key "wizardData" in a private map and copied into a new Bundle each time
 * getArguments is called. The four classes differ only in their action id and class name.
 */
package com.server.auditor.ssh.client.navigation.portforwardingwizard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

import java.io.Serializable;
import java.util.HashMap;

public class PortForwardingWizardDirections {

    /**
     * The direction classes have private constructors, so outside this file these factories are
     * the only way to create them; a null wizardData fails in the constructor with
     * IllegalArgumentException.
     */
    public static ActionTypeSelectionScreenToCreateRule actionTypeSelectionScreenToCreateRule(PortForwardingWizardData wizardData) {
        return new ActionTypeSelectionScreenToCreateRule(wizardData);
    }

    /**
     * Same contract as the factory above; only the returned type and its action id differ.
     */
    public static ActionTypeSelectionScreenToLocalPortForDynamicRule actionTypeSelectionScreenToLocalPortForDynamicRule(PortForwardingWizardData wizardData) {
        return new ActionTypeSelectionScreenToLocalPortForDynamicRule(wizardData);
    }

    public static ActionTypeSelectionScreenToRemoteHostForRemoteRule actionTypeSelectionScreenToRemoteHostForRemoteRule(PortForwardingWizardData wizardData) {
        return new ActionTypeSelectionScreenToRemoteHostForRemoteRule(wizardData);
    }

    public static ActionTypeSelectionScreenToPortAndAddressForLocalRule actionTypeSelectionScreenToPortAndAddressForLocalRule(PortForwardingWizardData wizardData) {
        return new ActionTypeSelectionScreenToPortAndAddressForLocalRule(wizardData);
    }

    /**
     * Value object for the create-rule action: equality and hash come from the wrapped data plus
     * the constant action id.
     */
    public static class ActionTypeSelectionScreenToCreateRule implements NavDirections {
        /**
         * Raw map keyed by argument name; only the constructor writes to it, so after construction
         * it holds exactly one entry, under "wizardData".
         */
        private final HashMap arguments = new HashMap();

        private ActionTypeSelectionScreenToCreateRule(PortForwardingWizardData wizardData) {
            // Rejecting null here means getWizardData and getArguments of this class only ever see
            // the object passed to the factory.
            if (wizardData == null) {
                throw new IllegalArgumentException("Argument \"wizardData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("wizardData", wizardData);
        }

        @Override
        public int getActionId() {
            // Constant for the class, so two instances of this class always match on the action id
            // part of equals and hashCode.
            return R.id.action_typeSelectionScreen_to_createRule;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            // A new Bundle on every call, so a receiver that modifies it does not change the
            // stored map or later calls.
            Bundle __result = new Bundle();
            // True for every constructed instance; a map without the key would give an empty
            // Bundle rather than an error.
            if (arguments.containsKey("wizardData")) {
                PortForwardingWizardData wizardData = (PortForwardingWizardData) arguments.get("wizardData");
                // The branch depends on the declared type, not the runtime object: if
                // PortForwardingWizardData implements Parcelable, every instance takes the
                // Parcelable path, and a null value also goes this way because casting null
                // succeeds.
                if (Parcelable.class.isAssignableFrom(PortForwardingWizardData.class) || wizardData == null) {
                    __result.putParcelable("wizardData", Parcelable.class.cast(wizardData));
                } else if (Serializable.class.isAssignableFrom(PortForwardingWizardData.class)) {
                    // Fallback for a Serializable type; the same "wizardData" key is used, so only
                    // the storage format in the Bundle changes.
                    __result.putSerializable("wizardData", Serializable.class.cast(wizardData));
                } else {
                    // Reached only when the type implements neither interface, and it fails when
                    // getArguments is called at navigation time, not when the direction is built.
                    throw new UnsupportedOperationException(PortForwardingWizardData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public PortForwardingWizardData getWizardData() {
            // Unchecked cast from the raw map; returns the same reference that was passed to the
            // factory.
            return (PortForwardingWizardData) arguments.get("wizardData");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // getClass is compared rather than instanceof, so instances of two different direction
            // classes never match, even with equal data.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionTypeSelectionScreenToCreateRule that = (ActionTypeSelectionScreenToCreateRule) object;
            // Both sides hold the key after construction, so this check only separates maps that
            // were never filled.
            if (arguments.containsKey("wizardData") != that.arguments.containsKey("wizardData")) {
                return false;
            }
            // Null-safe comparison: two nulls match, one null does not, and otherwise
            // PortForwardingWizardData.equals decides.
            if (getWizardData() != null ? !getWizardData().equals(that.getWizardData()) : that.getWizardData() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Worked example: with data hash h and action id a, the result is 31 * (31 * 1 + h) +
            // a, that is 961 + 31h + a in wrapping int arithmetic; null data gives 961 + a.
            // Objects equal under equals use the same two inputs, so their hashes match.
            result = 31 * result + (getWizardData() != null ? getWizardData().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the action id as a raw number and the data through its own toString.
            return "ActionTypeSelectionScreenToCreateRule(actionId=" + getActionId() + "){"
                    + "wizardData=" + getWizardData()
                    + "}";
        }
    }

    /**
     * Same structure and rules as ActionTypeSelectionScreenToCreateRule, with a different action
     * id, so the two never compare equal even when they carry the same wizard data.
     */
    public static class ActionTypeSelectionScreenToLocalPortForDynamicRule implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionTypeSelectionScreenToLocalPortForDynamicRule(PortForwardingWizardData wizardData) {
            // Null check on the only constructor path, so the stored entry is always present and
            // non-null.
            if (wizardData == null) {
                throw new IllegalArgumentException("Argument \"wizardData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("wizardData", wizardData);
        }

        @Override
        public int getActionId() {
            // This id alone separates this action from the other three in equals, hashCode and
            // navigation.
            return R.id.action_typeSelectionScreen_to_localPortForDynamicRule;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("wizardData")) {
                PortForwardingWizardData wizardData = (PortForwardingWizardData) arguments.get("wizardData");
                // Parcelable or null takes this path; Serializable is the fallback, and a type
                // that is neither throws when the Bundle is built.
                if (Parcelable.class.isAssignableFrom(PortForwardingWizardData.class) || wizardData == null) {
                    __result.putParcelable("wizardData", Parcelable.class.cast(wizardData));
                } else if (Serializable.class.isAssignableFrom(PortForwardingWizardData.class)) {
                    __result.putSerializable("wizardData", Serializable.class.cast(wizardData));
                } else {
                    throw new UnsupportedOperationException(PortForwardingWizardData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public PortForwardingWizardData getWizardData() {
            return (PortForwardingWizardData) arguments.get("wizardData");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionTypeSelectionScreenToLocalPortForDynamicRule that = (ActionTypeSelectionScreenToLocalPortForDynamicRule) object;
            if (arguments.containsKey("wizardData") != that.arguments.containsKey("wizardData")) {
                return false;
            }
            if (getWizardData() != null ? !getWizardData().equals(that.getWizardData()) : that.getWizardData() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getWizardData() != null ? getWizardData().hashCode() : 0);
            // Same formula as the other classes; with equal data, only the differing action id
            // changes the hash between classes.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionTypeSelectionScreenToLocalPortForDynamicRule(actionId=" + getActionId() + "){"
                    + "wizardData=" + getWizardData()
                    + "}";
        }
    }

    /**
     * Carries the wizard data to the remote host step; the behaviour matches the other direction
     * classes except for its action id.
     */
    public static class ActionTypeSelectionScreenToRemoteHostForRemoteRule implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionTypeSelectionScreenToRemoteHostForRemoteRule(PortForwardingWizardData wizardData) {
            if (wizardData == null) {
                throw new IllegalArgumentException("Argument \"wizardData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("wizardData", wizardData);
        }

        @Override
        public int getActionId() {
            // Constant per class, so equal wizard data in two instances of this class always gives
            // equal objects.
            return R.id.action_typeSelectionScreen_to_remoteHostForRemoteRule;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("wizardData")) {
                PortForwardingWizardData wizardData = (PortForwardingWizardData) arguments.get("wizardData");
                // The choice is made from the declared class, so it is the same for every call on
                // every instance.
                if (Parcelable.class.isAssignableFrom(PortForwardingWizardData.class) || wizardData == null) {
                    __result.putParcelable("wizardData", Parcelable.class.cast(wizardData));
                } else if (Serializable.class.isAssignableFrom(PortForwardingWizardData.class)) {
                    __result.putSerializable("wizardData", Serializable.class.cast(wizardData));
                } else {
                    throw new UnsupportedOperationException(PortForwardingWizardData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public PortForwardingWizardData getWizardData() {
            return (PortForwardingWizardData) arguments.get("wizardData");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // Safe cast because the getClass check above already required the exact same class.
            ActionTypeSelectionScreenToRemoteHostForRemoteRule that = (ActionTypeSelectionScreenToRemoteHostForRemoteRule) object;
            if (arguments.containsKey("wizardData") != that.arguments.containsKey("wizardData")) {
                return false;
            }
            if (getWizardData() != null ? !getWizardData().equals(that.getWizardData()) : that.getWizardData() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getWizardData() != null ? getWizardData().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionTypeSelectionScreenToRemoteHostForRemoteRule(actionId=" + getActionId() + "){"
                    + "wizardData=" + getWizardData()
                    + "}";
        }
    }

    /**
     * Carries the wizard data to the port and address step; structure and rules match the other
     * three classes.
     */
    public static class ActionTypeSelectionScreenToPortAndAddressForLocalRule implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionTypeSelectionScreenToPortAndAddressForLocalRule(PortForwardingWizardData wizardData) {
            if (wizardData == null) {
                throw new IllegalArgumentException("Argument \"wizardData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("wizardData", wizardData);
        }

        @Override
        public int getActionId() {
            // Unique among the four action ids in this file, which keeps these directions distinct
            // from the others.
            return R.id.action_typeSelectionScreen_to_portAndAddressForLocalRule;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("wizardData")) {
                PortForwardingWizardData wizardData = (PortForwardingWizardData) arguments.get("wizardData");
                // A null value would also go into the Bundle here as a null Parcelable; the
                // constructor prevents that for this class.
                if (Parcelable.class.isAssignableFrom(PortForwardingWizardData.class) || wizardData == null) {
                    __result.putParcelable("wizardData", Parcelable.class.cast(wizardData));
                } else if (Serializable.class.isAssignableFrom(PortForwardingWizardData.class)) {
                    __result.putSerializable("wizardData", Serializable.class.cast(wizardData));
                } else {
                    throw new UnsupportedOperationException(PortForwardingWizardData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public PortForwardingWizardData getWizardData() {
            return (PortForwardingWizardData) arguments.get("wizardData");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionTypeSelectionScreenToPortAndAddressForLocalRule that = (ActionTypeSelectionScreenToPortAndAddressForLocalRule) object;
            if (arguments.containsKey("wizardData") != that.arguments.containsKey("wizardData")) {
                return false;
            }
            if (getWizardData() != null ? !getWizardData().equals(that.getWizardData()) : that.getWizardData() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getWizardData() != null ? getWizardData().hashCode() : 0);
            // Adds the action id last, so the hash changes even when two directions share the same
            // wizard data.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Class name and action id come first, so log lines tell the four direction types
            // apart.
            return "ActionTypeSelectionScreenToPortAndAddressForLocalRule(actionId=" + getActionId() + "){"
                    + "wizardData=" + getWizardData()
                    + "}";
        }
    }
}
