// Stand-in for the rollview library (not served): a carousel that shows its adapter's items one
// at a time, moving on every three seconds.
package com.x.leo.rollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RollView extends FrameLayout {
    private static final long ROLL_DELAY_MS = 3000;

    private RollAdapter<?> mAdapter;
    private int mCurrent;
    private final Runnable mRoll = () -> show(mCurrent + 1);

    public RollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(RollAdapter<?> adapter) {
        mAdapter = adapter;
        adapter.mRollView = this;
        show(0);
    }

    void show(int position) {
        removeCallbacks(mRoll);
        removeAllViews();
        int count = mAdapter.getCount();
        if (count == 0) {
            return;
        }
        mCurrent = position % count;
        addView(mAdapter.getView(mCurrent));
        if (count > 1) {
            postDelayed(mRoll, ROLL_DELAY_MS);
        }
    }
}
