/*
 * Limits picker selection to days at least 18 years before now and computes a matching year range
 * that starts at 1900.
 */
package com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates

@OptIn(ExperimentalMaterial3Api::class)
object DefaultSelectableDates: SelectableDates {
    private const val MIN_VALID_YEAR_OFFSET = 17

    private const val MIN_VALID_YEAR = 1900

    private const val UNIX_EPOCH_START_YEAR = 1970

    private const val EIGHTEEN_YEARS = 18L * 1000 * 60 * 60 * 24 * 365

    private const val ONE_YEAR = 1000L * 60 * 60 * 24 * 365

    /**
     * Computed once when the object is first used: whole 365-day years since the epoch, plus 1970,
     * minus 17; for example, 55 elapsed years give 2008.
     */
    private val maxYear = (System.currentTimeMillis() / ONE_YEAR + UNIX_EPOCH_START_YEAR - MIN_VALID_YEAR_OFFSET).toInt()

    private val selectableYearRange: IntRange = MIN_VALID_YEAR..maxYear

    /**
     * Subtracts 18 years of 365 days with no leap days and compares against the current clock on
     * each call.
     */
    override fun isSelectableDate(utcTimeMillis: Long): Boolean = utcTimeMillis <= System.currentTimeMillis() - EIGHTEEN_YEARS
     fun getSelectableYearRange(): IntRange = selectableYearRange
}
