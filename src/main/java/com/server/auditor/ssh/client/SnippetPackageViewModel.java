package com.server.auditor.ssh.client;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/** The package editor's arguments: the local id of the package to edit, or -1 for a new one. */
public class SnippetPackageViewModel implements NavArgs {

    public static final String PACKAGE_ARGUMENT = "packageArgument";

    private final long packageArgument;

    private SnippetPackageViewModel(long packageArgument) {
        this.packageArgument = packageArgument;
    }

    @NonNull
    public static SnippetPackageViewModel fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(SnippetPackageViewModel.class.getClassLoader());
        return new SnippetPackageViewModel(bundle.getLong(PACKAGE_ARGUMENT, -1L));
    }

    public long getPackageArgument() {
        return packageArgument;
    }
}
