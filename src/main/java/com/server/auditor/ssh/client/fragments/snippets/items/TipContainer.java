/*
 * Row model for a hint line, built with type 0, a value none of the three named type constants
 * use. Equality and hash follow the hint text, and the no-argument constructor supplies default
 * hint text.
 */
package com.server.auditor.ssh.client.fragments.snippets.items;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TipContainer extends Container {
    private final String tipTitle;

    /**
     * Bit 1 of mask swaps in the default text and discards the given title; the no-argument
     * constructor passes mask 1 with a null title, so it always gets the default.
     */
    public TipContainer(String tipTitle, int $mask, DefaultConstructorMarker $constructor_marker) {
        this(
            ($mask & 1) != 0 ? "Create a new package by typing the name" : tipTitle
        );
    }

    public TipContainer(String tipTitle) {
        super(0, null);
        // Throws on a null title, so callers of the one-argument constructor must pass real text.
        Intrinsics.checkNotNullParameter(tipTitle, "tipTitle");

        this.tipTitle = tipTitle;
    }

    public TipContainer() {
        this(null, 1, null);
    }

    public final String getTipTitle() {
        return this.tipTitle;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TipContainer)) {
            return false;
        } else {
            TipContainer container = (TipContainer)other;
            if (!Intrinsics.areEqual(this.tipTitle, container.tipTitle)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        return this.tipTitle.hashCode();
    }

    public String toString() {
        return "TipContainer(tipTitle=" + this.tipTitle + ')';
    }
}
