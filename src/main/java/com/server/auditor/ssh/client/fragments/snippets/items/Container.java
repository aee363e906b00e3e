/*
 * Base for the rows of a package picker, each holding an int type fixed at construction; the three
 * named constants cover create-package, package and tag rows. Subclasses reach the private
 * constructor through the public overload, whose marker argument is ignored.
 */
package com.server.auditor.ssh.client.fragments.snippets.items;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Container {
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    public static final int TYPE_CREATE_PACKAGE = 1;
    public static final int TYPE_PACKAGE = 2;
    public static final int TYPE_TAG = 3;
    private final int type;

    private Container(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion( DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public Container( int type, DefaultConstructorMarker $constructor_marker) {
        this(type);
    }
}
