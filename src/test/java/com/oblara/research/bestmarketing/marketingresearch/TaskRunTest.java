/*
 * Drives FullScreenActivity for task "1" with a 10-second impression time and checks what the fake
 * server records. The main looper is advanced by hand, so the countdown only moves when idle is
 * called. Impressions, clicks and balance are read back from the server's copy of the MOBILE user.
 */
package com.oblara.research.bestmarketing.marketingresearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblara.research.bestmarketing.marketingresearch.Activity.FullScreenActivity;
import com.oblara.research.bestmarketing.marketingresearch.Activity.TaskDetailActivity;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;

public class TaskRunTest extends AppTestBase {

    /**
     * flagBack is static, so it is reset before each test; otherwise a finish in an earlier test
     * could satisfy the countdown test's flagBack check.
     */
    @Before
    public void loginWithImpressionTime() throws Exception {
        login();
        new Preferences(app).setPRE_ImapressionSecound("10");
        TaskDetailActivity.flagBack = false;
    }

    private FullScreenActivity run() {
        return start(FullScreenActivity.class, new Intent().putExtra("task", "1"));
    }

    private void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void theCountdownCreditsAnImpressionAndCloses() throws Exception {
        FullScreenActivity screen = run();
        // With 10 seconds set, 4 seconds of idling leaves 6 on the timer. Seven more makes 11,
        // past the end, so by then the screen is finishing.
        idle(4);
        assertEquals("6", ((TextView) screen.findViewById(R.id.tvTimer)).getText().toString());
        assertTrue(!screen.isFinishing());
        idle(7);
        assertTrue(screen.isFinishing());
        assertTrue(TaskDetailActivity.flagBack);
        waitFor(() -> server.user(MOBILE).getInt("impressions") == 1);
        assertEquals("50.50", server.user(MOBILE).getString("balance"));
        assertEquals(0, server.user(MOBILE).getInt("clicks"));
    }

    @Test
    public void anAdTapBeforeTheRunCreditsAClick() throws Exception {
        FullScreenActivity first = run();
        assertTrue(((LinearLayout) first.findViewById(R.id.linear_banner)).getChildAt(0).performClick());
        first.onBackPressed();
        run();
        waitFor(() -> server.user(MOBILE).getInt("clicks") == 1);
        assertEquals("51.00", server.user(MOBILE).getString("balance"));
    }

    @Test
    public void backOrUpCancelsTheCountdown() throws Exception {
        FullScreenActivity back = run();
        back.onBackPressed();
        assertTrue(back.isFinishing());
        FullScreenActivity up = run();
        assertTrue(shadowOf(up).clickMenuItem(android.R.id.home));
        assertTrue(up.isFinishing());
        // Fifteen seconds is longer than the 10-second countdown, so a timer still running after
        // back or up would have credited an impression by now.
        idle(15);
        assertEquals(0, server.user(MOBILE).getInt("impressions"));
    }
}
