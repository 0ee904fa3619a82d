/*
 * Gives Robolectric UI tests a running local back end and helpers to drive screens. Before each
 * test, the server starts with default data, InitAPI is pointed at it, the phone-state permission
 * and device id are set, and shared Utils flags are reset; afterwards the server stops. Tests can
 * swap data with useData or settingsWith, then start activities, type and click. waitFor idles the
 * main looper while background work completes, so tests can await the next activity or an alert.
 */
package com.oblara.research.bestmarketing.marketingresearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.oblara.research.bestmarketing.marketingresearch.Activity.LoginActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;

/**
 * Starts the back-end stand-in on a free loopback port for each test and points InitAPI at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * The seeded user's credentials and device id. login types MOBILE and PASSWORD, and DEVICE_ID
     * goes both to the telephony shadow and to Utils.IMEI1.
     */
    protected static final String MOBILE = "9876543210";
    protected static final String PASSWORD = "demo1234";
    protected static final String DEVICE_ID = "356938035643809";

    protected BackendServer server;
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        useData(new JSONObject(BackendServer.defaultData()));
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(0, DEVICE_ID);
        Utils.IMEI1 = DEVICE_ID;
        // These flags are reset for each test so values left by an earlier test do not carry over;
        // DetailsTest relies on isClick starting false.
        Utils.isClick = false;
        Utils.showPopupClickDownload = false;
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Starts the back end afresh with the given data and points InitAPI at it. */
    protected void useData(JSONObject data) throws Exception {
        // Stopping the old server first lets a test call useData again mid-test, and stopBackend
        // stops only the latest server.
        if (server != null) {
            server.stop();
        }
        server = new BackendServer(data.toString());
        // The value that start(0) returns becomes the port in the base URL, so the URL follows
        // whatever port the server got.
        InitAPI.BASE_URL = "http://127.0.0.1:" + server.start(0) + "/api/";
        InitAPI.getAllAPI();
    }

    protected static JSONObject settingsWith(String key, String value) throws Exception {
        // Each call starts from a fresh copy of the default data, so overrides never accumulate.
        // getJSONObject throws if the data has no settings object.
        JSONObject data = new JSONObject(BackendServer.defaultData());
        data.getJSONObject("settings").put(key, value);
        return data;
    }

    /** Lets the main looper run until the condition holds, for 10 s at most. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling runs queued main-thread work, such as callbacks posted by background
            // requests, before the condition is checked. A condition still false after 10000 ms
            // fails with "timed out".
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity this one started, waited for. */
    protected static Intent nextActivity(final Activity activity) throws Exception {
        // peek leaves the intent queued and the get below removes it, so the next call returns the
        // following activity.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void assertOpened(Class<?> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    /** The message of the latest alert dialog that is not a progress dialog, or null. */
    protected static String alertMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // ProgressDialog extends AlertDialog, so a shown progress dialog would otherwise count as
        // an alert; here it yields null instead.
        return dialog == null || dialog instanceof ProgressDialog ? null : shadowOf(dialog).getMessage().toString();
    }

    /** Waits for an alert dialog's message; the next call waits for a newer one. */
    protected static String waitForAlert() throws Exception {
        waitFor(() -> alertMessage() != null);
        String message = alertMessage();
        ShadowAlertDialog.reset();
        return message;
    }

    /** Logs the seeded user in through the login screen. */
    protected void login() throws Exception {
        LoginActivity activity = start(LoginActivity.class, null);
        type(activity, R.id.edMobile, MOBILE);
        type(activity, R.id.edPassword, PASSWORD);
        click(activity, R.id.imgEnter);
        // Returns only once the login screen has started its next activity.
        nextActivity(activity);
    }

    /** The texts (or, where empty, the hints) of the shown text views under the view, laid out first. */
    protected static List<String> shownTexts(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Text is used when it is present or when there is no hint; otherwise the hint is
            // used. For example, an empty EditText with hint "Mobile" adds "Mobile".
            texts.add((textView.length() > 0 || textView.getHint() == null ? textView.getText() : textView.getHint()).toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick is true only when a click listener ran, so a view without one fails the
        // test. Idling then runs work the click posted.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
