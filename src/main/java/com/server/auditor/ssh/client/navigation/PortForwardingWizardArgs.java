/*
 * Reads the wizard data Parcelable from a destination's Bundle and fails if it is absent.
 */
package com.server.auditor.ssh.client.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;

/** The screen's argument: the wizard data gathered so far, under "wizardData". */
public class PortForwardingWizardArgs implements NavArgs {

    private final PortForwardingWizardData wizardData;

    private PortForwardingWizardArgs(PortForwardingWizardData wizardData) {
        this.wizardData = wizardData;
    }

    @NonNull
    public static PortForwardingWizardArgs fromBundle(@NonNull Bundle bundle) {
        // The Bundle needs the app's class loader to unparcel PortForwardingWizardData; without
        // it, a Bundle that came through a Parcel can fail to find the class.
        bundle.setClassLoader(PortForwardingWizardArgs.class.getClassLoader());
        PortForwardingWizardData wizardData = bundle.getParcelable("wizardData");
        if (wizardData == null) {
            throw new IllegalArgumentException("Argument \"wizardData\" is marked as non-null but was passed a null value.");
        }
        return new PortForwardingWizardArgs(wizardData);
    }

    @NonNull
    public PortForwardingWizardData getWizardData() {
        return wizardData;
    }
}
