/*
 * Shows the user's profile screen: name, coupon and invitee counts, a rolling banner, and rows
 * that open other screens, dial a hotline or start support requests. initView registers on RxBus,
 * makes this fragment the click listener of each row, builds the banner adapter over bannerUrls
 * and shows placeholders. initData then asks MePresenter for the profile, which is displayed
 * through showMeInfo. A login event reloads the profile at once if the fragment is visible;
 * otherwise it sets pendingRefresh, which onResume or onHiddenChanged consumes. A logout event
 * resets the screen, and onDestroyView ends the RxBus registration made in initView.
 */
package com.bridelor.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.prinevia.kotlin.activity.ActInfosActivity;
import com.prinevia.kotlin.activity.CouponInfosActivity;
import com.prinevia.kotlin.activity.PolicyInfosActivity;
import com.prinevia.kotlin.data.ActivityInfoBean;
import com.prinevia.kotlin.data.DisplayBean;
import com.prinevia.kotlin.data.MeInfoBean;
import com.x.leo.rollview.OnRollItemClickListener;
import com.x.leo.rollview.RollAdapter;
import com.x.leo.rollview.RollView;
import com.bridelor.R;
import com.bridelor.app.base.BaseFragment;
import com.bridelor.app.base.presenter.BasePresenter;
import com.bridelor.common.UserManager;
import com.bridelor.common.event.LoginEvent;
import com.bridelor.common.event.LogoutEvent;
import com.bridelor.service.RefreshDeskActivity;
import com.bridelor.service.RefreshDeskListActivity;
import com.bridelor.view.fragment.presenter.MePresenter;
import com.bridelor.view.fragment.presenter.MePresenterImpl;
import com.bridelor.view.me.InvitedInfosActivity;
import com.bridelor.view.me.LoansActivity;
import com.bridelor.view.me.MyAboutUsActivity;
import com.bridelor.view.me.MyHelpActivity;
import com.bridelor.view.me.SettingsActivity;
import com.bridelor.widget.dialog.DialogHelper;

import java.util.ArrayList;

import zendesk.support.request.RequestActivity;
import zendesk.support.request.RequestUiConfig;
import zendesk.support.requestlist.RequestListActivity;
import zendesk.support.requestlist.RequestListUiConfig;

/**
 * 我的页面
 */
public class MeFragment extends BaseFragment implements View.OnClickListener, MeView {
    @BindView(R.id.id_textview_my_loan)
    TextView mIdTextviewMyLoan;
    @BindView(R.id.ll_myloan)
    LinearLayout mLlMyloan;
    @BindView(R.id.id_textview_pusat_kegiatan)
    TextView mPusat_Kegiatan;
    @BindView(R.id.ll_activity_center)
    LinearLayout mLlActivityCenter;
    @BindView(R.id.id_textview_help_center)
    TextView mIdTextviewHelpCenter;
    @BindView(R.id.ll_help)
    LinearLayout mLlHelp;
    @BindView(R.id.id_textview_about)
    TextView mIdTextviewAbout;
    @BindView(R.id.ll_about)
    LinearLayout mLlAbout;
    @BindView(R.id.id_textview_customer_service_hotline)
    TextView mIdTextviewCustomerServiceHotline;
    @BindView(R.id.ll_hotline)
    LinearLayout mLlHotline;
    @BindView(R.id.sv_me)
    ScrollView mSvMe;
    @BindView(R.id.id_textview_online_service)
    TextView mOnlineService;
    @BindView(R.id.ll_online_service_me)
    LinearLayout mllOnline_service;
    @BindView(R.id.tv_uername_me_fragment)
    TextView tvUsername;
    @BindView(R.id.ll_userspan_me_fragment)
    LinearLayout llUserSpan;
    /**
     * Banner strip whose images come from bannerUrls through rollAdapter.
     */
    @BindView(R.id.rv_me)
    RollView mHeaderRoller;
    @BindView(R.id.tv_num_kupon)
    TextView tvNumKupon;
    @BindView(R.id.ll_kupon)
    LinearLayout llKupon;
    @BindView(R.id.tv_num_undang_teman)
    TextView tvNumUndangTeman;
    @BindView(R.id.ll_undang_teman)
    LinearLayout llUndangTeman;
    @BindView(R.id.ll_settings_me)
    LinearLayout settingLinearLayout;
    @BindView(R.id.ll_policy)
    LinearLayout llPolicy;

    /**
     * Built once in initView around bannerUrls; updateBanners edits that same list and notifies
     * the adapter, so the list object must not be replaced.
     */
    private RollAdapter rollAdapter;

    /**
     * Banner image URLs in the same order as banners, rebuilt only when a non-empty banner list
     * arrives.
     */
    private ArrayList<String> bannerUrls;

    /**
     * Last banner list from showMeInfo, possibly null; the invite row passes on the detail URL of
     * its first entry.
     */
    private ArrayList<ActivityInfoBean> banners;

    /**
     * 持有在fragment不可见是接收到的刷新事件
     * 用于fragment再可见时刷新数据与事件对应
     */
    private boolean pendingRefresh = false;

