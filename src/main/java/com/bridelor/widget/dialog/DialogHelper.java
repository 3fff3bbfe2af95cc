/*
 * Builds dialogs with no title: createDialog wraps any view, and DialogBuilder uses one to hold a
 * ListView. The adapter fills the rows, and a tap goes to the caller's listener before the dialog
 * closes.
 */
package com.bridelor.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

public class DialogHelper {

    /** A dialog with no title that shows view, at the view's own layout params when it has them. */
    public static Dialog createDialog(Context context, View view, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (view.getLayoutParams() != null) {
            dialog.setContentView(view, view.getLayoutParams());
        } else {
            dialog.setContentView(view);
        }
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public static DialogBuilder builder(Context context) {
        return new DialogBuilder(context);
    }

    /** A list dialog of the adapter's views; a row tap goes to the listener and closes it. */
    public static class DialogBuilder {
        private final ListView mListView;
        private AdapterView.OnItemClickListener mOnItemClickListener;

        /**
         * The ListView takes the builder's context, and create reuses that context for the dialog.
         */
        DialogBuilder(Context context) {
            mListView = new ListView(context);
        }

        public DialogBuilder setAdapter(BaseAdapter adapter) {
            mListView.setAdapter(adapter);
            return this;
        }

        public DialogBuilder setOnItemClickListener(AdapterView.OnItemClickListener listener) {
            mOnItemClickListener = listener;
            // The listener is read at tap time, so setting it after create still takes effect.
            return this;
        }

        public Dialog create() {
            // Call create only once per builder: the ListView gets a parent here, and adding it to
            // a second dialog throws.
            Dialog dialog = createDialog(mListView.getContext(), mListView, true);
            mListView.setOnItemClickListener((parent, view, position, id) -> {
                // With no listener set, a tap only closes the dialog.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(parent, view, position, id);
                }
                dialog.dismiss();
            });
            return dialog;
        }
    }
}
