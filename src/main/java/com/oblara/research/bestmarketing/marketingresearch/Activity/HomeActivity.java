/*
 * Hosts a navigation drawer over the home layout. onCreate binds the layout, uses the toolbar as
 * the action bar when it is present, and ties an ActionBarDrawerToggle to the drawer so the
 * toolbar icon opens and closes it. Opening or closing the drawer hides the soft keyboard if a
 * view has focus. Selecting any menu item only hides the keyboard and closes the drawer, without
 * acting on the item. Back closes an open drawer before it leaves the screen, and onClick opens
 * MainActivity.
 */
package com.oblara.research.bestmarketing.marketingresearch.Activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.oblara.research.bestmarketing.marketingresearch.R;
import com.oblara.research.bestmarketing.marketingresearch.databinding.ActivityHomeBinding;

public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    ActivityHomeBinding binding;
    Menu nav_Menu;
    ActionBarDrawerToggle toggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        // The generated binding fields for toolbar and navView are null-checked, so the action bar
        // and menu setup are skipped when the layout lacks them.
        if (binding.toolbar != null) {
            setSupportActionBar(binding.toolbar);
        }
        toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                View focus = getCurrentFocus();
                if (focus != null) {
                    inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                View focus = getCurrentFocus();
                if (focus != null) {
                    inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
            }
        };
        binding.drawerLayout.setDrawerListener(toggle);
        // Matches the toolbar indicator to the drawer's current open or closed state; without it
        // the icon can show the wrong state after creation.
        toggle.syncState();
        if (binding.navView != null) {
            binding.navView.getHeaderView(0);
            binding.navView.setNavigationItemSelectedListener(this);
            nav_Menu = binding.navView.getMenu();
            // A null tint list leaves the menu icons in their own colours instead of a single
            // tint.
            binding.navView.setItemIconTintList(null);
        }
    }

    public void onClick(View v) {
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // ALWAYS_HIDDEN keeps the keyboard hidden when the window regains focus after the drawer
        // closes.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        binding.drawerLayout.closeDrawers();
        return true;
    }

    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }

    }

}
