/*
 * Stores every argument of a trackModalShown call when constructed, so the call can be made later
 * on whichever BundleEvents receiver is passed in; as a (BundleEvents) -> Unit, an instance fits
 * anywhere such a function is expected.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.BundleEvents
import android.os.Bundle
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

/**
 * Defers one trackModalShown call until a BundleEvents receiver is supplied.
 */
internal class BundleGroupAction(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val favorId: String,
    private val bundle: Bundle
) : (BundleEvents) -> Unit {
    /**
     * Nothing is cleared after the call, so each invoke repeats the same tracking with the same
     * stored values.
     */
    override fun invoke(trackGroup: BundleEvents) {
        trackGroup.trackModalShown(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            favorId,
            bundle
        )
    }
}
