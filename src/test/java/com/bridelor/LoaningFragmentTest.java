/*
 * Robolectric test of the loan tab's application form. Each missing choice must be refused with
 * its own toast, in a fixed order, until the application is sent. choose and apply drive the
 * form's picker dialogs and apply button. mayApply reads the may-apply flag that the certification
 * tab caches, once before sending and once after.
 */
package com.bridelor;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.bridelor.view.MainActivity;
import com.bridelor.view.me.LoginActivity;
import com.x.leo.apphelper.data.cache.CacheCenter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoaningFragmentTest extends AppTest {

    private static void choose(MainActivity app, int rowId, int position) {
        app.findViewById(rowId).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView rows = rows(dialog);
        // performItemClick needs the item's view, so one is built from the adapter; a pick must
        // close the dialog.
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
        assertFalse(dialog.isShowing());
    }

    private static String apply(MainActivity app) {
        // The newest toast after idling is a refusal when a field is missing; once the form is
        // complete the reply comes later, so the caller waits for it instead.
        app.findViewById(R.id.id_button_current_loan_ing).performClick();
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The cached "may apply", as the certification tab computes it from the latest loan. */
    private static Object mayApply(MainActivity app) throws InterruptedException {
        // A non-Boolean placed first means the wait below passes only after the tab has written a
        // fresh value.
        CacheCenter.put(56, "stale");
        app.findViewById(R.id.tab_cert).performClick();
        waitFor(() -> CacheCenter.get(56) instanceof Boolean);
        // Going back to the loan tab leaves the form in place for the next steps.
        app.findViewById(R.id.tab_loan).performClick();
        idle();
        return CacheCenter.get(56);
    }

    @Test
    public void choicesShowAndApplyRefusesWhatIsMissingThenRecordsApplication() throws Exception {
        // Logged out, the apply button leads to login before any field is checked.
        assertEquals(LoginActivity.class.getName(), open(startApp(), R.id.id_button_current_loan_ing));

        MainActivity app = startLoggedIn("081200000002");
        // The refusals come in the order use, bank, account number, agreement. Each choice made
        // moves the next apply call on to the next message.
        assertEquals(true, mayApply(app));
        assertEquals("Please choose the loan use", apply(app));
        choose(app, R.id.id_linearlayout_use_loan, 1);
        assertEquals("Health", text(app, R.id.id_textview_use_loan));
        assertEquals("Please choose the receiving bank", apply(app));
        choose(app, R.id.id_linearlayout_receiving_bank, 3);
        assertEquals("Mandiri", text(app, R.id.id_textview_receiving_bank));
        assertEquals("Please enter the bank account number", apply(app));
        ((TextView) app.findViewById(R.id.id_edittext_bank_number)).setText("1234567890");
        assertEquals("Please agree to the loan agreement", apply(app));
        ((CheckBox) app.findViewById(R.id.cb_aggreed)).setChecked(true);
        apply(app);
        waitFor(() -> "Application sent, status: SUBMITTED".equals(ShadowToast.getTextOfLatestToast()));
        // After sending, the latest loan is SUBMITTED, so the recomputed flag turns false.
        assertEquals(false, mayApply(app));
    }
}
