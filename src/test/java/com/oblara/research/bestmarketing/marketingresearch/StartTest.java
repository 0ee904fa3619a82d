/*
 * Tests SplashActivity's start-up. It may ask for the phone-state permission, stores the device
 * ID, fetches settings, can show an update dialog, and then opens LoginActivity without a saved
 * token or NotificationFragment with one. splash() starts the activity and advances the main
 * looper 500 ms, after which the next screen has started in these tests. afterPermissionAnswer
 * hands a permission result to the activity and advances the same 500 ms. A saved date from an
 * earlier day resets the click count.
 */
package com.oblara.research.bestmarketing.marketingresearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import com.oblara.research.bestmarketing.marketingresearch.Activity.LoginActivity;
import com.oblara.research.bestmarketing.marketingresearch.Activity.SplashActivity;
import com.oblara.research.bestmarketing.marketingresearch.Fragment.NotificationFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class StartTest extends AppTestBase {

    private SplashActivity splash() {
        SplashActivity splash = start(SplashActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return splash;
    }

    /** Answers the phone permission request and returns the screen the start goes on to. */
    private static Intent afterPermissionAnswer(SplashActivity splash, int result) throws Exception {
        splash.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{result});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return nextActivity(splash);
    }

    private Dialog updateDialog() throws Exception {
        // The update dialog appears only after the settings response arrives, so the test waits
        // for any dialog to exist.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void withoutTokenGoesToLogin() throws Exception {
        assertOpened(LoginActivity.class, nextActivity(splash()));
    }

    @Test
    public void withTokenSavesTheSettingsAndGoesHome() throws Exception {
        login();
        Preferences preferences = new Preferences(app);
        // Zeroing the balance first shows that start-up refreshes it from the server to 50.00.
        preferences.setPRE_Balance("0");
        assertOpened(NotificationFragment.class, nextActivity(splash()));
        assertEquals("50.00", preferences.getPRE_Balance());
        assertEquals("3", preferences.getPRE_G_MaxClick());
        assertEquals("10", preferences.getPRE_ImapressionSecound());
        // The settings also fill Utils' static keyword list, and the device ID is saved as the
        // Imei.
        assertTrue(Utils.arrayListKeywords.contains("shoes"));
        assertEquals(DEVICE_ID, preferences.getPRE_Imei());
    }

    @Test
    public void resetsTheClickCountOnANewDay() {
        Preferences preferences = new Preferences(app);
        // A saved date from 2000 counts as a new day, so 5 clicks are reset to 0. The second start
        // follows on the same day, so a count of 2 is kept.
        preferences.setPRE_currDate("01-01-2000");
        preferences.setPRE_ClickCount(5);
        start(SplashActivity.class, null);
        assertEquals(0, preferences.getPRE_ClickCount());
        preferences.setPRE_ClickCount(2);
        start(SplashActivity.class, null);
        assertEquals(2, preferences.getPRE_ClickCount());
    }

    @Test
    public void asksForThePhonePermissionWhenRefused() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        // Both the app permission and the TelephonyManager check are refused, so the activity has
        // to ask.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        SplashActivity splash = splash();
        assertEquals(Manifest.permission.READ_PHONE_STATE,
                shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        // Takes any started activity, then peeks to show that nothing more is queued while the
        // request is pending.
        shadowOf(splash).getNextStartedActivity();
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // Granting the TelephonyManager check before answering lets the ID be read, and start-up
        // goes on to login.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(true);
        assertOpened(LoginActivity.class, afterPermissionAnswer(splash, PackageManager.PERMISSION_GRANTED));
    }

    @Test
    public void goesOnWithoutTheDeviceIdWhenUnreadableOrRefused() throws Exception {
        // First case: the ID cannot be read even though the app holds the permission. Second case:
        // the request is denied. Both still reach login.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        assertOpened(LoginActivity.class, nextActivity(splash()));

        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = splash();
        shadowOf(splash).getNextStartedActivity();
        assertOpened(LoginActivity.class, afterPermissionAnswer(splash, PackageManager.PERMISSION_DENIED));
    }

    @Test
    public void goesOnWhenTheServerCannotBeReached() throws Exception {
        // With the server stopped, the choice between login and home rests only on the saved
        // token.
        server.stop();
        assertOpened(LoginActivity.class, nextActivity(splash()));
        new Preferences(app).setPRE_Token("saved-token");
        assertOpened(NotificationFragment.class, nextActivity(splash()));
    }

    @Test
    public void softUpdateCancelGoesOnToLogin() throws Exception {
        // A version_code of 2 from the server brings up the update dialog. Cancel is enabled and
        // lets start-up go on.
        useData(settingsWith("version_code", "2"));
        SplashActivity splash = splash();
        View cancel = updateDialog().findViewById(R.id.btnCancel);
        assertTrue(cancel.isEnabled());
        assertTrue(cancel.performClick());
        assertOpened(LoginActivity.class, nextActivity(splash));
    }

    @Test
    public void hardUpdateDisablesCancel() throws Exception {
        // isHardUpdate lives inside the settings object, so that object is rebuilt and put back.
        // With it set, Cancel is disabled and no next screen starts.
        useData(settingsWith("version_code", "2").put("settings",
                settingsWith("version_code", "2").getJSONObject("settings").put("isHardUpdate", "true")));
        SplashActivity splash = splash();
        assertFalse(updateDialog().findViewById(R.id.btnCancel).isEnabled());
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }
}
