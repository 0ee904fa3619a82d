package com.oblara.research.bestmarketing.marketingresearch;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import backend.BackendServer;

/**
 * Starts the back-end stand-in on a free loopback port for each test and points InitAPI at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String MOBILE = "9876543210";
    protected static final String PASSWORD = "demo1234";

    protected BackendServer server;
    protected Application app;

    /** The back end's data; a test changes it by overriding. */
    protected JSONObject data() throws Exception {
        return new JSONObject(BackendServer.defaultData());
    }

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer(data().toString());
        InitAPI.BASE_URL = "http://127.0.0.1:" + server.start(0) + "/api/";
        InitAPI.getAllAPI();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
        Utils.IMEI1 = "356938035643809";
        Utils.isClick = false;
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Lets the main looper run until the condition holds, for 10 s at most. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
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

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
