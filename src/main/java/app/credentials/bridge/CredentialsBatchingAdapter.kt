package app.credentials.bridge

import com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.BatchingEligibilityNotificationsInitializer
import startup.Initializer

/**
 * Exposes the batching implementation through its [Initializer] type.
 */
internal class CredentialsBatchingAdapter {

    /**
     * Returns the same instance, now typed as Initializer; nothing is wrapped.
     */
    fun adapt(impl: BatchingEligibilityNotificationsInitializer): Initializer = impl
}
