/*
 * Covers the transfer screen reached from MainActivity's menu: sending a request, the checks that
 * refuse one, and the history tab with its status colours, inserted ad rows and pull-to-refresh.
 * Each test starts from openTransfer, and request fills the form and submits it. Results are
 * checked both on screen and in the fake server's record of the MOBILE user.
 */
package com.oblara.research.bestmarketing.marketingresearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.oblara.research.bestmarketing.marketingresearch.Activity.MainActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

public class TransferTest extends AppTestBase {
    private MainActivity main;

    /**
     * Waits until the submit image exists, so request never clicks a view that is not there yet.
     */
    @Before
    public void openTransfer() throws Exception {
        login();
        main = start(MainActivity.class, null);
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_transfer));
        waitFor(() -> main.findViewById(R.id.imgSubmit) != null);
    }

    private void request(String amount) {
        type(main, R.id.edMobile, MOBILE);
        type(main, R.id.edAmount, amount);
        click(main, R.id.imgSubmit);
    }

    /**
     * The tab is found by its visible text "History" inside the tabs view, and the first match is
     * tapped; the test then waits for the history list by its id.
     */
    private ListView openHistory() throws Exception {
        ArrayList<View> tabs = new ArrayList<>();
        main.findViewById(R.id.tabs).findViewsWithText(tabs, "History", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(tabs.get(0).performClick());
        waitFor(() -> main.findViewById(R.id.lvData) != null);
        return main.findViewById(R.id.lvData);
    }

    /**
     * Sends one gesture that shares a single down time: down at y 100, a move to y 400, then up.
     * This 300-pixel pull must exceed the SwipeRefreshLayout stub's threshold, twice the scaled
     * touch slop, for a refresh to start.
     */
    private static void pullDown(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    @Test
    public void aRequestIsStoredPendingAndClearsTheForm() throws Exception {
        request("20");
        assertEquals("Transfer request sent", waitForAlert());
        assertEquals("", ((EditText) main.findViewById(R.id.edAmount)).getText().toString());
        assertEquals("", ((EditText) main.findViewById(R.id.edMobile)).getText().toString());
        JSONArray transfers = server.user(MOBILE).getJSONArray("transfers");
        assertEquals(1, transfers.length());
        assertEquals("20", transfers.getJSONObject(0).getString("amount"));
        assertEquals(MOBILE, transfers.getJSONObject(0).getString("mobile_no"));
        // Status "0" marks a stored request as pending, and the balance already reads 30.00 while
        // it is pending.
        assertEquals("0", transfers.getJSONObject(0).getString("status"));
        assertEquals("30.00", server.user(MOBILE).getString("balance"));
    }

    @Test
    public void anEmptyAmountIsRefusedWithoutARequest() {
        // A blank amount must only set a field error; comparing the shown-dialog count before and
        // after proves that no alert appeared.
        int dialogs = ShadowDialog.getShownDialogs().size();
        request(" ");
        assertEquals("Required Amount", ((EditText) main.findViewById(R.id.edAmount)).getError());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aRefusalKeepsTheForm() throws Exception {
        request("500");
        assertEquals("Insufficient balance", waitForAlert());
        request("abc");
        assertEquals("Please enter a valid amount", waitForAlert());
        // After two refusals, the typed text is still in the form and the server has stored no
        // transfer.
        assertEquals("abc", ((EditText) main.findViewById(R.id.edAmount)).getText().toString());
        assertEquals(0, server.user(MOBILE).getJSONArray("transfers").length());
    }

    @Test
    public void historyPutsAnAdAfterEveryThreeAndColoursTheStatus() throws Exception {
        for (String amount : new String[]{"1", "2", "3", "4"}) {
            request(amount);
            waitForAlert();
        }
        // Transfers are stored in request order, so index 3 is the amount-4 one. The history shows
        // that one first, which means it lists newest first.
        server.completeTransfer(MOBILE, 3);
        ListView list = openHistory();
        // Four transfers plus one ad row after the first three make five rows: transfers at 0, 1,
        // 2 and 4, and the ad at 3.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
        shownTexts(list);
        View completed = list.getAdapter().getView(0, null, list);
        TextView status = completed.findViewById(R.id.tvStatus);
        assertEquals("Completed", status.getText().toString());
        assertEquals(main.getColor(R.color.colorGreen), status.getCurrentTextColor());
        assertEquals(main.getString(R.string.rs) + " 4", ((TextView) completed.findViewById(R.id.tvAmount)).getText().toString());
        TextView pending = list.getAdapter().getView(1, null, list).findViewById(R.id.tvStatus);
        assertEquals("Still Pending", pending.getText().toString());
        assertEquals(main.getColor(R.color.colorYellow), pending.getCurrentTextColor());
        // In the ad row, the transfer layout is hidden and the native slot holds the stub AdView,
        // whose text is "Ad".
        View ad = list.getAdapter().getView(3, null, list);
        assertEquals(View.GONE, ad.findViewById(R.id.llMain).getVisibility());
        assertEquals("Ad", ((TextView) ((LinearLayout) ad.findViewById(R.id.linearNative)).getChildAt(0)).getText());
    }

    @Test
    public void historyShowsTheEmptyStateThenAPullReloads() throws Exception {
        ListView list = openHistory();
        assertEquals("No transfer requests yet", waitForAlert());
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearNoData).getVisibility());

        request("5");
        waitForAlert();
        pullDown(main.findViewById(R.id.swiperefreshLayout));
        // Runs the work posted to the main looper over the next 1.5 seconds, before waiting for
        // the reloaded list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals(View.GONE, main.findViewById(R.id.linearNoData).getVisibility());
    }
}
