// Stand-in for the rollview library (not served): the banners a RollView shows. It keeps the list
// it is given; after changing that list, call notifyDataChanged.
package com.x.leo.rollview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public class RollAdapter<T> {
    private final Context mContext;
    private final List<T> mItems;
    private OnRollItemClickListener mListener;
    RollView mRollView;

    public RollAdapter(Context context, List<T> items) {
        mContext = context;
        mItems = items;
    }

    public void setOnRollItemClickListener(OnRollItemClickListener listener) {
        mListener = listener;
    }

    public void notifyDataChanged() {
        if (mRollView != null) {
            mRollView.show(0);
        }
    }

    int getCount() {
        return mItems.size();
    }

    View getView(int position) {
        TextView view = new TextView(mContext);
        view.setGravity(Gravity.CENTER);
        view.setText(String.valueOf(mItems.get(position)));
        view.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(v, position);
            }
        });
        return view;
    }
}
