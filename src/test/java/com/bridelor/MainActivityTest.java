/*
 * Robolectric tests of MainActivity's three tabs and of logging in and out from the me tab. The
 * tab test clicks each tab and checks that exactly one of the three screens is shown. The login
 * test follows the account and token from login, through the settings screen, to logout.
 */
package com.bridelor;

import static org.junit.Assert.*;

import com.bridelor.common.UserManager;
import com.bridelor.view.MainActivity;
import com.bridelor.view.me.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTest {

    @Test
    public void startShowsThreeTabs() throws Exception {
        MainActivity app = startApp();
        int[] tabs = {R.id.tab_loan, R.id.tab_cert, R.id.tab_me};
        int[] screens = {R.id.id_button_current_loan_ing, R.id.tv_cert_state, R.id.sv_me};
        for (int i = 0; i < tabs.length; i++) {
            // The loan tab is shown at start, so only the other two tabs need a click.
            if (i > 0) {
                app.findViewById(tabs[i]).performClick();
            }
            int screen = screens[i];
            waitFor(() -> app.findViewById(screen).isShown());
            // Every screen is checked against all three, so a tab that leaves another screen
            // visible fails.
            for (int other : screens) {
                assertEquals(other == screen, app.findViewById(other).isShown());
            }
            // Prints the visible texts of each screen to the test output; nothing asserts on it.
            System.out.println("Screen: " + shownTexts(app.getWindow().getDecorView()));
        }
    }

    @Test
    public void logInKeepsTokenAndLogOutClearsIt() throws Exception {
        MainActivity app = startApp();
        app.findViewById(R.id.tab_me).performClick();
        logIn(app, "081200000001");
        assertEquals("081200000001", UserManager.getInstance().getUserAccount());
        assertTrue(UserManager.getInstance().getToken().length() > 0);
        // LoginEvent reloads the visible me tab.
        waitFor(() -> text(app, R.id.tv_uername_me_fragment).equals("Budi Santoso"));

        app.findViewById(R.id.ll_settings_me).performClick();

        // SettingsActivity is built from the recorded intent, as Robolectric does not launch it.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, nextStarted(app)).setup().get();
        settings.findViewById(R.id.btn_logout).performClick();
        // Logout clears the login state and finishes settings at once. The me tab changes only
        // after the looper runs, hence idle before its check.
        assertFalse(UserManager.getInstance().isLogin());
        assertTrue(settings.isFinishing());
        idle();
        assertEquals(app.getString(R.string.button_login), text(app, R.id.tv_uername_me_fragment));
    }
}
