/*
 * Shows a tooltip's title and description in a modal bottom sheet, but only while the caller's
 * flag is true. HandlePromoBottomSheet decides whether the sheet is composed at all, and
 * PromoBottomSheet draws it. Every close action, whether the close icon, a swipe-down or a tap
 * outside, calls the same onDismissSheet callback. The sheet never hides itself, so the caller
 * must clear showTooltip in that callback to remove it.
 */
package com.nortavo.neighborfavor.runner.features.promos.ui.impl.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.R
import components.BodyText
import components.colorFromResource
import components.fontFromResource
import promo.TooltipInfo
import theme.AppTheme
import theme.contentPadding
import theme.itemSpacing

/**
 * Tooltip helper used to toggle promo sheet visibility based on state and info.
 */
@Composable
fun HandlePromoBottomSheet(
    showTooltip: Boolean,
    toolTip: TooltipInfo,
    onDismissSheet: () -> Unit
) {
    // When showTooltip is false, nothing is composed and any open sheet leaves the composition.
    // The toolTip fields are read only while the flag is true.
    if (showTooltip) {
        PromoBottomSheet(
            title = toolTip.title,
            description = toolTip.description,
            onDismissSheet = { onDismissSheet() }
        )
    }
}

/**
 * Displays a modal bottom sheet with promo or tooltip content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PromoBottomSheet(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    onDismissSheet: () -> Unit
) {
    // skipPartiallyExpanded = true opens the sheet straight to full height with no half-open stop.
    // dragHandle = null removes the grab bar. Only the two top corners are rounded, using
    // contentPadding as the radius.
    ModalBottomSheet(
        onDismissRequest = { onDismissSheet() },
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        shape = RoundedCornerShape(
            topEnd = contentPadding,
            topStart = contentPadding
        ),
        dragHandle = null
    ) {
        // The caller's modifier is applied here, so its background, size and padding wrap the
        // whole sheet body, including the top bar.
        Scaffold(
            modifier = modifier
                .background(AppTheme.colors.background)
                .fillMaxSize()
                .padding(contentPadding),
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(
                            onClick = { onDismissSheet() },
                            modifier = Modifier.wrapContentSize()
                        ) {
                            // Together with onDismissRequest, the button's onClick makes both
                            // dismissal paths run the caller's callback.
                            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                        }
                    },
                    colors = TopAppBarColors(
                        containerColor = AppTheme.colors.background,
                        titleContentColor = AppTheme.colors.textPrimary,
                        navigationIconContentColor = AppTheme.colors.iconPrimary,
                        actionIconContentColor = AppTheme.colors.iconPrimary,
                        scrolledContainerColor = AppTheme.colors.background
                    )
                )
            }
        ) {
            // padding(it) applies the Scaffold's inner padding, so the text starts below the top
            // bar instead of under it.
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .padding(it)
            ) {
                Text(
                    text = title,
                    style = AppTheme.typography.headline,
                    color = AppTheme.colors.textPrimary,
                    fontWeight = FontWeight.Bold
                )
                // The Spacer pads all four sides, so the vertical gap is twice itemSpacing; for
                // example, 8dp of itemSpacing gives a 16dp gap.
                Spacer(modifier = Modifier.padding(itemSpacing))
                // The body text's size, color and font come from module resources, not AppTheme,
                // and maxLines = 3 is passed to cap the description's height.
                BodyText(
                    description,
                    dimensionResource(R.dimen.text_size_body),
                    colorFromResource(R.color.foreground_primary),
                    fontFromResource(R.font.montserrat_medium),
                    maxLines = 3
                )
            }
        }
    }
}
