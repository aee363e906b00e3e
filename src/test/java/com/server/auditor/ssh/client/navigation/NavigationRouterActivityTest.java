/*
 * Robolectric tests of NavigationRouterActivity. Built with no intent, it inflates a drawer that
 * holds a NavigationView, sets an action bar and starts OnboardingActivity. Built with an intent
 * action, it passes that action to PlaceholderActivity and finishes. One test uses reflection to
 * check that each public DrawableResources constant equals the R.drawable field of the same name.
 * Each test builds its own activity, and the AppContainer singleton is the only state they share.
 */
package com.server.auditor.ssh.client.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ViewIds;
import com.server.auditor.ssh.client.app.AppContainer;
import com.server.auditor.ssh.client.onboarding.OnboardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavigationRouterActivityTest {

    @Test
    public void launcherShowsTheDrawerAndOpensTheWelcomeFlowWithNoAccount() {
        NavigationRouterActivity activity = Robolectric.buildActivity(NavigationRouterActivity.class).setup().get();

        assertNotNull(AppContainer.getInstance());
        // ViewIds.drawer_layout must equal the generated R.id value, or the findViewById lookup
        // below would ask for a different id.
        assertEquals(ViewIds.drawer_layout, R.id.drawer_layout);
        DrawerLayout drawer = activity.findViewById(ViewIds.drawer_layout);
        // The lookup runs on the drawer, not the activity, so it also checks that the
        // NavigationView sits inside the DrawerLayout.
        assertTrue(drawer.findViewById(ViewIds.nav_view) instanceof NavigationView);
        assertNotNull(activity.getSupportActionBar());
        // getNextStartedActivity takes the first intent started during setup, and it must name the
        // onboarding screen.
        assertEquals(OnboardingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyDrawableResourcesValueIsItsRDrawableId() throws Exception {
        // getFields returns only public fields, so only public constants are compared. The field
        // name is the assertion message, and getInt(null) reads each static value.
        for (java.lang.reflect.Field field : app.res.drawable.DrawableResources.class.getFields()) {
            // A DrawableResources name with no R.drawable match throws NoSuchFieldException, which
            // the throws clause lets fail the test.
            assertEquals(field.getName(), field.getInt(null), R.drawable.class.getField(field.getName()).getInt(null));
        }
    }

    @Test
    public void anActionOpensItsFlowsPlaceholder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationRouterActivity.class)
                .setAction("backUpAndSyncDevicesScreen");
        NavigationRouterActivity activity = Robolectric.buildActivity(NavigationRouterActivity.class, intent).setup().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaceholderActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("backUpAndSyncDevicesScreen", started.getStringExtra(PlaceholderActivity.EXTRA_DESTINATION));
        // The router hands the action on and then finishes instead of showing its own screen.
        assertTrue(activity.isFinishing());
    }
}
