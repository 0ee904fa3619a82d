/*
 * Tests RegistrationActivity's form. fill() types all six fields, using a fixed email, and taps
 * register. The tests then check field errors, the server's user record, Preferences and which
 * screen comes next. RegistrationActivity.paramsRegister is static, so open() clears it before
 * each test; a null value after bad input shows that no request parameters were built.
 */
package com.oblara.research.bestmarketing.marketingresearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.oblara.research.bestmarketing.marketingresearch.Activity.LoginActivity;
import com.oblara.research.bestmarketing.marketingresearch.Activity.RegistrationActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

public class RegistrationTest extends AppTestBase {
    private RegistrationActivity activity;

    @Before
    public void open() {
        RegistrationActivity.paramsRegister = null;
        activity = start(RegistrationActivity.class, null);
    }

    private void fill(String name, String mobile, String refer, String pass, String coPass) {
        type(activity, R.id.edUserName, name);
        type(activity, R.id.edMobile, mobile);
        type(activity, R.id.edEmail, "asha@example.com");
        type(activity, R.id.edRefer, refer);
        type(activity, R.id.edPass, pass);
        type(activity, R.id.edCoPass, coPass);
        click(activity, R.id.tvRegistration);
    }

    /**
     * Returns the error currently set on the EditText, or null when it has none.
     */
    private CharSequence error(int id) {
        return ((EditText) activity.findViewById(id)).getError();
    }

    @Test
    public void successCreatesTheUserAndOpensLogin() throws Exception {
        fill("Asha", "9123456780", "DEMO01", "secret1", "secret1");
        assertOpened(LoginActivity.class, nextActivity(activity));
        // Success both starts LoginActivity and finishes the registration screen. It also stores
        // the name and mobile locally.
        assertTrue(activity.isFinishing());
        Preferences preferences = new Preferences(app);
        assertEquals("Asha", preferences.getPRE_Name());
        assertEquals("9123456780", preferences.getPRE_Mobile());
        JSONObject user = server.user("9123456780");
        assertEquals("Asha", user.getString("user"));
        // The referral code typed in is kept on the new user as referred_by.
        assertEquals("DEMO01", user.getString("referred_by"));
    }

    @Test
    public void fieldChecksRunInOrderAndSendNothing() {
        // Each fill submits again with one more field made valid, so each step exposes the next
        // check in order. The order is name, mobile present, mobile valid, referral, password,
        // confirmation, and then the match.
        fill("", "", "", "", "");
        assertEquals("Required UserName", error(R.id.edUserName));
        // A later field gets no error while an earlier one fails.
        assertNull(error(R.id.edMobile));
        fill("Asha", "", "", "", "");
        assertEquals("Required Mobile Number", error(R.id.edMobile));
        // A six-digit number is refused as invalid.
        fill("Asha", "912345", "", "", "");
        assertEquals("Invaild Mobile Number", error(R.id.edMobile));
        fill("Asha", "9123456780", "", "", "");
        assertEquals("Required Reffer Code", error(R.id.edRefer));
        fill("Asha", "9123456780", "DEMO01", "", "");
        assertEquals("Required Password", error(R.id.edPass));
        ((EditText) activity.findViewById(R.id.edPass)).setError(null);
        fill("Asha", "9123456780", "DEMO01", "secret1", "");
        assertEquals("Required Comfirm Password", error(R.id.edCoPass));
        fill("Asha", "9123456780", "DEMO01", "secret1", "secret2");
        // A mismatch is reported on the password field, not on the confirmation field.
        assertEquals("Password not Match", error(R.id.edPass));
        assertNull(RegistrationActivity.paramsRegister);
    }

    @Test
    public void refusalShowsTheServerMessage() throws Exception {
        fill("Asha", MOBILE, "DEMO01", "secret1", "secret1");
        assertEquals("Mobile number is already registered", waitForAlert());
        fill("Asha", "9123456780", "NOSUCH", "secret1", "secret1");
        assertEquals("Invalid referral code", waitForAlert());
        // Neither refused attempt creates a user for the new number.
        assertNull(server.user("9123456780"));
    }

    @Test
    public void backAndGoToLoginLeave() {
        // tvGotoLogin and imgBack each finish the screen. Only the system back is also checked to
        // start LoginActivity.
        click(activity, R.id.tvGotoLogin);
        assertTrue(activity.isFinishing());
        RegistrationActivity other = start(RegistrationActivity.class, null);
        click(other, R.id.imgBack);
        assertTrue(other.isFinishing());
        RegistrationActivity third = start(RegistrationActivity.class, null);
        third.onBackPressed();
        assertTrue(third.isFinishing());
        assertOpened(LoginActivity.class, shadowOf(third).getNextStartedActivity());
    }
}
