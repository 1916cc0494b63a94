/*
 * Builds view models by reflection, finding a constructor that takes RunnerService,
 * FinancialService, InAppReviewPrompter and Gson in that order and passing it the four held
 * dependencies.
 */
package com.nortavo.neighborfavor.runner.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.review.InAppReviewPrompter
import com.google.gson.Gson
import com.nortavo.neighborfavor.runner.network.service.FinancialService
import com.nortavo.neighborfavor.runner.network.service.RunnerService

class EarningsViewModelFactory(
    private val runnerService: RunnerService,
    private val financialService: FinancialService,
    private val inAppReviewUseCase: InAppReviewPrompter,
    private val gson: Gson
) : ViewModelProvider.Factory {
    /**
     * A requested class without a public constructor of exactly these types makes getConstructor
     * throw NoSuchMethodException; EarningsViewModel has such a constructor.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getConstructor(
            RunnerService::class.java,
            FinancialService::class.java,
            InAppReviewPrompter::class.java,
            Gson::class.java
        )
            .newInstance(
                runnerService,
                financialService,
                inAppReviewUseCase,
                gson
            )
}
