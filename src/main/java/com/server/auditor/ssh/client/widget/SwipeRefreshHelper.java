package com.server.auditor.ssh.client.widget;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.server.auditor.ssh.client.R;

public final class SwipeRefreshHelper {

    private SwipeRefreshHelper() {
    }

    /** Gives the pull-to-refresh spinner the app's accent colour. */
    public static void setup(SwipeRefreshLayout layout) {
        layout.setColorSchemeResources(R.color.accent);
    }
}
