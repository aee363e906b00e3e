/*
 * Gives the argument-free navigation action from the port forwarding rule creation screen to the
 * intermediate host selector.
 */
package com.server.auditor.ssh.client.navigation;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

public class PortForwardingCreateRuleDirections {

    @NonNull
    public static NavDirections actionCreateRuleToIntermediateHostSelector() {
        return new ActionOnlyNavDirections(R.id.action_createRule_to_intermediateHostSelector);
    }
}
