/*
 * Runs as one Robolectric test that starts a screen and reports what it shows. The test stores the
 * two local servers' URLs in the app preferences, builds the activity named by a system property,
 * and idles the main looper. If that screen started another activity at once, it builds that one
 * instead. The decor view is then printed depth first by a recursive helper and drawn into a PNG.
 */
package com.server.auditor.ssh.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.server.auditor.ssh.client.app.AppContainer;
import com.server.auditor.ssh.client.navigation.NavigationRouterActivity;

import backend.BackendServer;
import s3.S3Server;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the program under Robolectric, its host: the launcher through the real Application, or
 * the activity (-Dscreen=FQCN) and intent action (-Daction=...) given, with the backend stand-in
 * and the S3 stand-in (account AKIDEXAMPLE / secret) running on 127.0.0.1 and the app pointed at them; prints the visible view tree
 * and writes a PNG (-Dpng=FILE, default target/screen.png). Its name keeps Surefire's patterns off it:
 *   mvn -q test -Dtest=Start [-Dscreen=...] [-Daction=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * Lets the class also run as a plain program: JUnit runs the test, each failure's trace goes
     * to standard error, and the exit code is 0 only on success.
     */
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(Start.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        BackendServer backend = new BackendServer();
        // commit returns after the value is written, so the URL is in place before any activity is
        // built below.
        AppContainer.getInstance().getAppPreferences().edit()
                .putString(AppContainer.API_BASE_URL_KEY, backend.getUrl()).commit();
        S3Server s3 = new S3Server();
        s3.addAccount("AKIDEXAMPLE", "secret", "photos", "backups");
        AppContainer.getInstance().getAppPreferences().edit()
                .putString(AppContainer.S3_ENDPOINT_KEY, s3.getUrl()).commit();
        String name = System.getProperty("screen", NavigationRouterActivity.class.getName());
        // A name that is not an Activity fails here with ClassCastException, and an unknown name
        // fails with ClassNotFoundException.
        Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        String action = System.getProperty("action");
        if (action != null && !action.isEmpty()) {
            intent.setAction(action);
        }
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Idling the main looper runs the work the activity posted while starting, so its views
        // and any activity it started are in place.
        shadowOf(Looper.getMainLooper()).idle();
        // what the screen opened at once (the welcome flow when no account is signed in) is shown instead
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Only one such hop is followed; an activity started by the replacement screen is not
        // shown.
        if (next != null && next.getComponent() != null) {
            name = next.getComponent().getClassName();
            activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + name + (action != null ? " action=" + action : "")
                + " (" + root.getWidth() + "x" + root.getHeight() + ")");
        print(root, 0);

        // createBitmap throws when the width or height is 0, so a decor view that was never laid
        // out ends the run here.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File f = new File(System.getProperty("png", "target/screen.png"));
        // getAbsoluteFile comes first so that a bare file name still has a parent directory to
        // create.
        f.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== screenshot " + f.getAbsolutePath());
        backend.close();
        s3.close();
    }

    private static void print(View v, int depth) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (v.getId() != View.NO_ID) {
            // A resource lookup that fails leaves the id empty instead of ending the dump.
            try { id = "#" + v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException ignored) { }
        }
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(v.getClass().getSimpleName()).append(id);
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            line.append(" \"").append(t.getText()).append('"');
            // The hint is added only when the text is empty, so a filled field prints its text
            // alone.
            if (t.getText().length() == 0 && t.getHint() != null) line.append(" hint=\"").append(t.getHint()).append('"');
        }
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), depth + 1);
        }
    }
}
