// Stand-in for the rollview library (not served): a banner tap.
package com.x.leo.rollview;

import android.view.View;

public interface OnRollItemClickListener {
    void onItemClick(View view, int position);
}
