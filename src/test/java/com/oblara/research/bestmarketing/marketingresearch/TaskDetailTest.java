/*
 * Tests the task detail that MainActivity shows when started with the extra task set to 2. It
 * loads a click report from the server and shows totals and remaining counts, with each remaining
 * count held between 0 and its total. imgGo opens FullScreenActivity for that task, or shows a
 * click-or-download popup while Utils.showPopupClickDownload is set. The banner is left out once
 * the saved click count reaches the maximum. Coming back from the run reloads the report.
 */
package com.oblara.research.bestmarketing.marketingresearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblara.research.bestmarketing.marketingresearch.Activity.FullScreenActivity;
import com.oblara.research.bestmarketing.marketingresearch.Activity.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

public class TaskDetailTest extends AppTestBase {

    private static Intent detail() {
        return new Intent().putExtra("task", "2");
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static void waitForReport(final MainActivity main, final String impRemain) throws Exception {
        // Remaining impressions is the field the tests watch to know that the report has been
        // shown.
        waitFor(() -> text(main, R.id.tvImpRemain).equals(impRemain));
    }

    @Test
    public void loadsTheReportGoesToTheRunAndReloadsOnReturn() throws Exception {
        login();
        // The controller is kept so the test can pause and resume this same MainActivity around
        // the run.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, detail()).setup();
        MainActivity main = controller.get();
        waitForReport(main, "Remain: 10");
        assertEquals("Total: 10", text(main, R.id.tvImp));
        assertEquals("Total: 3", text(main, R.id.tvClick));
        assertEquals("Remain: 3", text(main, R.id.tvClickRemain));
        assertEquals("Total: 2", text(main, R.id.tvDownload));
        assertEquals("Remain: 2", text(main, R.id.tvDownloadRemain));

        click(main, R.id.imgGo);
        Intent run = nextActivity(main);
        assertOpened(FullScreenActivity.class, run);
        assertEquals("2", run.getStringExtra("task"));
        controller.pause();
        FullScreenActivity screen = start(FullScreenActivity.class, run);
        assertEquals("Task 2", screen.getTitle().toString());
        // 11 s of looper time lets the run end by itself. Resuming the paused MainActivity then
        // reloads the report, and remaining impressions fall from 10 to 9.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(screen.isFinishing());
        controller.resume();
        waitForReport(main, "Remain: 9");
    }

    @Test
    public void remainsBelowZeroShowAsZero() throws Exception {
        // A g_max_click of 0 makes the click total 0, yet one click is still recorded. Remaining
        // would be 0 - 1 = -1 and is shown as 0.
        useData(settingsWith("g_max_click", "0"));
        login();
        MainActivity main = start(MainActivity.class, detail());
        waitForReport(main, "Remain: 10");
        // Clicking the banner's first child before going records the click that the server later
        // counts.
        assertTrue(((LinearLayout) main.findViewById(R.id.linear_banner1)).getChildAt(0).performClick());
        click(main, R.id.imgGo);
        start(FullScreenActivity.class, nextActivity(main));
        waitFor(() -> server.user(MOBILE).getInt("clicks") == 1);

        MainActivity again = start(MainActivity.class, detail());
        waitFor(() -> text(again, R.id.tvClickRemain).equals("Remain: 0"));
        assertEquals("Total: 0", text(again, R.id.tvClick));
    }

    @Test
    public void remainsAboveTheTotalAreClamped() throws Exception {
        // Binds to port 0 so the system picks a free port. Every path gets a fixed report in which
        // remaining values exceed their totals: impressions 8 of 5 and downloads 4 of 1, while
        // clicks 1 of 2 stay in range.
        HttpServer report = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        report.createContext("/", exchange -> {
            byte[] body = ("{\"flag\":\"true\",\"message\":\"\",\"data\":{\"imp_sec\":\"10\",\"imp\":\"5\","
                    + "\"remaining_imp\":\"8\",\"click\":\"2\",\"remaining_click\":\"1\",\"download\":\"1\","
                    + "\"remaining_download\":\"4\"}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        report.start();
        try {
            // Pointing the static report URL at this server makes MainActivity read the fixed
            // report.
            InitAPI.RealClickReport = "http://127.0.0.1:" + report.getAddress().getPort() + "/report";
            MainActivity main = start(MainActivity.class, detail());
            // Impressions 8 are clamped to 5 and downloads 4 to 1, while clicks keep 1.
            waitForReport(main, "Remain: 5");
            assertEquals("Remain: 1", text(main, R.id.tvClickRemain));
            assertEquals("Remain: 1", text(main, R.id.tvDownloadRemain));
        } finally {
            // Stopped in finally so the port is freed even when an assertion fails.
            report.stop(0);
        }
    }

    @Test
    public void theBannerGoesAtTheClickLimit() {
        Preferences preferences = new Preferences(app);
        // With a maximum of 3, a count of 2 keeps one banner view, and a count of 3 leaves none.
        preferences.setPRE_G_MaxClick("3");
        preferences.setPRE_ClickCount(2);
        MainActivity below = start(MainActivity.class, detail());
        assertEquals(1, ((LinearLayout) below.findViewById(R.id.linear_banner)).getChildCount());
        preferences.setPRE_ClickCount(3);
        MainActivity reached = start(MainActivity.class, detail());
        assertEquals(0, ((LinearLayout) reached.findViewById(R.id.linear_banner)).getChildCount());
    }

    @Test
    public void goShowsTheClickOrDownloadPopupWhileItIsSet() {
        Utils.showPopupClickDownload = true;
        MainActivity main = start(MainActivity.class, detail());
        // Clears earlier alert dialogs so the latest one can only come from the imgGo tap.
        ShadowAlertDialog.reset();
        click(main, R.id.imgGo);
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Utils.msgClickOrDownload, shadowOf(popup).getMessage().toString());
        // While the popup is up, no activity has been started.
        assertNull(shadowOf(main).peekNextStartedActivity());
        assertTrue(popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick());
        // Runs the queued main-thread work from the button before the flag is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Utils.showPopupClickDownload);
    }
}
