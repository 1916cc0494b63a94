/*
 * Every instance shares one companion MutableSharedFlow, so a flag offered through any instance
 * reaches the collectors of all instances. With no replay, late collectors miss earlier flags.
 * With one buffer slot and DROP_OLDEST, a slow collector sees only the newest flag.
 */
package app.picker

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class BooleanEventFlow : Flow<Boolean> {

    companion object {

        private val events =
            MutableSharedFlow<Boolean>(
                replay = 0,
                extraBufferCapacity = 1,
                onBufferOverflow = BufferOverflow.DROP_OLDEST
            )
    }

    private val flow = events

    override suspend fun collect(collector: FlowCollector<Boolean>) = flow.collect(collector)

    fun offerFlag(flag: Boolean) = events.tryEmit(flag)
}
