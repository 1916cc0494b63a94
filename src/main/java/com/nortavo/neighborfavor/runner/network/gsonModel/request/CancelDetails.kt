/*
 * Request element with an optional id and type, listed inside CancelFavorRequest.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.request

data class CancelDetails(
    val id: String?,
    val type: String?
)
