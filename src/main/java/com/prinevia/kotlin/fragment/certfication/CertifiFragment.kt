/*
 * Lists certification items in a RecyclerView, or replaces the list with a state message on an
 * error or when logged out. Its presenter must implement CertifiFraPresenter, because initData
 * casts to it.
 */
package com.prinevia.kotlin.fragment.certfication

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.bridelor.R
import com.bridelor.app.base.BaseFragment
import com.bridelor.app.base.presenter.BasePresenter
import com.bridelor.view.fragment.presenter.CertifiFraPresenter
import com.prinevia.kotlin.data.CertBean

/** The certification steps; it loads when created and each time it is shown. */
class CertifiFragment : BaseFragment(), CertifiFraView {
    private lateinit var certList: RecyclerView
    private lateinit var stateText: TextView

    override fun getLayoutId() = R.layout.fragment_certification

    override fun initPresenter(): BasePresenter = CertPresenter()

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        certList = rootView.findViewById(R.id.rv_cert)
        certList.layoutManager = LinearLayoutManager(mActivity)
        stateText = rootView.findViewById(R.id.tv_cert_state)
    }

    /**
     * initView has already run at this point, so the presenter's callbacks find certList and
     * stateText set.
     */
    override fun initData() = (mPresenter as CertifiFraPresenter).loadCertData()

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            initData()
        }
    }

    override fun showCertList(list: ArrayList<CertBean>) {
        // Clears any earlier message before the new list shows.
        showState(null)
        certList.adapter = CertAdapter(list)
    }

    override fun showError(e: Exception) = showState(R.string.error_occured)

    override fun showNotLogin() = showState(R.string.please_login_first)

    private fun showState(textId: Int?) {
        // A null id shows the list and hides the text. showNotLogin, for example, hides the list
        // and shows please_login_first.
        certList.visibility = if (textId == null) View.VISIBLE else View.GONE
        stateText.visibility = if (textId == null) View.GONE else View.VISIBLE
        textId?.let { stateText.setText(it) }
    }
}
