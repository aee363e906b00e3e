/*
 * Inflates item_snippet and keeps its icon, header, footer, snippet title and snippet script. The
 * icon is wrapped in the nested IconBinding, which gives it back through getRoot. inflate casts
 * the root to LinearLayout and passes it straight to the constructor.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.server.auditor.ssh.client.R;

/** A shared item's row (layout item_snippet): icon, header and footer, or a snippet's title and script. */
public final class ItemSnippetBinding {

    /** The included icon. */
    public static final class IconBinding {
        /**
         * Holds the view the outer constructor passed in; the class adds no behaviour beyond
         * returning it.
         */
        private final ImageView root;

        /**
         * Package-private, so only code in this package can create it.
         */
        IconBinding(ImageView root) {
            this.root = root;
        }

        @NonNull
        public ImageView getRoot() {
            return root;
        }
    }

    private final LinearLayout rootView;
    public final IconBinding icon;
    public final TextView header;
    public final TextView footer;
    public final TextView snippetTitle;
    public final TextView snippetScript;

    private ItemSnippetBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The icon view found by ID is wrapped rather than stored directly, so callers reach it as
        // icon.getRoot().
        this.icon = new IconBinding(rootView.findViewById(R.id.icon));
        this.header = rootView.findViewById(R.id.header);
        this.footer = rootView.findViewById(R.id.footer);
        this.snippetTitle = rootView.findViewById(R.id.snippet_title);
        this.snippetScript = rootView.findViewById(R.id.snippet_script);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_snippet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemSnippetBinding((LinearLayout) root);
    }
}
