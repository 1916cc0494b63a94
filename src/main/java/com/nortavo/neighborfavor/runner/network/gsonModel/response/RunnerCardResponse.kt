/*
 * Wraps a nullable RunnerCard, so callers must handle a missing card.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.response

data class RunnerCardResponse(val card: RunnerCard?)
