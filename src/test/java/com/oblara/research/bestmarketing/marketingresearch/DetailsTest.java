/*
 * Opens the details screen with title "Clicks" and position 1. Checks that it shows that title and
 * the second entry of the details array, closes on up, and shows an interstitial and a banner ad.
 * A banner tap must set the click flag and record one click.
 */
package com.oblara.research.bestmarketing.marketingresearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblara.research.bestmarketing.marketingresearch.Activity.DetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DetailsTest extends AppTestBase {

    private DetailsActivity open() {
        return start(DetailsActivity.class, new Intent().putExtra("TITLE", "Clicks").putExtra("POSITION", 1));
    }

    @Test
    public void showsTheTitleAndTheChosenDetailAndUpCloses() {
        DetailsActivity details = open();
        assertEquals("Clicks", ((TextView) details.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(details.getResources().getStringArray(R.array.details)[1],
                ((TextView) details.findViewById(R.id.tvDetail)).getText().toString());
        // Selecting home must finish the activity.
        shadowOf(details).clickMenuItem(android.R.id.home);
        assertTrue(details.isFinishing());
    }

    @Test
    public void adsShowAndATapCountsTheDaysClick() {
        DetailsActivity details = open();
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertTrue(interstitial.isShowing());
        assertTrue(shownTexts(interstitial.getWindow().getDecorView()).contains("Ad"));
        TextView banner = (TextView) ((LinearLayout) details.findViewById(R.id.llBanner)).getChildAt(0);
        assertEquals("Ad", banner.getText().toString());
        assertTrue(banner.performClick());
        // This check is meaningful because startBackend resets isClick to false before each test.
        assertTrue(Utils.isClick);
        assertEquals(1, new Preferences(details).getPRE_ClickCount());
    }
}
