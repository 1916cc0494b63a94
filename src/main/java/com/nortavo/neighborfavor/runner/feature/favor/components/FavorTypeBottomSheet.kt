/*
 * Shows a banner's details in a modal bottom sheet. FavorTypeBottomSheet opens the sheet and hands
 * everything to BottomSheetContent. That content draws, top to bottom, an optional header with a
 * close button, a divider, an optional bold description, and the instruction list from
 * OrderTypeDranoTro. Every section reads from the same BannerUiData and skips the parts that are
 * null or empty. Closing the sheet from the close button, or through the sheet's own dismiss
 * request, goes through the single onDismissSheet callback.
 */
package com.nortavo.neighborfavor.runner.feature.favor.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import coil.compose.AsyncImage
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.tools.imageutils.pngImageUrlSquare
import app.favor.ui.BannerUiData
import theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FavorTypeBottomSheet(
    modifier: Modifier = Modifier,
    bannerUiData: BannerUiData,
    sheetState: SheetState,
    onDismissSheet: () -> Unit,
) {
    // The caller's modifier is not applied here; it is passed on to the content Column. The sheet
    // keeps its own status-bar and top padding, so its top edge stays below the system bar when
    // fully expanded.
    ModalBottomSheet(
        onDismissRequest = onDismissSheet,
        sheetState = sheetState,
        modifier = Modifier
            .statusBarsPadding()
            .padding(top = AppTheme.dimens.spacing),
        shape = RoundedCornerShape(
            topStart = AppTheme.dimens.spacing,
            topEnd = AppTheme.dimens.spacing,
        ),
        dragHandle = null,
    ) {
        // With dragHandle set to null, the only visible close control is the header's button. When
        // bannerTitle is null that button is absent, and dismissal relies on the sheet's
        // onDismissRequest.
        BottomSheetContent(
            modifier = modifier,
            bannerUiData = bannerUiData,
            onDismissSheet = onDismissSheet,
        )
    }
}

@Composable
internal fun BottomSheetContent(
    modifier: Modifier = Modifier,
    bannerUiData: BannerUiData,
    onDismissSheet: () -> Unit,
) {
    // fillMaxSize plus verticalScroll lets long descriptions or many instruction rows scroll
    // inside the sheet instead of being clipped.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(AppTheme.dimens.spacing),
    ) {
        bannerUiData.bannerTitle?.let {
            Header(
                title = it,
                onDismiss = onDismissSheet,
            )
        }

        // This divider is drawn even when there is no title or description, so a banner with
        // neither still starts with a divider.
        HorizontalDivider(
            modifier = Modifier.padding(vertical = AppTheme.dimens.spacing),
            color = AppTheme.colors.outline,
        )

        bannerUiData.bannerDescription?.let {
            Text(
                text = it,
                style = AppTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
            )
        }

        // The spacer is always added, so an empty instruction list still leaves this gap at the
        // bottom.
        Spacer(modifier = Modifier.size(AppTheme.dimens.spacing))
        OrderTypeDranoTro(
            bannerUiData = bannerUiData,
        )
    }
}

@Composable
private fun Header(
    title: String,
    onDismiss: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all width left after the icon button, so a long title wraps
        // instead of pushing the button off the row.
        Text(
            text = title,
            modifier = Modifier
                .padding(end = AppTheme.dimens.spacing)
                .weight(1.0f),
            style = AppTheme.typography.titleLarge,
        )

        IconButton(
            onClick = onDismiss,
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
            )
        }
    }
}

/**
 * Renders nothing at all, including the instructions heading and divider, when dranoTro is empty.
 */
@Composable
private fun OrderTypeDranoTro(
    bannerUiData: BannerUiData,
) {
    if (bannerUiData.dranoTro.isNotEmpty()) {
        Text(
            text = stringResource(id = R.string.instructions),
            style = AppTheme.typography.titleMedium,
        )
        HorizontalDivider(
            modifier = Modifier.padding(vertical = AppTheme.dimens.spacing),
            color = AppTheme.colors.outline,
        )

        // Each entry becomes one row with bottom padding. An entry whose icon, title and
        // description are all null still adds an empty padded row.
        bannerUiData.dranoTro.forEach { favorDetail ->
            Row(
                modifier = Modifier
                    .padding(bottom = AppTheme.dimens.spacing),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing),
                verticalAlignment = Alignment.Top,
            ) {
                // Top alignment keeps the icon level with the first text line when the text wraps
                // to several lines. When iconUrl is null, no image slot is reserved, so the text
                // starts at the row's edge.
                favorDetail.iconUrl?.let { iconUrl ->
                    AsyncImage(
                        modifier = Modifier.size(AppTheme.dimens.icon),
                        model = pngImageUrlSquare(
                            imageUrl = iconUrl,
                            sizeDp = AppTheme.dimens.icon,
                        ),
                        contentDescription = null
                    )
                }

                // The text column is created only when there is text to show. This keeps the row
                // from holding an empty column.
                if (favorDetail.title != null || favorDetail.description != null) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacingSmall),
                    ) {
                        favorDetail.title?.let { title ->
                            Text(
                                text = title,
                                style = AppTheme.typography.bodyLarge,
                            )
                        }

                        favorDetail.description?.let { description ->
                            Text(
                                text = description,
                                color = AppTheme.colors.onSurfaceVariant,
                                style = AppTheme.typography.bodySmall,
                            )
                        }
                    }
                }
            }
        }
    }
}
