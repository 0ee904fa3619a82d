/*
 * Checks HomeActivity's navigation drawer. The toolbar toggle opens it, choosing a menu item
 * closes it, btnStart still opens MainActivity, and back closes an open drawer before a second
 * back finishes the activity. The helpers find views by text and by type rather than by id.
 */
package com.oblara.research.bestmarketing.marketingresearch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.oblara.research.bestmarketing.marketingresearch.Activity.HomeActivity;
import com.oblara.research.bestmarketing.marketingresearch.Activity.MainActivity;

import org.junit.Test;

import java.util.ArrayList;

public class HomeActivityTest extends AppTestBase {

    private static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Clicks only the first match. If no view carries the text, get(0) throws and the test
        // fails.
        assertTrue(found.get(0).performClick());
    }

    private static void clickToggle(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The toolbar's first ImageButton child is clicked as the toggle; if there is none,
            // the test fails with "no toggle".
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                assertTrue(toolbar.getChildAt(i).performClick());
                return;
            }
        }
        throw new AssertionError("no toggle");
    }

    @Test
    public void toggleOpensTheDrawerAndAnItemClosesIt() throws Exception {
        HomeActivity home = start(HomeActivity.class, null);
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        clickToggle(home.findViewById(R.id.toolbar));
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        clickText(home.findViewById(R.id.navView), "Transfer");
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // After the drawer has closed, btnStart opens MainActivity.
        click(home, R.id.btnStart);
        assertOpened(MainActivity.class, nextActivity(home));
    }

    @Test
    public void backClosesAnOpenDrawerBeforeLeaving() {
        HomeActivity home = start(HomeActivity.class, null);
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        drawer.openDrawer(GravityCompat.START);
        home.onBackPressed();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The first back only closes the drawer and leaves the activity running; only the second
        // one finishes it.
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
