/*
 * Captures a trackable, four identifier strings, a favor stage, a contact method and a contact
 * type, then passes all eight, unchanged, to trackContactPreference on each AnalyticsEvents
 * instance it is invoked with.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.data.favor.api.model.CustomerContactPreference
import com.nortavo.neighborfavor.runner.model.ContactMethod
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

/**
 * Every field is a read-only val, so one instance always reports the same stage, method and type;
 * a new instance is needed for other values.
 */
internal class ContactPreferenceTrackingFilter(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val favorStage: Float,
    private val contactMethod: ContactMethod,
    private val contactType: CustomerContactPreference.ContactType,
): (AnalyticsEvents) -> Unit {
    /**
     * The favorStage Float is forwarded as given, with no rounding or range check here.
     */
    override fun invoke(analytics: AnalyticsEvents) {
        // Argument order matches the constructor, with the common identifiers first and the
        // contact details last.
        analytics.trackContactPreference(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            favorStage,
            contactMethod,
            contactType
        )
    }
}
