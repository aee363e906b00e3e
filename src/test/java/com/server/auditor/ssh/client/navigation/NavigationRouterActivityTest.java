package com.server.auditor.ssh.client.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ViewIds;
import com.server.auditor.ssh.client.app.AppContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationRouterActivityTest {

    @Test
    public void launcherShowsTheDrawerThroughTheApplication() {
        NavigationRouterActivity activity = Robolectric.buildActivity(NavigationRouterActivity.class).setup().get();

        assertNotNull(AppContainer.getInstance());
        assertEquals(ViewIds.drawer_layout, R.id.drawer_layout);
        DrawerLayout drawer = activity.findViewById(ViewIds.drawer_layout);
        assertTrue(drawer.findViewById(ViewIds.nav_view) instanceof NavigationView);
        assertNotNull(activity.getSupportActionBar());
    }
}
