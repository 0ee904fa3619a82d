/*
 * Drives LoginActivity through enter(), which fills mobile and password and taps the enter image.
 * A good login saves the user's details to Preferences, subscribes to Utils.topic and opens
 * NotificationFragment. Bad fields are flagged one at a time without a request. Server refusals
 * show the server's message and leave no token saved.
 */
package com.oblara.research.bestmarketing.marketingresearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.firebase.messaging.FirebaseMessaging;
import com.oblara.research.bestmarketing.marketingresearch.Activity.LoginActivity;
import com.oblara.research.bestmarketing.marketingresearch.Fragment.NotificationFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends AppTestBase {

    private LoginActivity enter(String mobile, String password) {
        LoginActivity activity = start(LoginActivity.class, null);
        type(activity, R.id.edMobile, mobile);
        type(activity, R.id.edPassword, password);
        click(activity, R.id.imgEnter);
        return activity;
    }

    @Test
    public void successSavesTheUserAndOpensHome() throws Exception {
        LoginActivity activity = enter(MOBILE, PASSWORD);
        assertOpened(NotificationFragment.class, nextActivity(activity));
        Preferences preferences = new Preferences(app);
        // The token only has to be non-empty. The other saved fields must match what the server
        // holds for MOBILE.
        assertTrue(preferences.getPRE_Token().length() > 0);
        assertEquals("1", preferences.getPRE_Id());
        assertEquals("50.00", preferences.getPRE_Balance());
        assertEquals("DEMO01", preferences.getPRE_Referral());
        assertEquals("Demo User", preferences.getPRE_Name());
        assertEquals(MOBILE, preferences.getPRE_Mobile());
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains(Utils.topic));
    }

    @Test
    public void fieldChecksRunInOrderAndSendNothing() {
        LoginActivity activity = enter("", "");
        EditText mobile = activity.findViewById(R.id.edMobile);
        EditText password = activity.findViewById(R.id.edPassword);
        assertEquals("Required Mobile Number", mobile.getError());
        // With both fields empty only the mobile error is set, because the checks stop at the
        // first failing field.
        assertNull(password.getError());

        // Five digits with spaces around them are refused as an invalid number, not a missing one.
        type(activity, R.id.edMobile, " 98765 ");
        click(activity, R.id.imgEnter);
        assertEquals("Invaild Mobile Number", mobile.getError());

        type(activity, R.id.edMobile, MOBILE);
        type(activity, R.id.edPassword, "  ");
        click(activity, R.id.imgEnter);
        assertEquals("Required Password", password.getError());
        // No dialog at all means no progress dialog appeared, so no login request went out.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusalShowsTheServerMessage() throws Exception {
        enter(MOBILE, "wrong-password");
        assertEquals("Wrong password", waitForAlert());
        enter("9000000000", PASSWORD);
        assertEquals("Mobile number is not registered", waitForAlert());
        // After a wrong password and an unregistered number, the saved token is still empty.
        assertEquals("", new Preferences(app).getPRE_Token());
    }
}
