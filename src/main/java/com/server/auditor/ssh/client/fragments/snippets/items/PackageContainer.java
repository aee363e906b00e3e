/*
 * Row model wrapping one package; equality and hash delegate to the package item, so two
 * containers around equal packages compare equal.
 */
package com.server.auditor.ssh.client.fragments.snippets.items;

import com.server.auditor.ssh.client.models.PackageItem;

import kotlin.jvm.internal.Intrinsics;

public final class PackageContainer extends Container {
    private final PackageItem packageItem;

    public PackageContainer(PackageItem packageItem) {
        super(Container.TYPE_PACKAGE, null);
        // A null package throws here, which lets hashCode and getPackageItem assume a value is
        // present.
        Intrinsics.checkNotNullParameter(packageItem, "packageItem");

        this.packageItem = packageItem;
    }

    public final PackageItem getPackageItem() {
        return this.packageItem;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PackageContainer)) {
            return false;
        } else {
            PackageContainer container = (PackageContainer)other;
            if (!Intrinsics.areEqual(this.packageItem, container.packageItem)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        return this.packageItem.hashCode();
    }

    public String toString() {
        return "PackageContainer(packageItem=" + this.packageItem + ')';
    }
}
