package com.server.auditor.ssh.client.navigation.portforwardingwizard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/** The screen's argument: the wizard data gathered so far, under "wizardData". */
public class RemoteHostForRemoteRuleArgs implements NavArgs {

    private final PortForwardingWizardData wizardData;

    private RemoteHostForRemoteRuleArgs(PortForwardingWizardData wizardData) {
        this.wizardData = wizardData;
    }

    @NonNull
    public static RemoteHostForRemoteRuleArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(RemoteHostForRemoteRuleArgs.class.getClassLoader());
        PortForwardingWizardData wizardData = bundle.getParcelable("wizardData");
        if (wizardData == null) {
            throw new IllegalArgumentException("Argument \"wizardData\" is marked as non-null but was passed a null value.");
        }
        return new RemoteHostForRemoteRuleArgs(wizardData);
    }

    @NonNull
    public PortForwardingWizardData getWizardData() {
        return wizardData;
    }
}
