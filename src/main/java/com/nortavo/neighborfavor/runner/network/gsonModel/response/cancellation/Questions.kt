/*
 * One question node whose answers can each lead to further questions.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.response.cancellation

import java.io.Serializable

data class Questions(val answers: List<Answer>, val title: String): Serializable
