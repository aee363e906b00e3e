/*
 * Gives the navigation action from snippet creation to the package selector. It sets the
 * selector's two flags under the key constants that PackageSelectorFragment itself declares and
 * reads. Because both sides use those same constants, renaming a key cannot split the writer from
 * the reader.
 */
package com.server.auditor.ssh.client.fragments.snippets;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.BundleDirections;

public class ActionCreateSnippetFragmentDirections {

    /**
     * Private, so the class is used only through its static factory.
     */
    private ActionCreateSnippetFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionCreateSnippetFragmentToSelectPackage(boolean isPanelTerminal, boolean isNeedSharedPackages) {
        // PackageSelectorFragment reads these flags through requireArguments(); a missing key
        // reads as false there.
        Bundle arguments = new Bundle();
        arguments.putBoolean(PackageSelectorFragment.IS_PANEL_TERMINAL_KEY, isPanelTerminal);
        arguments.putBoolean(PackageSelectorFragment.IS_NEED_SHARED_PACKAGE_KEY, isNeedSharedPackages);
        return new BundleDirections(R.id.action_create_snippet_fragment_to_package_selector_fragment, arguments);
    }
}
