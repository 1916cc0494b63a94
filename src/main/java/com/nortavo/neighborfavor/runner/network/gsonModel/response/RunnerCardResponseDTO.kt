/*
 * Nullable RunnerCardDTO wrapper, the DTO counterpart of RunnerCardResponse.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.response

data class RunnerCardResponseDTO(val card: RunnerCardDTO?)
