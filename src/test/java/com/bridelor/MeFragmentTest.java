/*
 * Robolectric tests of the me tab. They cover banners and counts from the server, a reload after a
 * login made while the tab was hidden, the hotline dialog with and without the server, the online
 * service chooser, and which rows need login. Each test starts its own MainActivity, as guest or
 * logged in. Dialogs are read through ShadowDialog's latest dialog.
 */
package com.bridelor;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bridelor.service.RefreshDeskActivity;
import com.bridelor.service.RefreshDeskListActivity;
import com.bridelor.view.MainActivity;
import com.bridelor.view.me.InvitedInfosActivity;
import com.bridelor.view.me.LoansActivity;
import com.bridelor.view.me.LoginActivity;
import com.bridelor.view.me.MyHelpActivity;
import com.prinevia.kotlin.activity.CouponInfosActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MeFragmentTest extends AppTest {

    @Test
    public void meInfoLoggedOutThenLoginWhileHiddenReloadsOnShow() throws Exception {
        MainActivity app = startApp();
        // Banners load even for a guest. The child is read as a TextView holding the banner's
        // image URL, the way RollAdapter builds its views.
        ViewGroup banners = app.findViewById(R.id.rv_me);
        waitFor(() -> banners.getChildCount() == 1);
        assertEquals("http://localhost:18080/banner/loan.png", ((TextView) banners.getChildAt(0)).getText().toString());
        // A guest gets zero coupons.
        assertEquals("0", text(app, R.id.tv_num_kupon));

        // The app starts on the loan tab, so this login happens while the me tab is hidden.
        logIn(app, "081200000001");
        // The pause gives any reply time to arrive, so the unchanged login label proves that
        // nothing reloaded, not that a reload was slow.
        Thread.sleep(200);
        idle();
        assertEquals(app.getString(R.string.button_login), text(app, R.id.tv_uername_me_fragment));
        // Showing the tab is what must bring the reload.
        app.findViewById(R.id.tab_me).performClick();
        waitFor(() -> text(app, R.id.tv_uername_me_fragment).equals("Budi Santoso"));
        assertEquals("2", text(app, R.id.tv_num_kupon));
        assertEquals("5", text(app, R.id.tv_num_undang_teman));
    }

    private static String hotlineText(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_hotline_text)).getText().toString();
    }

    @Test
    public void hotlineDialogDialsServerNumberOrFallback() throws Exception {
        MainActivity app = startApp();
        app.findViewById(R.id.ll_hotline).performClick();
        // The dialog appears only after an asynchronous step, so the test waits for it rather than
        // reading it at once.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Call customer service at 081298765432?", hotlineText(dialog));
        // Confirming must close the dialog and start ACTION_DIAL, which only opens the dialer with
        // the number filled in.
        dialog.findViewById(R.id.btn_hotline_ensure).performClick();
        assertFalse(dialog.isShowing());
        Intent dial = nextStarted(app);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:081298765432", dial.getDataString());

        // With the server stopped, the dialog falls back to a number the app holds itself. Waiting
        // for a different dialog object keeps the first, already closed dialog from being read.
        server.stop(0);
        app.findViewById(R.id.ll_hotline).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        assertEquals("Call customer service at 081234567890?", hotlineText(ShadowDialog.getLatestDialog()));
        // Cancel must close the dialog as well.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_hotline_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void onlineServiceOpensDeskWithAccountAndTags() throws Exception {
        // A guest is sent to login before any chooser opens.
        assertEquals(LoginActivity.class.getName(), open(startApp(), R.id.ll_online_service_me));
        MainActivity app = startLoggedIn("081200000001");
        app.findViewById(R.id.ll_online_service_me).performClick();
        // Logged in, the row opens a chooser list: row 0 starts a new conversation, row 1 opens
        // RefreshDeskListActivity.
        ListView rows = rows(ShadowDialog.getLatestDialog());
        TextView newRow = (TextView) rows.getAdapter().getView(0, null, rows);
        assertEquals("New conversation", newRow.getText().toString());
        // The row view comes straight from the adapter and is clicked itself, so its click handler
        // must sit on each row view, not on the ListView.
        newRow.performClick();
        Intent desk = nextStarted(app);
        assertEquals(RefreshDeskActivity.class.getName(), desk.getComponent().getClassName());
        // The desk gets the account as its subject and a fixed two-element tags array.
        assertEquals("081200000001", desk.getStringExtra("subject"));
        assertArrayEquals(new String[]{"2.0", "18.0.018"}, desk.getStringArrayExtra("tags"));

        app.findViewById(R.id.ll_online_service_me).performClick();
        rows = rows(ShadowDialog.getLatestDialog());
        rows.getAdapter().getView(1, null, rows).performClick();
        assertEquals(RefreshDeskListActivity.class.getName(), nextStarted(app).getComponent().getClassName());
    }

    @Test
    public void navigationAsksLoginWhereNeeded() throws Exception {
        MainActivity guest = startApp();
        // For a guest, loans and coupons lead to login, while help opens without it.
        assertEquals(LoginActivity.class.getName(), open(guest, R.id.ll_myloan));
        assertEquals(LoginActivity.class.getName(), open(guest, R.id.ll_kupon));
        assertEquals(MyHelpActivity.class.getName(), open(guest, R.id.ll_help));

        MainActivity app = startLoggedIn("081200000001");
        assertEquals(LoansActivity.class.getName(), open(app, R.id.ll_myloan));
        assertEquals(CouponInfosActivity.class.getName(), open(app, R.id.ll_kupon));
        // The invite row is checked through its intent rather than open(), because the URL extra
        // it carries must match too.
        app.findViewById(R.id.ll_undang_teman).performClick();
        Intent invite = nextStarted(app);
        assertEquals(InvitedInfosActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals("http://localhost:18080/activity/loan.html", invite.getStringExtra("activity detail image url"));
    }
}
