/*
 * Renders the terms-of-service step of bank-account linking as a centered column: a title, a
 * subtitle and a full-width body message, all read from string resources. Title and Subtitle are
 * the shared composables in this package, and their test tags give UI tests stable ids.
 */
package com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.brivodor.delivery.shared.tools.compose.utils.modifiers.testTagAsResourceId
import theme.AppTheme

@Composable
fun AcceptTermsOfService(
    modifier: Modifier = Modifier
) {
    // The caller's modifier gets theme spacing as padding, and the same spacing separates each
    // child vertically.
    Column(
        modifier = modifier.padding(AppTheme.dimens.spacing),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Title(
            text = stringResource(R.string.link_bank_account_title_tos),
            modifier = Modifier.testTagAsResourceId("terms-of-service-title")
        )
        Subtitle(
            text = stringResource(R.string.link_bank_account_stripe_terms_prefix),
            modifier = Modifier.testTagAsResourceId("terms-of-service-subtitle")
        )
        // The body has no test tag and no textAlign, so it keeps the default start alignment.
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(id = R.string.link_bank_account_stripe_terms_msg),
            style = AppTheme.typography.bodyMedium
        )
    }
}
