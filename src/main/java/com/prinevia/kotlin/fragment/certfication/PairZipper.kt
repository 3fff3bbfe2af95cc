/*
 * Pairs one progress value with one latest-loan-application value for zipWith, keeping nulls so
 * the subscriber decides how to treat a missing part.
 */
package com.prinevia.kotlin.fragment.certfication

import com.bridelor.bean.LatestLoanAppBean
import com.bridelor.bean.ProgressBean
import rx.functions.Func2

/**
 * 单例模式的 zip
 */
internal class PairZipper : Func2<ProgressBean?, LatestLoanAppBean?, Pair<ProgressBean?, LatestLoanAppBean?>> {

    companion object {
        val instance = PairZipper()
    }

    override fun call(
        progress: ProgressBean?,
        latestLoanApp: LatestLoanAppBean?
    ): Pair<ProgressBean?, LatestLoanAppBean?> {
        return Pair(progress, latestLoanApp)
    }
}
