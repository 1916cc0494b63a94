package app.state.snapshot

import androidx.compose.runtime.snapshots.n_2

interface StateObject {
    var firstRecord: n_2

    /**
     * Returns null by default; implementing types override it to build a record from the three
     * given.
     */
    fun mergeRecords(previous: n_2, current: n_2, applied: n_2): n_2? = null
}
