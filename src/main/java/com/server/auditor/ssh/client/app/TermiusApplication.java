package com.server.auditor.ssh.client.app;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

/** The Application: keeps the app context for the code that reads it statically. */
public class TermiusApplication extends Application {

    private static Context termiusAppContext;
    private static boolean trialExpiredDialogShown;

    @Override
    public void onCreate() {
        super.onCreate();
        termiusAppContext = getApplicationContext();
        AppContainer.init(termiusAppContext);
        AppInstance.init(termiusAppContext);
        // the image views (SimpleDraweeView) need the image pipeline
        Fresco.initialize(this);
    }

    public static Context getTermiusAppContext() {
        return termiusAppContext;
    }

    /** Whether a trial-expired dialog is open now. */
    public static boolean isTrialExpiredDialogShown() {
        return trialExpiredDialogShown;
    }

    public static void setTrialExpiredDialogShown(boolean shown) {
        trialExpiredDialogShown = shown;
    }
}
