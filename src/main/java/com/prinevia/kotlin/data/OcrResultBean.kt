/*
 * The OCR upload's answer; ResultData holds the identity fields that its payload carries.
 */
package com.prinevia.kotlin.data

/** On SUCCESS, data is a JSON string of ResultData. */
class OcrResultBean(val code: String?, val message: String?, val data: String?) {
    class ResultData(val name: String?, val nik: String?, val gender: String?)
}
