/*
 * Maps the runner card response. An absent card becomes a successful response whose card is null,
 * not a failure.
 */
package runner.mappers

import com.nortavo.neighborfavor.runner.network.gsonModel.mappers.ObjectMapper
import com.nortavo.neighborfavor.runner.network.gsonModel.response.RunnerCard
import com.nortavo.neighborfavor.runner.network.gsonModel.response.RunnerCardResponse
import com.nortavo.neighborfavor.runner.network.gsonModel.response.RunnerCardResponseDTO
import com.nortavo.neighborfavor.runner.utils.LogHelper.logError

class RunnerCardMapper : ObjectMapper<RunnerCardResponseDTO, RunnerCardResponse> {

    fun map(dto: RunnerCardResponseDTO): Result<RunnerCardResponse> = try {
        Result.success(
            dto.card?.run {
                RunnerCardResponse(
                    card = RunnerCard(
                        lastFourDigits = lastFourDigits,
                        id = runnerId,
                        nameOnCard = nameOnCard,
                        isStripe = type.equals(other = STRIPE, ignoreCase = true)
                    )
                )
            } ?: RunnerCardResponse(null)
        )
    } catch (e: IllegalStateException) {
        logError(TAG, e, "runner card was invalid")
        Result.failure(e)
    }

    companion object {
        private const val TAG = "RunnerCardMapper"
        private const val STRIPE = "stripe"
    }
}
