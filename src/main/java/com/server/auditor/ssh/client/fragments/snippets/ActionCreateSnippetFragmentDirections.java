package com.server.auditor.ssh.client.fragments.snippets;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

public class ActionCreateSnippetFragmentDirections {

    private ActionCreateSnippetFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionCreateSnippetFragmentToSelectPackage(boolean isPanelTerminal, boolean isNeedSharedPackages) {
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.action_create_snippet_fragment_to_package_selector_fragment;
            }

            @NonNull
            @Override
            public Bundle getArguments() {
                Bundle arguments = new Bundle();
                arguments.putBoolean(PackageSelectorFragment.IS_PANEL_TERMINAL_KEY, isPanelTerminal);
                arguments.putBoolean(PackageSelectorFragment.IS_NEED_SHARED_PACKAGE_KEY, isNeedSharedPackages);
                return arguments;
            }
        };
    }
}
