package com.server.auditor.ssh.client.app;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

/** The Application: keeps the app context for the code that reads it statically. */
public class TermiusApplication extends Application {

    private static Context termiusAppContext;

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
}
