/*
 * Drives the earnings screen opened from MainActivity's menu. One test waits for the balance, then
 * reads the total, used and remaining amounts. The other leaves for help and support while the
 * earnings loading dialog is still up, and expects that dialog to close.
 */
package com.oblara.research.bestmarketing.marketingresearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.widget.TextView;

import com.oblara.research.bestmarketing.marketingresearch.Activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class EarningTest extends AppTestBase {

    @Test
    public void showsTotalUsedAndRemain() throws Exception {
        login();
        MainActivity main = start(MainActivity.class, null);
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_my_earning));
        // The balance view can exist before its final text, so the wait needs both the view and
        // the text ending in 50.00. The other two fields are read only after this wait.
        waitFor(() -> main.findViewById(R.id.tvBalance) != null
                && ((TextView) main.findViewById(R.id.tvBalance)).getText().toString().endsWith("50.00"));
        String rs = main.getString(R.string.rs);
        assertEquals("Total : " + rs + " 50.00", ((TextView) main.findViewById(R.id.tvEarning)).getText().toString());
        assertEquals("Used : " + rs + " 0", ((TextView) main.findViewById(R.id.tvTransfer)).getText().toString());
        assertEquals("Remain : " + rs + " 50.00", ((TextView) main.findViewById(R.id.tvBalance)).getText().toString());
    }

    @Test
    public void leavingBeforeTheReportArrivesIsSafe() throws Exception {
        login();
        MainActivity main = start(MainActivity.class, null);
        FragmentManager fragments = main.getFragmentManager();
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_my_earning));
        // Runs the pending fragment transaction at once so the earnings screen and its progress
        // dialog exist before getLatestDialog is read.
        fragments.executePendingTransactions();
        final ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_help_and_support));
        fragments.executePendingTransactions();
        // Passes only once the dialog captured before switching screens stops showing.
        waitFor(() -> !loading.isShowing());
    }
}
