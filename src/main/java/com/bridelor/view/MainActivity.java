/*
 * Hosts the loan, certification and me fragments in one container. It switches between them by
 * showing one and hiding the rest, so none of them is removed when the user changes tab.
 */
package com.bridelor.view;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;

import com.bridelor.R;
import com.bridelor.app.base.BaseActivity;
import com.bridelor.view.fragment.LoaningFragment;
import com.bridelor.view.fragment.MeFragment;
import com.prinevia.kotlin.fragment.certfication.CertifiFragment;

/** Three tabs; a tab shows its fragment and hides the others, so each gets onHiddenChanged. */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Index i here pairs with index i in mFragments, so tab_cert opens CertifiFragment.
     */
    private static final int[] TAB_IDS = {R.id.tab_loan, R.id.tab_cert, R.id.tab_me};

    private final Fragment[] mFragments = {new LoaningFragment(), new CertifiFragment(), new MeFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (Fragment fragment : mFragments) {
            // All three fragments are added in one transaction, so each one creates its view at
            // start.
            transaction.add(R.id.fl_main_container, fragment);
        }
        transaction.commit();
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        // Shows the loan tab first by running the same path a click takes.
        onClick(findViewById(R.id.tab_loan));
    }

    @Override
    public void onClick(View v) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Clicking tab_me (index 2) shows MeFragment and hides indexes 0 and 1. An id that is
            // not in TAB_IDS hides all three.
            if (TAB_IDS[i] == v.getId()) {
                transaction.show(mFragments[i]);
            } else {
                transaction.hide(mFragments[i]);
            }
        }
        transaction.commit();
    }
}
