/*
 * Binds one certification step row and decides whether it can be opened. bindData derives a status
 * from the current and previous steps (0 locked, 1 open, 2 complete). It uses that status with the
 * position to pick the background, label, colours and button text. It then hands the status to
 * onItemClick for both the whole row and its verify button. onItemClick checks login on every tap
 * and opens one of four screens chosen by position.
 */
package com.prinevia.kotlin.fragment.certfication

import android.annotation.SuppressLint
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.prinevia.kotlin.activity.InfoFillActivity
import com.prinevia.kotlin.data.CertBean
import com.bridelor.R
import com.bridelor.common.UserManager
import com.bridelor.view.certification.ContactInfoActivity
import com.bridelor.view.certification.JobInfoActivity
import com.bridelor.view.certification.PersonalInfoActivity
import com.bridelor.widget.toast.ToastUtil
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.textColor

class CertItemHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Shown instead of opening a screen when the row is tapped while the user is logged out.
     */
    private fun showLoginToast() {
        ToastUtil.show(R.string.please_login_first)
    }

    /**
     * Installs the tap handler for one view. Status 0 gets an empty handler, which replaces any
     * handler left from an earlier bind of this recycled view, so a locked row does nothing.
     */
    private fun onItemClick(v: View?, certStatus: Int, position: Int) {
        when (certStatus) {
            0 -> {
                v?.onClick { }
            }

            else -> {
                v?.onClick {
                    // Login is checked at tap time, not at bind time, so logging in after the list
                    // is shown takes effect without rebinding.
                    if (UserManager.getInstance().isLogin()) {
                        when (position) {
                            // Position selects the screen: 0 InfoFillActivity, 1
                            // PersonalInfoActivity, 2 ContactInfoActivity, 3 JobInfoActivity,
                            // matching the order CertPresenter builds the list in. Any other
                            // position opens nothing.
                            0 -> {
                                val intent = Intent(v.context, InfoFillActivity::class.java)
                                intent.putExtra("info no", position)
                                // The flag is true only for a completed step (status 2). For
                                // example, tapping a finished step sends true, and an open step
                                // sends false.
                                intent.putExtra("need obtain data", certStatus == 2)
                                ContextCompat.startActivity(v.context, intent, null)
                            }

                            1 -> {
                                val intent = Intent(v.context, PersonalInfoActivity::class.java)
                                intent.putExtra("need obtain data", certStatus == 2)
                                ContextCompat.startActivity(v.context, intent, null)
                            }

                            2 -> {
                                val intent = Intent(v.context, ContactInfoActivity::class.java)
                                intent.putExtra("need obtain data", certStatus == 2)
                                ContextCompat.startActivity(v.context, intent, null)
                            }

                            3 -> {
                                val intent = Intent(v.context, JobInfoActivity::class.java)
                                intent.putExtra("need obtain data", certStatus == 2)
                                ContextCompat.startActivity(v.context, intent, null)
                            }
                        }
                    } else {
                        showLoginToast()
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindData(position: Int, currBean: CertBean, prevBean: CertBean?) {

        // Worked cases: a complete step is 2 whatever came before it; an incomplete row 0 is 1;
        // row 2 with row 1 incomplete is 0.
        val certStatus =
            if (currBean.isComplete())
            //已经通过了
                2
            else if (position == 0 || prevBean?.isComplete() == true)
            //可以需要申请，或者是上一个条目已通过
                1
            else
            //不能申请（需要上个条目先通过）
                0

        val linearLayout = itemView.findViewById(R.id.linear_layout_cert) as LinearLayout

        linearLayout.apply {
            //设置背景
            val resId = when (position) {
                0 -> R.drawable.cert_status_bg_item_identity_level

                1 -> R.drawable.cert_status_bg_item_personal_level

                2 -> R.drawable.cert_status_bg_item_contact_level

                3 -> R.drawable.cert_status_bg_item_work_level

                //设置一个默认值
                else -> R.drawable.cert_status_bg_item_identity_level
            }

            backgroundResource = resId
            // The level is set after the resource is applied, because assigning backgroundResource
            // replaces the drawable and would drop a level set earlier.
            background?.level = certStatus
        }

        (itemView.findViewById(R.id.text_view_desc) as TextView).apply {
            setText(
                when (position) {
                    0 -> R.string.textview_field_identity_info

                    1 -> R.string.textview_field_personal_info

                    2 -> R.string.textview_field_contract_info

                    3 -> R.string.textview_field_professional_info

                    else -> R.string.textview_field_identity_info
                }
            )

            // Label colour follows the status: deep gray when locked, white when open, deep blue
            // when complete.
            setTextColor(
                ContextCompat.getColor(
                    context,
                    when (certStatus) {
                        0 -> R.color.text_gray_deep

                        1 -> R.color.text_white

                        2 -> R.color.text_blue_deep

                        else -> R.color.text_gray_deep
                    }
                )
            )
        }

        (itemView.findViewById(R.id.text_view_check_result) as TextView).visibility = View.GONE

        //验证按钮设置
        (itemView.findViewById(R.id.button_verify) as Button).apply {

            background?.level = certStatus

            when (certStatus) {

                0 -> {
                    text = context.getString(R.string.button_verify)
                    textColor = ContextCompat.getColor(context, R.color.text_white)
                }

                1 -> {
                    text = context.getString(R.string.button_verify)
                    textColor = ContextCompat.getColor(context, R.color.text_blue)
                }

                //已验证
                2 -> {
                    text = null
                }
            }
        }

        // The row and its button get the same handler, so a tap on either acts the same.
        onItemClick(itemView, certStatus, position)
        onItemClick(itemView.findViewById(R.id.button_verify) as Button, certStatus, position)
    }


}
