/*
 * Row model holding a tag title; equality and hash use the title only, so rows with the same title
 * compare equal.
 */
package com.server.auditor.ssh.client.fragments.snippets.items;

import kotlin.jvm.internal.Intrinsics;

public final class TagContainer extends Container {
    private final String tagTitle;

    public TagContainer(String tagTitle) {
        super(Container.TYPE_TAG, null);
        // A null title is rejected with an exception before the field is set, keeping hashCode
        // free of null checks.
        Intrinsics.checkNotNullParameter(tagTitle, "tagTitle");
        this.tagTitle = tagTitle;
    }

    public final String getTagTitle() {
        return this.tagTitle;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TagContainer)) {
            return false;
        } else {
            TagContainer container = (TagContainer)other;
            if (!Intrinsics.areEqual(this.tagTitle, container.tagTitle)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        return this.tagTitle.hashCode();
    }

    public String toString() {
        return "TagContainer(tagTitle=" + this.tagTitle + ')';
    }
}
