/*
 * Polls the repository for an order's audit result as a cold flow: after a 5-second wait it
 * fetches, emits and waits 15 seconds, repeating. A not-ready error is logged and retried.
 * Terminal and unknown errors are logged and rethrown, which ends the flow.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

import com.nortavo.neighborfavor.runner.features.shop.data.api.AuditResultNotReadyError
import com.nortavo.neighborfavor.runner.features.shop.data.api.AuditResultTerminalError
import com.nortavo.neighborfavor.runner.features.shop.data.api.AuditResultUnknownError
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import app.shop2.AuditResult
import app.shop2.ShopOrderRepository

class PollAuditResultUseCase(
    private val shoppingRepository: ShopOrderRepository
) {
    operator fun invoke(orderId: String): Flow<AuditResult> = flow {
        val initialDelayMillis = 5000L
        val retryDelayMillis = 15000L

        delay(initialDelayMillis)

        // Success does not stop the loop, so polling continues until an error is rethrown or the
        // collector cancels.
        while (true) {
            try {
                emit(shoppingRepository.getAuditResult(orderId))
            } catch (e: AuditResultNotReadyError) {
                // Swallowed here, so control falls through to the retry delay below.
                Logger.log(e, "Audit result not available yet. Retry in $retryDelayMillis")
            } catch (e: AuditResultTerminalError) {
                Logger.log(e, e.error)
                throw e
            } catch (e: AuditResultUnknownError) {
                Logger.log(e, "Polling audit result encountered unknown error")
                throw e
            }

            delay(retryDelayMillis)
        }
    }
}
