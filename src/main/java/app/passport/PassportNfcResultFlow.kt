/*
 * Presents passport NFC reader outputs as a Flow backed by one shared MutableSharedFlow, so
 * results emitted through createLauncher's callback reach collectors of any instance.
 */
package app.passport

import com.jalrador.sdk2.inquiry.nfc.PassportNfcReaderOutput
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class PassportNfcResultFlow : Flow<PassportNfcReaderOutput> {

    private val results: MutableSharedFlow<PassportNfcReaderOutput> = sharedResults

    /**
     * Never suspends. With DROP_OLDEST it returns true, and a value with no active collector is
     * lost because replay is zero.
     */
    fun tryEmitResult(output: PassportNfcReaderOutput): Boolean {
        return sharedResults.tryEmit(output)
    }

    /**
     * Collection does not end by itself; it runs until the collecting coroutine is cancelled.
     */
    override suspend fun collect(collector: FlowCollector<PassportNfcReaderOutput>) {
        results.collect(collector)
    }

    companion object {
        // Shared by all instances, so a result emitted through one instance reaches the
        // collectors of every other.
        private val sharedResults = MutableSharedFlow<PassportNfcReaderOutput>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }
}
