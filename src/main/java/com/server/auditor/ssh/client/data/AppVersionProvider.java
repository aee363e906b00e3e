/*
 * Returns the running app's version string, read through AppUtils with the application context,
 * and throws rather than returning null.
 */
package com.server.auditor.ssh.client.data;

import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class AppVersionProvider {
    public final String getAppVersion() {
        String version = AppUtils.getCurrentAppVersion(TermiusApplication.getTermiusAppContext());
        Intrinsics.checkNotNullExpressionValue(version, "getCurrentAppVersion(Ter\u2026n.getTermiusAppContext())");
        return version;
    }
}
