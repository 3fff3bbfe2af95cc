/*
 * Robolectric tests of the certification tab in MainActivity. They open the tab, wait for its
 * list, and check how each of its four rows shows and reacts to a step's progress as the server
 * reports it. Each test starts the app through AppTest helpers, either logged out or logged in,
 * and polls with waitFor because the list fills only after an asynchronous load. showList is
 * shared with IdentifyFragmentTest, which reaches the identity step through the first row.
 */
package com.bridelor;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bridelor.common.UserManager;
import com.bridelor.view.MainActivity;
import com.bridelor.view.certification.ContactInfoActivity;
import com.bridelor.view.certification.PersonalInfoActivity;
import com.prinevia.kotlin.activity.InfoFillActivity;
import com.x.leo.apphelper.data.cache.CacheCenter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CertifiFragmentTest extends AppTest {

    /** Opens the certification tab and waits for its four rows. */
    static RecyclerView showList(MainActivity app) throws InterruptedException {
        app.findViewById(R.id.tab_cert).performClick();
        RecyclerView list = app.findViewById(R.id.rv_cert);
        waitFor(() -> list.getChildCount() == 4);
        return list;
    }

    @Test
    public void listShowsStatusesOfServerProgress() throws Exception {
        // Identity and personal info done, latest loan CLOSED.
        RecyclerView list = showList(startLoggedIn("081200000001"));
        // Background level per row: 2 marks a finished step, 1 the next step to do, 0 a locked
        // step. For example, row 1 (personal, level 2) must show deep blue text and an empty
        // button, and row 2 (contact, level 1) white text and "Verify".
        int[] statuses = {2, 2, 1, 0};
        int[] colors = {R.color.text_blue_deep, R.color.text_blue_deep, R.color.text_white, R.color.text_gray_deep};
        String[] descs = {"Identity information", "Personal information", "Contact information", "Employment information"};
        for (int i = 0; i < 4; i++) {
            View row = list.getChildAt(i);
            TextView desc = row.findViewById(R.id.text_view_desc);
            TextView verify = row.findViewById(R.id.button_verify);
            // The row and its button must carry the same level, so both drawables follow one
            // status.
            assertEquals(statuses[i], row.getBackground().getLevel());
            assertEquals(statuses[i], verify.getBackground().getLevel());
            assertEquals(descs[i], desc.getText().toString());
            // Colors are compared as resolved ints, because getCurrentTextColor returns the color
            // value, not the resource id.
            assertEquals(row.getContext().getColor(colors[i]), desc.getCurrentTextColor());
            // Only a finished step hides its label; levels 1 and 0 both read "Verify".
            assertEquals(statuses[i] == 2 ? "" : "Verify", verify.getText().toString());
        }
        // Loading the list also caches true at key 56. LoaningFragmentTest reads that key as
        // whether a new loan may be applied for, and with the latest loan closed it must be true.
        assertEquals(true, CacheCenter.get(56));
    }

    @Test
    public void notLoggedInAndFailureShowTheirStates() throws Exception {
        // Logged out, the state text takes the list's place entirely.
        MainActivity app = startApp();
        app.findViewById(R.id.tab_cert).performClick();
        waitFor(() -> app.findViewById(R.id.tv_cert_state).isShown());
        assertEquals("Please log in first", text(app, R.id.tv_cert_state));
        assertFalse(app.findViewById(R.id.rv_cert).isShown());

        // A token that login never issued makes the progress request fail. Switching to the loan
        // tab and back makes the certification tab load again with that token.
        UserManager.getInstance().login("081200000001", "expired-token");
        app.findViewById(R.id.tab_loan).performClick();
        idle();
        app.findViewById(R.id.tab_cert).performClick();
        // The same error string must appear both in the state text and as a toast.
        waitFor(() -> text(app, R.id.tv_cert_state).equals(app.getString(R.string.error_occured)));
        assertEquals(app.getString(R.string.error_occured), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowTapsOpenUnlockedSteps() throws Exception {
        MainActivity app = startLoggedIn("081200000001");
        RecyclerView list = showList(app);
        // Tapping a done step still opens its form. Done steps pass "need obtain data" true, while
        // the not-yet-done contact step below passes false.
        list.getChildAt(0).performClick();
        Intent identity = nextStarted(app);
        assertEquals(InfoFillActivity.class.getName(), identity.getComponent().getClassName());
        assertEquals(0, identity.getIntExtra("info no", -1));
        assertTrue(identity.getBooleanExtra("need obtain data", false));
        // The verify button also opens its row's step.
        list.getChildAt(1).findViewById(R.id.button_verify).performClick();
        assertEquals(PersonalInfoActivity.class.getName(), nextStarted(app).getComponent().getClassName());
        list.getChildAt(2).performClick();
        Intent contact = nextStarted(app);
        assertEquals(ContactInfoActivity.class.getName(), contact.getComponent().getClassName());
        assertFalse(contact.getBooleanExtra("need obtain data", true));
        // Row 3 is at level 0, locked, so the tap starts nothing.
        list.getChildAt(3).performClick();
        assertNull(nextStarted(app));

        // After logout the rows loaded earlier still show, but taps open nothing and ask for
        // login, so the check must happen at tap time.
        UserManager.getInstance().logout();
        list.getChildAt(0).performClick();
        assertNull(nextStarted(app));
        assertEquals("Please log in first", ShadowToast.getTextOfLatestToast());
    }
}
