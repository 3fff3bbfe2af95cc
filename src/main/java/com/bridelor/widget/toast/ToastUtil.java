/*
 * Shows short toasts through the app context, so callers need no Context; the int form looks up a
 * string resource.
 */
package com.bridelor.widget.toast;

import android.widget.Toast;

import com.bridelor.app.App;

public class ToastUtil {
    public static void show(String text) {
        Toast.makeText(App.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        show(App.getInstance().getString(resId));
    }
}
