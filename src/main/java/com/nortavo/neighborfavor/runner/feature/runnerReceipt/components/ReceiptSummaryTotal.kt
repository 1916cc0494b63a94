/*
 * Shows the receipt total as one full-width padded row, with a localized label at the start and
 * the caller's price string at the end, both in the total text style.
 */
package com.nortavo.neighborfavor.runner.feature.runnerReceipt.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.nortavo.neighborfavor.R
import theme.AppTheme
import theme2.space16

@Composable
fun ReceiptSummaryTotal(modifier: Modifier = Modifier, receiptTotalPrice: String) {
    Row(
        modifier = modifier.fillMaxWidth().padding(space16),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // SpaceBetween pushes the label to the start and the price to the end. The price text is
        // shown exactly as passed in, with no formatting done here.
        Text(text = stringResource(R.string.receipt_total), textAlign = TextAlign.Start, style = AppTheme.typography.totalText)
        Text(receiptTotalPrice, textAlign = TextAlign.End, style = AppTheme.typography.totalText)
    }
}