    /**
     * initPresenter returns this, and later code casts mPresenter to MePresenter, so an override
     * must still return a MePresenter.
     */
    protected MePresenter createPresenter() {
        return new MePresenterImpl();
    }

    @Override
    protected BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_me;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroyView; the @Subscribe methods get events only
        // between those two calls.
        RxBus.get().register(this);
        llPolicy.setVisibility(View.VISIBLE);
        TextView tvVersion = rootView.findViewById(R.id.tv_version);
        // Fixed text rather than a value read from the package.
        tvVersion.setText("V18.0.0");

        llUserSpan.setOnClickListener(this);
        mLlMyloan.setOnClickListener(this);
        mLlAbout.setOnClickListener(this);
        mLlHelp.setOnClickListener(this);
        mLlHotline.setOnClickListener(this);
        mLlActivityCenter.setOnClickListener(this);
        mllOnline_service.setOnClickListener(this);
        llKupon.setOnClickListener(this);
        llUndangTeman.setOnClickListener(this);
        llPolicy.setOnClickListener(this);

        settingLinearLayout.setOnClickListener(this);

        // Must exist before the adapter is constructed, because the adapter is built over this
        // list.
        bannerUrls = new ArrayList<>();

        rollAdapter = new RollAdapter<>(getContext(), bannerUrls);
        rollAdapter.setOnRollItemClickListener(new OnRollItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });

        mHeaderRoller.setAdapter(rollAdapter);

        // Placeholders stay until the profile load delivers data to showMeInfo.
        resetUserInfo();

    }

    /**
     * Starts the first profile load after the view is set up.
     */
    @Override
    protected void initData() {
        ((MePresenter) mPresenter).loadMeInfo();
    }

    @Override
    public void onClick(View v) {
        // Every row registered in initView is routed here by its view id.
        switch (v.getId()) {
            case R.id.ll_myloan:
                mActivity.changeTo(new Intent(getContext(), LoansActivity.class), true);
                break;
            case R.id.ll_help:
                startActivity(new Intent(getContext(), MyHelpActivity.class));
                break;
            case R.id.ll_about:
                startActivity(new Intent(getContext(), MyAboutUsActivity.class));
                break;
            case R.id.ll_hotline:
                ((MePresenter) mPresenter).loadHotline();
                break;
            case R.id.ll_activity_center:
                startActivity(new Intent(getContext(), ActInfosActivity.class));
                break;
            case R.id.ll_undang_teman:
                Intent inviteIntent = new Intent(getContext(), InvitedInfosActivity.class);
                // banners is null before the first profile arrives and may be empty afterwards;
                // the extra is added only when a first entry exists.
                if (banners != null && banners.size() > 0 && banners.get(0) != null) {
                    inviteIntent.putExtra("activity detail image url", banners.get(0).getDetailUrl());
                }
                mActivity.changeTo(inviteIntent, true);
                break;
            case R.id.ll_kupon:
                // The coupon screen needs a logged-in user; otherwise the login flow is started
                // instead.
                if (!UserManager.getInstance().isLogin()) {
                    toLogin();
                } else {
                    CouponInfosActivity.Companion.start(getContext());
                }
                break;

            case R.id.ll_online_service_me:
                if (!UserManager.getInstance().isLogin()) {
                    toLogin();
                    // Leaves the switch before any dialog is built.
                    break;
                }

                // A one-element array lets the row click handlers, created before the dialog
                // exists, reach it once create has filled the slot.
                Dialog dialogs[] = new Dialog[1];
                DialogHelper.DialogBuilder dialogBuilder = DialogHelper.builder(getContext());
                // Two fixed entries: position 0 starts a new conversation and position 1 opens the
                // history.
                dialogBuilder.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        return 2;
                    }

                    @Override
                    public Object getItem(int position) {
                        return position;
                    }

                    @Override
                    public long getItemId(int position) {
                        return position;
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // Inflates only when the list has no recycled row to reuse.
                        if (convertView == null) {
                            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_dialog_list, parent, false);
                        }
                        // Stays empty if the fragment has no context, for example after it is
                        // detached.
                        String content = "";
                        if (position == 0 && getContext() != null) {
                            content = getContext().getString(R.string.new_conversation);
                        } else if (position == 1 && getContext() != null) {
                            content = getContext().getString(R.string.history_conversation);
                        }
                        TextView itemTextView = convertView.findViewById(R.id.id_textview_bank_item);
                        itemTextView.setText(content);

                        // Set again on every getView call, so a recycled row always acts for the
                        // position it now shows.
                        convertView.setOnClickListener(e -> {
                            Context context = getContext();
                            if (context == null) {
                                return;
                            }
                            if (position == 0) {
                                // New-request screen with the user's account as its subject and
                                // two fixed tags.
                                RequestUiConfig.Builder config = new RequestUiConfig.Builder();
                                config.withRequestSubject(UserManager.getInstance().getUserAccount());
                                Intent zendeskIntent = RequestActivity.builder()
                                        .withTags("2.0", "18.0.018")
                                        .intent(context, config.config());
                                // setClass changes only the target component, so the extras added
                                // by the builder stay in the intent.
                                zendeskIntent.setClass(context, RefreshDeskActivity.class);
                                startActivity(zendeskIntent);

                            } else if (position == 1) {
                                RequestListUiConfig.Builder config = new RequestListUiConfig.Builder();
                                Intent requestIntent = RequestListActivity.builder().intent(getContext(), config.config());
                                // The request list is started the same way: the library builds the
                                // intent, then the component is changed to
                                // RefreshDeskListActivity.
                                requestIntent.setClass(context, RefreshDeskListActivity.class);
                                startActivity(requestIntent);
                            }

                            // Closes the chooser after either screen has been started.
                            dialogs[0].dismiss();
                        });
                        return convertView;
                    }
                });
                dialogs[0] = dialogBuilder.create();
                dialogs[0].show();
                break;
            case R.id.ll_settings_me:
                if (!UserManager.getInstance().isLogin()) {
                    toLogin();
                } else {
                    SettingsActivity.start(mActivity);
                }
                break;
            case R.id.ll_userspan_me_fragment:
                if (!UserManager.getInstance().isLogin()) {
                    toLogin();
                    return;
                }
                break;

            case R.id.ll_policy:
                mActivity.changeTo(PolicyInfosActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Sizes the dialog view to 70% of the screen width and 30% of its height; on a 1080×1920
     * screen that is 756×576 pixels.
     */
    private void showHotlineDialog(String phone) {
        View viewHotline = View.inflate(getContext(), R.layout.dialog_hotline, null);
        viewHotline.setLayoutParams(new LinearLayout.LayoutParams((int) (getResources().getDisplayMetrics().widthPixels * 0.7f),
                (int) (getResources().getDisplayMetrics().heightPixels * 0.3f)));

        Dialog dialog = DialogHelper.createDialog(getContext(), viewHotline, false);
        dialog.show();

        TextView text = viewHotline.findViewById(R.id.tv_hotline_text);
        // The phone number is inserted into the formatted string resource.
        text.setText(String.format(getString(R.string.show_dial_hotline), phone));

        viewHotline.findViewById(R.id.btn_hotline_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        viewHotline.findViewById(R.id.btn_hotline_ensure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            }
        });
    }

    /**
     * banners is always replaced, but the URLs are rebuilt only for a non-empty list, so a null or
     * empty list leaves the earlier images showing.
     */
    private void updateBanners(MeInfoBean meInfoBean) {
        banners = meInfoBean.getBanner();
        if (banners != null && banners.size() > 0) {
            bannerUrls.clear();
            for (ActivityInfoBean banner : banners) {
                bannerUrls.add(banner.getUrl());
            }
            rollAdapter.notifyDataChanged();
        }
    }

    /**
     * Login prompt text and zero counts, shown when there is no logged-in user.
     */
    private void resetUserInfo() {
        tvUsername.setText(R.string.button_login);
        tvNumKupon.setText("0");
        tvNumUndangTeman.setText("0");
    }

    @Override
    public void callHotline() {
        // Opens the dialog with a fixed number instead of one taken from presenter data.
        showHotlineDialog("081234567890");
    }

    @Override
    public void showCustomerHotline(DisplayBean bean) {
        showHotlineDialog(bean.getCustomerMobile());
    }

    /**
     * The login state, not the bean, decides whether real values or placeholders appear; banners
     * are updated in both cases.
     */
    @Override
    public void showMeInfo(MeInfoBean bean) {
        if (UserManager.getInstance().isLogin()) {
            // Concatenating with an empty string passes the values to setText as text.
            tvUsername.setText("" + bean.getName());
            tvNumKupon.setText("" + bean.getAvailableCouponCount());
            tvNumUndangTeman.setText("" + bean.getInviteeCount());
        } else {
            resetUserInfo();
        }
        updateBanners(bean);
    }

    /**
     * isVisible is false while the fragment is hidden or detached, so the reload is deferred until
     * it is shown again.
     */
    @Subscribe
    public void onLogIn(LoginEvent event) {
        if (isVisible()) {
            ((MePresenter) mPresenter).loadMeInfo();
        } else {
            // Several login events while hidden collapse into one reload.
            pendingRefresh = true;
        }
    }

    /**
     * An empty bean clears the user fields only when UserManager already reports a logout;
     * otherwise the empty values are displayed.
     */
    @Subscribe
    public void onLogout(LogoutEvent event) {
        showMeInfo(new MeInfoBean());
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the base teardown, so no event arrives after the views are released.
        RxBus.get().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before loading, so each deferred refresh triggers exactly one
        // reload.
        if (isVisible() && pendingRefresh) {
            pendingRefresh = false;
            ((MePresenter) mPresenter).loadMeInfo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions do not call onResume, so a fragment shown again this way gets
        // its deferred refresh here.
        if (!hidden && pendingRefresh) {
            pendingRefresh = false;
            ((MePresenter) mPresenter).loadMeInfo();
        }
    }
}
