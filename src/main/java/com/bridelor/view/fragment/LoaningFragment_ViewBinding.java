/*
 * Connects a LoaningFragment's view fields to views found by id under a source view, and gives
 * three of those views click listeners that call methods on the fragment. The constructor runs the
 * base binding first and then does every lookup. It also keeps the three clickable views in its
 * own fields so that unbind can detach their listeners later. unbind nulls the fragment's fields,
 * removes those listeners and then calls the base unbind. It works once per binding, because a
 * second call finds target already null and throws.
 */
package com.bridelor.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinevia.kotlin.widget.LocalEditText;
import com.bridelor.R;
import com.bridelor.app.base.BaseFragment_ViewBinding;

public class LoaningFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value is how unbind detects
   * a binding that was already cleared.
   */
  private LoaningFragment target;

  /**
   * Same object as the fragment's useLoanLinearLayout; kept here so unbind can remove the listener
   * that calls clickUseLoanLinearLayout.
   */
  private View useLoanView;

  /**
   * Same object as idButtonCurrentLoanIing; kept so unbind can remove the listener that calls
   * applyLoanAppSubmit.
   */
  private View applyLoanView;

  /**
   * Same object as idLinearlayoutReceivingBank; kept so unbind can remove the listener that calls
   * setReceivingBank.
   */
  private View receivingBankView;

  public LoaningFragment_ViewBinding(final LoaningFragment target, View source) {
    // The base binding fills the base fragment's fields before this class fills its own.
    super(target, source);

    this.target = target;

    // Scratch reference for the three views that need both a typed field and a listener; each is
    // looked up once, cast for the field, then saved for unbind.
    View view;
    // A required lookup fails at once if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.idTextviewRepaymentAmount = Utils.findRequiredViewAsType(source, R.id.id_textview_repayment_amount, "field 'idTextviewRepaymentAmount'", TextView.class);
    target.idTextviewReceivingBank = Utils.findRequiredViewAsType(source, R.id.id_textview_receiving_bank, "field 'idTextviewReceivingBank'", TextView.class);
    target.idImagebuttonBank = Utils.findRequiredViewAsType(source, R.id.id_imagebutton_bank, "field 'idImagebuttonBank'", ImageButton.class);
    target.idEdittextBankNumber = Utils.findRequiredViewAsType(source, R.id.id_edittext_bank_number, "field 'idEdittextBankNumber'", LocalEditText.class);
    // Fetched untyped first because one lookup serves both the cast field and the listener; the
    // description names both uses for the failure message.
    view = Utils.findRequiredView(source, R.id.id_linearlayout_use_loan, "field 'useLoanLinearLayout' and method 'clickUseLoanLinearLayout'");
    target.useLoanLinearLayout = Utils.castView(view, R.id.id_linearlayout_use_loan, "field 'useLoanLinearLayout'", LinearLayout.class);
    useLoanView = view;
    // The debouncing listener ignores taps that arrive before it re-enables, so a quick double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the final constructor parameter, not this.target, which unbind sets to
        // null.
        target.clickUseLoanLinearLayout();
      }
    });
    target.useLoanTextView = Utils.findRequiredViewAsType(source, R.id.id_textview_use_loan, "field 'useLoanTextView'", TextView.class);
    // The submit button is handled like the use-loan row: one lookup, a cast field, a saved
    // reference and a debounced call to applyLoanAppSubmit.
    view = Utils.findRequiredView(source, R.id.id_button_current_loan_ing, "field 'idButtonCurrentLoanIing' and method 'applyLoanAppSubmit'");
    target.idButtonCurrentLoanIing = Utils.castView(view, R.id.id_button_current_loan_ing, "field 'idButtonCurrentLoanIing'", Button.class);
    applyLoanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyLoanAppSubmit();
      }
    });
    target.idTextviewLoanSelectedAmount = Utils.findRequiredViewAsType(source, R.id.id_textview_loan_selected_amount, "field 'idTextviewLoanSelectedAmount'", TextView.class);
    target.idTextviewLoanSelectedDay = Utils.findRequiredViewAsType(source, R.id.id_textview_loan_selected_day, "field 'idTextviewLoanSelectedDay'", TextView.class);
    // The receiving-bank row follows the same pattern and forwards taps to setReceivingBank.
    view = Utils.findRequiredView(source, R.id.id_linearlayout_receiving_bank, "field 'idLinearlayoutReceivingBank' and method 'setReceivingBank'");
    target.idLinearlayoutReceivingBank = Utils.castView(view, R.id.id_linearlayout_receiving_bank, "field 'idLinearlayoutReceivingBank'", LinearLayout.class);
    receivingBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setReceivingBank();
      }
    });
    target.idTextviewCouponSelect = Utils.findRequiredViewAsType(source, R.id.id_textview_coupon_select, "field 'idTextviewCouponSelect'", TextView.class);
    target.idLinearlayoutCouponSelect = Utils.findRequiredViewAsType(source, R.id.id_linearlayout_coupon_select, "field 'idLinearlayoutCouponSelect'", LinearLayout.class);
    target.CbAgreed = Utils.findRequiredViewAsType(source, R.id.cb_aggreed, "field 'CbAgreed'", CheckBox.class);
    target.tv_aggrement = Utils.findRequiredViewAsType(source, R.id.tv_aggrement, "field 'tv_aggrement'", TextView.class);
  }

  @Override
  public void unbind() {
    LoaningFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated or reentrant unbind throws instead of running
    // twice.
    this.target = null;

    // Dropping these references stops the fragment from holding views of a layout that is being
    // torn down.
    target.idTextviewRepaymentAmount = null;
    target.idTextviewReceivingBank = null;
    target.idImagebuttonBank = null;
    target.idEdittextBankNumber = null;
    target.useLoanLinearLayout = null;
    target.useLoanTextView = null;
    target.idButtonCurrentLoanIing = null;
    target.idTextviewLoanSelectedAmount = null;
    target.idTextviewLoanSelectedDay = null;
    target.idLinearlayoutReceivingBank = null;
    target.idTextviewCouponSelect = null;
    target.idLinearlayoutCouponSelect = null;
    target.CbAgreed = null;
    target.tv_aggrement = null;

    // Each anonymous listener holds the fragment, so listeners are detached before the saved view
    // references are dropped.
    useLoanView.setOnClickListener(null);
    useLoanView = null;
    applyLoanView.setOnClickListener(null);
    applyLoanView = null;
    receivingBankView.setOnClickListener(null);
    receivingBankView = null;

    // The base class is unbound last, after this class's own fields and listeners.
    super.unbind();
  }
}
