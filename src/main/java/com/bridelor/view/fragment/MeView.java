/*
 * The me tab's screen as MePresenterImpl drives it: show the info, show the hotline, or call its
 * own hotline.
 */
package com.bridelor.view.fragment;

import com.prinevia.kotlin.data.DisplayBean;
import com.prinevia.kotlin.data.MeInfoBean;

public interface MeView {
    void callHotline();

    void showCustomerHotline(DisplayBean bean);

    void showMeInfo(MeInfoBean bean);
}
