/*
 * Holds the head Compose StateRecord; by default mergeRecords returns null, producing no merged
 * record.
 */
package app.state.snapshot

import androidx.compose.runtime.snapshots.StateRecord

interface StateObject {
    var firstRecord: StateRecord

    fun mergeRecords(previous: StateRecord, current: StateRecord, applied: StateRecord): StateRecord? = null
}
