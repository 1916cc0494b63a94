/*
 * Gathers the current user's id and market id, the stored installation id and a variant-names
 * string, then hands them to the callback synchronously.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics

import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager

class AttributionInfoProvider(
        private val accountManager: AccountManager,
        private val preferencesManager: PreferenceStore
) {

    fun provideAttributionData(onSuccess: (String?, String?, String?, String) -> Unit) {
        // With no current user, both customerId and marketId are null.
        val customerId = accountManager.currentUser?.id
        val marketId = accountManager.currentUser?.marketId

        // This is always empty, so the ab_tests user property is set to an empty string.
        val activeVariantNames = ""

        onSuccess(
                customerId,
                marketId,
                preferencesManager.installationIdPreference.value,
                activeVariantNames
        )
    }

}
