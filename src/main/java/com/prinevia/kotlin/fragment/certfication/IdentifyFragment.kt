/*
 * The form loads from the server only when the host's intent asks for it, and an OCR result
 * overwrites the fields. The photo button picks an image, which onActivityResult copies and hands
 * to the presenter, and submit sends the fields as typed. The presenter's callbacks fill the form,
 * show failures as toasts, or close the host on success.
 */
package com.prinevia.kotlin.fragment.certfication

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import com.bridelor.R
import com.bridelor.app.base.BaseFragment
import com.bridelor.app.base.presenter.BasePresenter
import com.bridelor.bean.PersonalInfoServerBean
import com.bridelor.bean.PhotoInfo
import com.bridelor.bean.RecordFilesResponse
import com.bridelor.widget.toast.ToastUtil
import com.prinevia.kotlin.data.OcrResultBean
import com.prinevia.kotlin.widget.LocalEditText
import java.io.File

/**
 * The identity step: name, ID number (nik) and gender, filled by hand or from an ID photo's OCR.
 */
class IdentifyFragment : BaseFragment(), IdentifyFraView {
    private lateinit var nameEdit: LocalEditText
    private lateinit var nikEdit: LocalEditText
    private lateinit var genderGroup: RadioGroup
    private lateinit var filesText: TextView

    /**
     * The cast runs on every use, so initPresenter's result must implement IdentifyFraPresenter.
     */
    private val presenter get() = mPresenter as IdentifyFraPresenter

    override fun getLayoutId() = R.layout.fragment_identify

    override fun initPresenter(): BasePresenter = IdentifyPresenter()

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        nameEdit = rootView.findViewById(R.id.et_identify_name)
        nikEdit = rootView.findViewById(R.id.et_identify_nik)
        genderGroup = rootView.findViewById(R.id.rg_identify_gender)
        filesText = rootView.findViewById(R.id.tv_identify_files)
        rootView.findViewById<View>(R.id.btn_identify_photo).setOnClickListener {
            // The picked image comes back to onActivityResult under PICK_PHOTO.
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO)
        }
        rootView.findViewById<View>(R.id.btn_identify_submit).setOnClickListener {
            // The gender is FEMALE only when rb_female is checked; any other choice, or no choice,
            // sends MALE.
            val gender = if (genderGroup.checkedRadioButtonId == R.id.rb_female) FEMALE else MALE
            presenter.submitIdentityInfo(nameEdit.text.toString(), nikEdit.text.toString(), gender)
        }
    }

    override fun initData() {
        // The extra defaults to false, so a host started without it loads nothing.
        if (mActivity.intent.getBooleanExtra("need obtain data", false)) {
            presenter.loadIdentifyData()
        }
    }

    /** Copies the picked photo to the cache folder and uploads that copy for OCR. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val uri = data?.data
        if (requestCode != PICK_PHOTO || resultCode != Activity.RESULT_OK || uri == null) {
            return
        }
        // The copy always has the same name, so each pick overwrites the last one, and the upload
        // part is named id_photo.
        val file = File(mActivity.cacheDir, "id_photo")
        // use closes both streams even if the copy throws.
        mActivity.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        presenter.uploadPhoto(PhotoInfo(file))
    }

    override fun showLoadError(e: Throwable?) = ToastUtil.show(R.string.load_failed)

    override fun showIdentifyData(data: Pair<RecordFilesResponse, PersonalInfoServerBean?>?) {
        // A null answer or a null file list clears the text; the files ["a","b"] show as a and b
        // on two lines.
        filesText.text = data?.first?.files?.joinToString("\n")
        data?.second?.let { showFields(it.name, it.nik, it.gender) }
    }

    override fun onUploadFailed(photoInfo: PhotoInfo) = ToastUtil.show(R.string.upload_failed)

    override fun showOcrResult(data: OcrResultBean.ResultData?) {
        // A null result leaves the fields as they are.
        data?.let { showFields(it.name, it.nik, it.gender) }
    }

    override fun showOcrFailed(message: String?) = ToastUtil.show("" + message)

    override fun onSubmitSuccess() = mActivity.finish()

    private fun showFields(name: String?, nik: String?, gender: String?) {
        // A null name or nik empties that field.
        nameEdit.setText(name)
        nikEdit.setText(nik)
        // Case is ignored, so female or Female checks rb_female; any other value, null included,
        // checks rb_male.
        genderGroup.check(if (FEMALE.equals(gender, true)) R.id.rb_female else R.id.rb_male)
    }

    companion object {
        private const val PICK_PHOTO = 1
        private const val MALE = "MALE"
        private const val FEMALE = "FEMALE"
    }
}
