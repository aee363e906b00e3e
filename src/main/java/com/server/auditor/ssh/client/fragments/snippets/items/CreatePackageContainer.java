/*
 * Row model carrying the name typed for a new package, with equality and hash based on that name
 * alone, so two instances with the same name compare equal.
 */
package com.server.auditor.ssh.client.fragments.snippets.items;

import kotlin.jvm.internal.Intrinsics;

public final class CreatePackageContainer extends Container {
    private final String packageName;

    public CreatePackageContainer(String packageName) {
        super(Container.TYPE_CREATE_PACKAGE, null);
        // A null name throws here, so getPackageName and hashCode can rely on a non-null value.
        Intrinsics.checkNotNullParameter(packageName, "packageName");

        this.packageName = packageName;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CreatePackageContainer)) {
            return false;
        } else {
            CreatePackageContainer container = (CreatePackageContainer)other;
            if (!Intrinsics.areEqual(this.packageName, container.packageName)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        return this.packageName.hashCode();
    }

    public String toString() {
        return "CreatePackageContainer(packageName=" + this.packageName + ')';
    }
}
