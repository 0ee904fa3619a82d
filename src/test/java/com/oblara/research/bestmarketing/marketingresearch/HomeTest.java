/*
 * Tests NotificationFragment, which these tests start and treat as an activity. After login it
 * lists three notifications from the server, and cvStart opens MainActivity. Without login, or
 * with no network, it shows the empty state with an alert or a toast. Back must be pressed twice
 * within two seconds to leave.
 */
package com.oblara.research.bestmarketing.marketingresearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.oblara.research.bestmarketing.marketingresearch.Activity.MainActivity;
import com.oblara.research.bestmarketing.marketingresearch.Fragment.NotificationFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

public class HomeTest extends AppTestBase {

    /**
     * The empty state requires the no-data layout to be visible and the list to be gone, not
     * merely empty.
     */
    private void assertEmptyState(NotificationFragment home) {
        assertEquals(View.VISIBLE, home.findViewById(R.id.linearNoData).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.recyclerview).getVisibility());
    }

    @Test
    public void listsTheNotificationsAndStartOpensTheTasks() throws Exception {
        login();
        NotificationFragment home = start(NotificationFragment.class, null);
        final RecyclerView list = home.findViewById(R.id.recyclerview);
        // Waits until an adapter is attached to the list before counting its items.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getItemCount());
        List<String> texts = shownTexts(list);
        assertTrue(texts.contains("Welcome! Finish a task every day to earn."));
        assertTrue(texts.contains("Transfers are paid within two days."));
        click(home, R.id.cvStart);
        assertOpened(MainActivity.class, nextActivity(home));
    }

    @Test
    public void refusalShowsTheEmptyStateAndTheMessage() throws Exception {
        NotificationFragment home = start(NotificationFragment.class, null);
        // Without login() the server refuses the request, and its message is shown in an alert.
        assertEquals("Unauthorized, please login again", waitForAlert());
        assertEmptyState(home);
    }

    @Test
    public void offlineShowsTheEmptyState() {
        // A null active network puts the app offline. The empty state and toast are checked right
        // after start, with no wait.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEmptyState(start(NotificationFragment.class, null));
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        NotificationFragment home = start(NotificationFragment.class, null);
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // 1500 ms of main looper time is inside the two-second window, so the second back finishes
        // the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void backAfterTwoSecondsStays() {
        NotificationFragment home = start(NotificationFragment.class, null);
        home.onBackPressed();
        // 2500 ms passes the two-second window, so the second back does not finish the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        home.onBackPressed();
        assertFalse(home.isFinishing());
    }
}
