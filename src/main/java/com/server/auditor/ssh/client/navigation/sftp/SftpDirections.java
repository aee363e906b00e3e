/*
 * Builds the navigation actions that leave the connections list: new host, S3 chooser and local
 * storage selector carry no arguments, while edit host carries one Connection. The Connection is
 * stored under the key "connection_bundle" and copied into a new Bundle when getArguments is
 * called. Equality and hash of the edit action depend on that Connection and the fixed action id.
 */
package com.server.auditor.ssh.client.navigation.sftp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.connections.Connection;

import java.io.Serializable;
import java.util.HashMap;

public class SftpDirections {

    public static NavDirections actionConnectionsListToNewHostFragment() {
        // ActionOnlyNavDirections carries just the action id, so the destination receives no
        // arguments.
        return new ActionOnlyNavDirections(R.id.action_connections_list_to_new_host_fragment);
    }

    public static ActionConnectionsListToEditHostFragment actionConnectionsListToEditHostFragment(Connection connectionBundle) {
        // A null connection is rejected in the private constructor with IllegalArgumentException.
        return new ActionConnectionsListToEditHostFragment(connectionBundle);
    }

    public static NavDirections actionConnectionsListToS3ChooserScreen() {
        return new ActionOnlyNavDirections(R.id.action_connections_list_to_s3_chooser_screen);
    }

    public static NavDirections actionConnectionsListToLocalStorageSelector() {
        return new ActionOnlyNavDirections(R.id.action_connections_list_to_local_storage_selector);
    }

    /**
     * Value object for the edit-host action; it holds one non-null Connection under a fixed key.
     */
    public static class ActionConnectionsListToEditHostFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * The error message names the argument by its key "connection_bundle" rather than by the
         * Java parameter name.
         */
        private ActionConnectionsListToEditHostFragment(Connection connectionBundle) {
            if (connectionBundle == null) {
                throw new IllegalArgumentException("Argument \"connection_bundle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("connection_bundle", connectionBundle);
        }

        @Override
        public int getActionId() {
            return R.id.action_connections_list_to_edit_host_fragment;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("connection_bundle")) {
                Connection connectionBundle = (Connection) arguments.get("connection_bundle");
                // Chosen from the declared Connection class, not the instance; a Connection that
                // is neither Parcelable nor Serializable fails here at navigation time.
                if (Parcelable.class.isAssignableFrom(Connection.class) || connectionBundle == null) {
                    __result.putParcelable("connection_bundle", Parcelable.class.cast(connectionBundle));
                } else if (Serializable.class.isAssignableFrom(Connection.class)) {
                    __result.putSerializable("connection_bundle", Serializable.class.cast(connectionBundle));
                } else {
                    throw new UnsupportedOperationException(Connection.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public Connection getConnection() {
            // Reads the "connection_bundle" entry; the getter name differs from the key, so a
            // renamed key must change here, in the constructor and in getArguments together.
            return (Connection) arguments.get("connection_bundle");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionConnectionsListToEditHostFragment that = (ActionConnectionsListToEditHostFragment) object;
            if (arguments.containsKey("connection_bundle") != that.arguments.containsKey("connection_bundle")) {
                return false;
            }
            // Null-safe: equal only when both Connections are null or Connection.equals accepts
            // them.
            if (getConnection() != null ? !getConnection().equals(that.getConnection()) : that.getConnection() != null) {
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
            // Worked example: a Connection hash c and action id a give 961 + 31c + a, which may
            // wrap in int arithmetic.
            result = 31 * result + (getConnection() != null ? getConnection().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The label printed is connectionBundle, not the map key or the getter name.
            return "ActionConnectionsListToEditHostFragment(actionId=" + getActionId() + "){"
                    + "connectionBundle=" + getConnection()
                    + "}";
        }
    }
}
