/*
 * Lists the compiled classes in the build's binding package directory, loads each one whose file
 * ends in Binding.class, and reflectively calls its static inflate(LayoutInflater, ViewGroup,
 * boolean) with an inflater themed by AppTheme. Each inflation error is collected with its class
 * name instead of stopping the loop. The test then asserts that no errors occurred and that more
 * than twenty bindings were inflated.
 */
package com.server.auditor.ssh.client.binding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.server.auditor.ssh.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Every binding's layout holds the views the binding requires: inflating it does not throw. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The path is relative, so when the test runs from another directory, list() returns null
        // and the loop throws.
        File dir = new File("target/classes/com/server/auditor/ssh/client/binding");
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String file : dir.list()) {
            // Nested classes such as FooBinding$1.class fail this suffix test and are skipped.
            if (!file.endsWith("Binding.class")) continue;
            Class<?> binding = Class.forName("com.server.auditor.ssh.client.binding." + file.replace(".class", ""));
            Method inflate;
            try {
                inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            } catch (NoSuchMethodException bindOnly) {
                // Bindings that offer no such inflate method are skipped.
                continue;
            }
            try {
                // The receiver is null because inflate is static, and attachToParent false keeps
                // the inflated view out of the throwaway FrameLayout.
                inflate.invoke(null, inflater, new FrameLayout(inflater.getContext()), false);
                inflated++;
            } catch (InvocationTargetException e) {
                // Reflection wraps the exception thrown during inflation, so its cause is what
                // gets recorded.
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        assertTrue(failures.toString(), failures.isEmpty());
        // Without this lower bound, an empty or wrong directory would let the test pass.
        assertTrue(inflated > 20);
    }
}
