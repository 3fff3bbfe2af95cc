/*
 * A base class for app tests under Robolectric. Its helpers drive the app as a user would: they
 * click views, capture the intents those clicks start, and run the main looper so answers observed
 * on the main thread reach the screens.
 */
package com.bridelor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bridelor.app.App;
import com.bridelor.common.UserManager;
import com.bridelor.view.MainActivity;
import com.bridelor.view.me.LoginActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/** Each test runs against a fresh backend stand-in on the port of the app's api_base_url. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected HttpServer server;

    @Before
    public void startServer() throws Exception {
        // The port must match, since ApiGateway sends every request to api_base_url.
        int port = Uri.parse(App.getInstance().getString(R.string.api_base_url)).getPort();
        server = ApiServer.start(port, "stubs/server/data.properties");
    }

    @After
    public void stopServer() {
        // Stops the server at once, with no grace delay.
        server.stop(0);
        // UserManager is a process-wide singleton, so without this a login would carry over into
        // the next test.
        UserManager.getInstance().logout();
    }

    /** Runs the main looper, where answers arrive, until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Tries at most 200 rounds of 20 ms, about four seconds, and then the assert fails the
        // test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    static void idle() {
        // Runs the tasks already queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MainActivity startApp() {
        // setup drives the activity through create, start, resume and visible, so the loan tab is
        // already showing.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static MainActivity startLoggedIn(String account) throws InterruptedException {
        return logIn(startApp(), account);
    }

    /** Logs in from the me tab's user area, as a user does. */
    static MainActivity logIn(MainActivity app, String account) throws InterruptedException {
        app.findViewById(R.id.ll_userspan_me_fragment).performClick();
        // Robolectric records a started activity instead of launching it, so the login screen is
        // built from the captured intent.
        Intent loginIntent = nextStarted(app);
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        ((TextView) login.findViewById(R.id.et_login_account)).setText(account);
        login.findViewById(R.id.btn_login).performClick();
        // The login screen finishes only after a token comes back and is stored.
        waitFor(login::isFinishing);
        return app;
    }

    static String open(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Intent intent = nextStarted(activity);
        // Returns null when the click started nothing.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static Intent nextStarted(Activity activity) {
        idle();
        // Each call consumes one intent, so repeated calls return later starts in order.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static ListView rows(Dialog dialog) {
        // DialogHelper sets the ListView as the dialog's content view, so it is the first child of
        // that container.
        return (ListView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The texts the user sees, in screen order. */
    static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        // Empty or hidden text views are skipped, and a view counts as shown only if its ancestors
        // are shown too.
        if (view.isShown() && view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // A parent is read before its children, depth first: a layout holding shown texts A and B
        // and a hidden C gives [A, B].
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
