/*
 * Supplies combineInternal with a fresh all-null array that has one slot per combined flow.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import kotlinx.coroutines.flow.Flow

class FlowsArrayFactory(
	private val flows: Array<out Flow<*>>
) : Function0<Array<Any?>> {

	override fun invoke(): Array<Any?> {
		return arrayOfNulls<Any>(flows.size)
	}
}
