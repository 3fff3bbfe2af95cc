/*
 * Pairs the recorded-files response with the personal info for zipWith in IdentifyPresenter; only
 * the second value may be null. It holds no state, so one companion instance serves every load.
 */
package com.prinevia.kotlin.fragment.certfication

import com.bridelor.bean.PersonalInfoServerBean
import com.bridelor.bean.RecordFilesResponse
import rx.functions.Func2

internal class RecordPairZipper :
    Func2<RecordFilesResponse, PersonalInfoServerBean?, Pair<RecordFilesResponse, PersonalInfoServerBean?>> {
    companion object {
        val instance = RecordPairZipper()
    }

    override fun call(
        recordFilesResponse: RecordFilesResponse,
        personalInfoServerBean: PersonalInfoServerBean?
    ): Pair<RecordFilesResponse, PersonalInfoServerBean?> {
        return Pair(recordFilesResponse, personalInfoServerBean)
    }
}
