/*
 * Finds each of MeFragment's bound views by id under a source view and stores it in the matching
 * field, after the base binding has filled the base fragment's fields. No listeners are attached
 * here, because MeFragment sets its own in initView. For the same reason unbind only nulls the
 * fields and then calls the base unbind. A second unbind throws, because target is already null.
 */
package com.bridelor.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.x.leo.rollview.RollView;
import com.bridelor.R;
import com.bridelor.app.base.BaseFragment_ViewBinding;

public class MeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private MeFragment target;

  public MeFragment_ViewBinding(MeFragment target, View source) {
    // The base fragment's fields are bound before any of MeFragment's own.
    super(target, source);

    this.target = target;

    // Every lookup is required, so a missing id or a view of the wrong class throws during
    // construction and names the field; the layout and the fields must change together.
    target.mIdTextviewMyLoan = Utils.findRequiredViewAsType(source, R.id.id_textview_my_loan, "field 'mIdTextviewMyLoan'", TextView.class);
    target.mLlMyloan = Utils.findRequiredViewAsType(source, R.id.ll_myloan, "field 'mLlMyloan'", LinearLayout.class);
    target.mPusat_Kegiatan = Utils.findRequiredViewAsType(source, R.id.id_textview_pusat_kegiatan, "field 'mPusat_Kegiatan'", TextView.class);
    target.mLlActivityCenter = Utils.findRequiredViewAsType(source, R.id.ll_activity_center, "field 'mLlActivityCenter'", LinearLayout.class);
    target.mIdTextviewHelpCenter = Utils.findRequiredViewAsType(source, R.id.id_textview_help_center, "field 'mIdTextviewHelpCenter'", TextView.class);
    target.mLlHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'mLlHelp'", LinearLayout.class);
    target.mIdTextviewAbout = Utils.findRequiredViewAsType(source, R.id.id_textview_about, "field 'mIdTextviewAbout'", TextView.class);
    target.mLlAbout = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'mLlAbout'", LinearLayout.class);
    target.mIdTextviewCustomerServiceHotline = Utils.findRequiredViewAsType(source, R.id.id_textview_customer_service_hotline, "field 'mIdTextviewCustomerServiceHotline'", TextView.class);
    target.mLlHotline = Utils.findRequiredViewAsType(source, R.id.ll_hotline, "field 'mLlHotline'", LinearLayout.class);
    target.mSvMe = Utils.findRequiredViewAsType(source, R.id.sv_me, "field 'mSvMe'", ScrollView.class);
    target.mOnlineService = Utils.findRequiredViewAsType(source, R.id.id_textview_online_service, "field 'mOnlineService'", TextView.class);
    target.mllOnline_service = Utils.findRequiredViewAsType(source, R.id.ll_online_service_me, "field 'mllOnline_service'", LinearLayout.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_uername_me_fragment, "field 'tvUsername'", TextView.class);
    target.llUserSpan = Utils.findRequiredViewAsType(source, R.id.ll_userspan_me_fragment, "field 'llUserSpan'", LinearLayout.class);
    // The cast is checked against RollView, so the layout must use that widget or a subclass of
    // it.
    target.mHeaderRoller = Utils.findRequiredViewAsType(source, R.id.rv_me, "field 'mHeaderRoller'", RollView.class);
    target.tvNumKupon = Utils.findRequiredViewAsType(source, R.id.tv_num_kupon, "field 'tvNumKupon'", TextView.class);
    target.llKupon = Utils.findRequiredViewAsType(source, R.id.ll_kupon, "field 'llKupon'", LinearLayout.class);
    target.tvNumUndangTeman = Utils.findRequiredViewAsType(source, R.id.tv_num_undang_teman, "field 'tvNumUndangTeman'", TextView.class);
    target.llUndangTeman = Utils.findRequiredViewAsType(source, R.id.ll_undang_teman, "field 'llUndangTeman'", LinearLayout.class);
    target.settingLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_settings_me, "field 'settingLinearLayout'", LinearLayout.class);
    target.llPolicy = Utils.findRequiredViewAsType(source, R.id.ll_policy, "field 'llPolicy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call fails at the null check before touching anything.
    this.target = null;

    // Releases the fragment's references to views of a layout that is going away; the fragment's
    // own listeners stay on those views.
    target.mIdTextviewMyLoan = null;
    target.mLlMyloan = null;
    target.mPusat_Kegiatan = null;
    target.mLlActivityCenter = null;
    target.mIdTextviewHelpCenter = null;
    target.mLlHelp = null;
    target.mIdTextviewAbout = null;
    target.mLlAbout = null;
    target.mIdTextviewCustomerServiceHotline = null;
    target.mLlHotline = null;
    target.mSvMe = null;
    target.mOnlineService = null;
    target.mllOnline_service = null;
    target.tvUsername = null;
    target.llUserSpan = null;
    target.mHeaderRoller = null;
    target.tvNumKupon = null;
    target.llKupon = null;
    target.tvNumUndangTeman = null;
    target.llUndangTeman = null;
    target.settingLinearLayout = null;
    target.llPolicy = null;

    // The base class is unbound after this class's fields are cleared.
    super.unbind();
  }
}
