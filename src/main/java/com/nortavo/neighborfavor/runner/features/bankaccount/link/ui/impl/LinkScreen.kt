package com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl

import android.os.Parcelable
import com.nortavo.neighborfavor.R
import kotlinx.parcelize.Parcelize
import java.time.LocalDate

/**
 * A general interface for screens.
 */
sealed interface LinkScreen : Parcelable {
    /**
     * Nullable because AcceptToS defaults to null, while every other screen defaults to a fixed
     * string. Callers must handle the null case.
     */
    val screenId: String?
    val callToActionText: Int
    /**
     * Only CollectRunnerInfo defaults to false, since it is the first screen (index 0). Every
     * later screen defaults to true.
     */
    val canGoBack: Boolean
    /**
     * Each screen's position in the flow: CollectRunnerInfo 0, CollectAddress 1,
     * CollectBankAccount 2, AcceptToS 3. These are constructor defaults, so a copy can override
     * them and break that order.
     */
    val index: Int

    /**
     * The first screen of the linking flow. The user is asked for their name,
     * date of birth and the last 4 digits of their SSN.
     */
    @Parcelize
    data class CollectRunnerInfoScreen(
        val firstName: String,
        val missingFirstName: Boolean = false,
        val lastName: String,
        val missingLastName: Boolean = false,
        val dateOfBirth: LocalDate?,
        val missingDateOfBirth: Boolean = false,
        val ssnLastFour: String,
        val missingSsnLastFour: Boolean = false,
        override val callToActionText: Int = R.string.link_bank_account_action_next,
        override val screenId: String = "deposit_account_setup",
        override val canGoBack: Boolean = false,
        override val index: Int = 0,
    ) : LinkScreen

    /**
     * Collects the user's address line and zip code.
     */
    @Parcelize
    data class CollectAddressScreen(
        val addressLine1: String,
        val missingAddressLine1: Boolean = false,
        val zipCode: String,
        val missingZipCode: Boolean = false,
        override val callToActionText: Int = R.string.link_bank_account_action_next,
        override val screenId: String = "deposit_address",
        override val canGoBack: Boolean = true,
        override val index: Int = 1,
    ) : LinkScreen

    /**
     * This screen lets the user enter and confirm their routing and account numbers.
     */
    @Parcelize
    data class CollectBankAccountScreen(
        val routingNumber: String,
        val missingRoutingNumber: Boolean = false,
        val confirmRoutingNumber: String,
        val missingConfirmRoutingNumber: Boolean = false,
        val routingNumbersDiscrepancy: Boolean = false,
        val accountNumber: String,
        val missingAccountNumber: Boolean = false,
        val confirmAccountNumber: String,
        val missingConfirmAccountNumber: Boolean = false,
        val accountNumbersDiscrepancy: Boolean = false,
        val isPrimaryAccountHolder: Boolean = true,
        override val callToActionText: Int = R.string.link_bank_account_action_complete,
        override val screenId: String = "deposit_bank",
        override val canGoBack: Boolean = true,
        override val index: Int = 2,
    ) : LinkScreen

    /**
     * The last screen, where the user accepts the terms of service.
     */
    @Parcelize
    data class AcceptTosScreen(
        override val callToActionText: Int = R.string.link_bank_account_action_accept,
        override val screenId: String? = null,
        override val canGoBack: Boolean = true,
        override val index: Int = 3,
    ) : LinkScreen
}
