/*
 * Exercises the help and support screen reached through MainActivity's menu. It covers which
 * ViewPager page it opens on, the referral code check against the server and Preferences, and
 * copying the user's own code. Tests go through open(), which waits until the verify button and
 * the own-code view exist. They then type a code into editReferal, press verify, and read the
 * outcome from toasts, Preferences and the server's user record.
 */
package com.oblara.research.bestmarketing.marketingresearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.oblara.research.bestmarketing.marketingresearch.Activity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

public class HelpAndSupportTest extends AppTestBase {

    private MainActivity open() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_help_and_support));
        // Both views must be present because tests either read the own-code view or press verify
        // right after open() returns.
        waitFor(() -> main.findViewById(R.id.btnVerify) != null && main.findViewById(R.id.edReferral) != null);
        return main;
    }

    private void verify(MainActivity main, String code) {
        type(main, R.id.editReferal, code);
        click(main, R.id.btnVerify);
    }

    private static String waitForToast(String text) throws Exception {
        // Compares the latest toast's text exactly. The expected text is returned so callers can
        // reuse it.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        return text;
    }

    @Test
    public void opensOnTheSecondPageOnceWhenAsked() throws Exception {
        // The flag works one time only: when set, the first open lands on page 1 and clears it, so
        // the second open starts at page 0.
        Utils.isHelpAndSupportFragmentOpen = true;
        assertEquals(1, ((ViewPager) open().findViewById(R.id.viewPager)).getCurrentItem());
        assertFalse(Utils.isHelpAndSupportFragmentOpen);
        assertEquals(0, ((ViewPager) open().findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void verifyingAnotherUsersCodeSavesTheStatus() throws Exception {
        // Adds a second user to the default data so that a code owned by someone other than the
        // logged-in user exists. After verifying, the logged-in user's record carries that code as
        // referred_by.
        JSONObject data = new JSONObject(BackendServer.defaultData());
        data.getJSONArray("users").put(new JSONObject().put("id", "2").put("user", "Ravi").put("mobile", "9000000001")
                .put("password", "ravi1234").put("referral_code", "RAVI02").put("balance", "0"));
        useData(data);
        login();
        verify(open(), "RAVI02");
        waitForToast("Referral code verified");
        assertTrue(new Preferences(app).getPRE_ReferralStatus());
        assertEquals("RAVI02", server.user(MOBILE).getString("referred_by"));
    }

    @Test
    public void anEmptyCodeIsRefusedWithoutARequest() throws Exception {
        MainActivity main = open();
        // Counts shown dialogs first so the test can show that no progress dialog was added,
        // meaning no request was sent. Three spaces count as an empty code.
        int dialogs = ShadowDialog.getShownDialogs().size();
        verify(main, "   ");
        assertEquals("Required Referral Code", ((EditText) main.findViewById(R.id.editReferal)).getError());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void refusalsShowTheServerMessage() throws Exception {
        login();
        MainActivity main = open();
        // DEMO01 is the logged-in user's own code, as the last test shows, so it is refused with
        // the own-code message.
        verify(main, "DEMO01");
        waitForToast("You cannot use your own referral code");
        verify(main, "NOSUCH");
        waitForToast("Invalid referral code");
        // Neither refusal sets the saved referral status.
        assertFalse(new Preferences(app).getPRE_ReferralStatus());
    }

    @Test
    public void myCodeShowsAndATapCopiesIt() throws Exception {
        login();
        MainActivity main = open();
        TextView code = main.findViewById(R.id.edReferral);
        assertEquals("DEMO01", code.getText().toString());
        assertTrue(code.performClick());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("DEMO01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Referral Code Copied", ShadowToast.getTextOfLatestToast());
    }
}
