// Stand-in for the support library's ActionBarDrawerToggle: the toolbar's navigation button
// opens or closes the drawer, and its content description follows the drawer's state.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {

    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;
    private final int openDrawerContentDescRes;
    private final int closeDrawerContentDescRes;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
            int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.openDrawerContentDescRes = openDrawerContentDescRes;
        this.closeDrawerContentDescRes = closeDrawerContentDescRes;
        if (toolbar != null) {
            // A fixed framework icon replaces the library's hamburger-arrow drawable, which the
            // library also animates as the drawer slides.
            toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle();
                }
            });
        }
    }

    private void toggle() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    private void setContentDescription(int resId) {
        if (toolbar != null) {
            toolbar.setNavigationContentDescription(resId);
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // The button now closes the drawer.
        setContentDescription(closeDrawerContentDescRes);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // The button now opens the drawer.
        setContentDescription(openDrawerContentDescRes);
    }

    /**
     * Only the description is synced here; the library's version also sets the indicator icon and
     * arrow position.
     */
    public void syncState() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            setContentDescription(closeDrawerContentDescRes);
        } else {
            setContentDescription(openDrawerContentDescRes);
        }
    }
}
