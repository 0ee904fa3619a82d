/*
 * Shows one fragment at a time in R.id.container under the bound toolbar. On a fresh start it
 * shows the task detail screen when the launching intent carries a "task" string, and the task
 * list otherwise. Menu items then replace the shown fragment with the earnings, transfer or help
 * screen. Every switch goes through showFragment, so fragments never stack and Back leaves the
 * activity instead of returning to the previous screen.
 */
package com.oblara.research.bestmarketing.marketingresearch.Activity;

import android.app.Fragment;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.oblara.research.bestmarketing.marketingresearch.Fragment.HelpAndSupportFragment;
import com.oblara.research.bestmarketing.marketingresearch.Fragment.MyEarningFragment;
import com.oblara.research.bestmarketing.marketingresearch.Fragment.PaytmFragment;
import com.oblara.research.bestmarketing.marketingresearch.Fragment.TaskFragment;
import com.oblara.research.bestmarketing.marketingresearch.R;
import com.oblara.research.bestmarketing.marketingresearch.databinding.MainActivityBinding;

/**
 * Hosts the fragment screens under its toolbar: the task list, or the task detail when started
 * with the "task" extra; the options menu switches to My earning, Transfer and Help and support.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Set in onCreate before anything reads it; toolbar and container come from the main_activity
     * layout.
     */
    MainActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.main_activity);
        setSupportActionBar(binding.toolbar);
        // Skipped on recreation, since the fragment manager restores the fragment that was showing
        // and adding one again would replace it.
        if (savedInstanceState == null) {
            if (getIntent().hasExtra("task")) {
                // TaskDetailActivity is passed to showFragment, so it is a Fragment here; the task
                // string is written straight into its field before the transaction.
                TaskDetailActivity detail = new TaskDetailActivity();
                detail.task = getIntent().getStringExtra("task");
                showFragment(detail);
            } else {
                showFragment(new TaskFragment());
            }
        }
    }

    /**
     * replace removes whatever fragment is in the container, and with no back stack entry the old
     * screen is gone for good.
     */
    private void showFragment(Fragment fragment) {
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_my_earning:
                showFragment(new MyEarningFragment());
                return true;
            case R.id.action_transfer:
                showFragment(new PaytmFragment());
                return true;
            case R.id.action_help_and_support:
                showFragment(new HelpAndSupportFragment());
                return true;
        }
        // Ids not handled above go to the superclass, which returns false unless it handles them.
        return super.onOptionsItemSelected(item);
    }
}
