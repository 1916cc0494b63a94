// Stand-in for the bitdrift capture SDK's session strategy (io.bitdrift:capture, not served here).
package io.bitdrift.capture.providers.session

sealed class SessionStrategy {
    /** A new session id for each start of the logger. */
    class ActivityBased : SessionStrategy()
}
