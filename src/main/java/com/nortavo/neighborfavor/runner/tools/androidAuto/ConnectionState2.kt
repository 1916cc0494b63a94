package com.nortavo.neighborfavor.runner.tools.androidAuto

/**
 * Interface to track if Android Auto is currently being used
 *
 * Android Auto has multiple states of connection -- it is possible to detect if connection is available, but currently
 * disconnected, or if it is actively being used.
 *
 * This only detects if Android Auto is actively being used
 */
sealed interface ConnectionState2 {
    /**
     * Connected means Android Auto is actively in use. A connection that is available but idle
     * counts as NotConnected.
     */
    data object Connected : ConnectionState2
    data object NotConnected : ConnectionState2
}
