package com.nortavo.neighborfavor.runner.feature.run.data

import org.mobilenativefoundation.store.store5.StoreReadResponse as ApiResponse
import app.flow.FlowHelpers
import kotlinx.coroutines.flow.Flow

// Suspends until the first Data or Error response arrives

suspend fun <T : Any> Flow<ApiResponse<T>>.firstDataOrError(): ApiResponse<T> =
    FlowHelpers.firstMatching(this) { response -> response.isData() }
/**
 * Example: 0.5f gives 127 because toInt truncates 127.5. Values outside 0..1 are not clamped, so
 * 1.2f gives 306.
 */
private const val OPACITY_MULTIPLIER = 255
// Both Data and Error count as a result here
fun ApiResponse<*>.isData(): Boolean =
    this is ApiResponse.Data || this is ApiResponse.Error

// Scales an alpha fraction by 255 into an int opacity value

internal fun Float.alphaToInt(): Int = (this * OPACITY_MULTIPLIER).toInt()
