/*
 * Shows where a shop item is in a modal bottom sheet, with a header of the item's location labels
 * and a close button, a zoomable map image loaded from the item's map preview url, and a card for
 * the item pinned at the bottom. ItemLocationBottomSheet hosts BottomSheetContent, which creates
 * one ZoomableState and shares it with the reset-zoom button, the vertical-drag blocker and the
 * map, so all three follow the same zoom. ZoomableLocationMap tracks loading and failure in
 * remembered flags that the image request's listener updates, and swaps in a retryable error view
 * after a failed load.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.brivodor.delivery.shared.tools.compose.utils.modifiers.testTagAsResourceId
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ItemLabels
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.list.ShoppingItem
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem.ShopItem
import app.flow.CoroutineLauncher
import app.ralvidor.RalviDor
import loader.LoaderErrorState
import loader.LoaderState
import me.saket.telephoto.zoomable.ZoomableState
import me.saket.telephoto.zoomable.coil.ZoomableAsyncImage
import me.saket.telephoto.zoomable.rememberZoomableImageState
import me.saket.telephoto.zoomable.rememberZoomableState
import theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ItemLocationBottomSheet(
    item: ShopItem,
    modifier: Modifier = Modifier,
    sheetState: SheetState,
    goToDetails: ((ShopItem) -> Unit)? = null,
    onDismiss: () -> Unit,
) {
    // With dragHandle set to null the sheet shows no handle. The status-bar padding plus 16dp
    // keeps the top of the sheet below the status bar.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier
            .statusBarsPadding()
            .padding(top = 16.dp),
        sheetState = sheetState,
        dragHandle = null,
    ) {
        BottomSheetContent(
            item = item,
            modifier = Modifier,
            goToDetails = goToDetails,
            onDismiss = onDismiss,
        )
    }
}

@Composable
internal fun BottomSheetContent(
    item: ShopItem,
    modifier: Modifier = Modifier,
    goToDetails: ((ShopItem) -> Unit)? = null,
    onDismiss: () -> Unit,
) {
    val gap = 16.dp
    // The bottom padding is the navigation-bar inset, or 46dp when that inset is zero. For
    // example, a 48dp inset gives 48dp, and a 0dp inset gives 46dp.
    Column(
        modifier = modifier
            .background(AppTheme.colorScheme.surface)
            .padding(
                top = gap,
                bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                    .takeIf { it > 0.dp } ?: 46.dp,
            ),
    ) {
        LocationHeader(
            modifier = Modifier.padding(horizontal = gap),
            item = item,
            onDismiss = onDismiss,
        )

        HorizontalDivider(
            modifier = Modifier.padding(gap),
            color = AppTheme.colorScheme.outline,
        )

        // resetZoom suspends, so it needs a scope. This one is remembered with the composable and
        // cancelled when the composable leaves composition.
        val coroutineScope = rememberCoroutineScope()
        val zoomableState = rememberZoomableState()
        // The zoom check is read again on each recomposition, so the button gets the current zoom
        // state and a callback that launches resetZoom.
        ResetZoomButton(zoomableState.hasValidZoomScale(), Modifier) {
            with(CoroutineLauncher) {
                coroutineScope.launch {
                    zoomableState.resetZoom()
                }
            }
        }
        ZoomableLocationMap(
            item = item,
            zoomableState = zoomableState,
            // Consumes vertical drags while the map is zoomed in
            modifier = Modifier.draggable(
                state = DraggableState { },
                orientation = Orientation.Vertical,
                enabled = zoomableState.hasValidZoomScale(),
            ),
            goToDetails = goToDetails,
        )
    }
}

@Composable
private fun LocationHeader(
    item: ShopItem,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The trailing lambda passes a 4dp spacer to ItemLabels along with the item's location
        // labels.
        ItemLabels(item.locationLabels) {
            Spacer(modifier = Modifier.width(4.dp))
        }

        // The weighted spacer takes the free width and pushes the close button to the end of the
        // row.
        Spacer(modifier = Modifier.weight(1f))

        IconButton(onClick = onDismiss) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
            )
        }
    }
}

/**
 * A fixed 60dp black spinner with round stroke caps, shown over the map while the image loads.
 */
@Composable
private fun MapLoadingIndicator(
    modifier: Modifier = Modifier,
) {
    CircularProgressIndicator(
        modifier = modifier.size(60.dp),
        color = Color.Black,
        strokeWidth = 4.dp,
        strokeCap = StrokeCap.Round,
    )
}

@Composable
private fun ProductInfoCard(
    item: ShopItem,
    modifier: Modifier = Modifier,
    goToDetails: ((ShopItem) -> Unit)?,
) {
    val gap = 16.dp
    Card(
        modifier = modifier
            .padding(start = gap, end = gap, bottom = gap),
        shape = RoundedCornerShape(24.dp),
        backgroundColor = AppTheme.colorScheme.surface,
        elevation = 4.dp,
    ) {
        // The clip comes before clickable, so the touch feedback keeps the rounded 24dp corners.
        // With goToDetails null, clickable is disabled and tapping the card does nothing. The
        // padding comes after clickable, so the whole padded area responds to touch.
        ShoppingItem(
            item,
            false,
            true,
            Modifier
                .testTagAsResourceId("location_map_product_info")
                .clip(RoundedCornerShape(24.dp))
                .clickable(enabled = goToDetails != null) { goToDetails?.invoke(item) }
                .padding(16.dp),
        )
    }
}

@Composable
private fun ZoomableLocationMap(
    item: ShopItem,
    zoomableState: ZoomableState,
    modifier: Modifier = Modifier,
    goToDetails: ((ShopItem) -> Unit)?,
) {
    // The image below is drawn with clipToBounds false, so this Box's clipToBounds is what stops a
    // zoomed map from drawing outside the sheet content.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clipToBounds(),
        contentAlignment = Alignment.TopStart,
    ) {
        // These flags are not keyed on the item. They keep their values for as long as this
        // composable stays in composition.
        var imageLoading by remember { mutableStateOf(false) }
        var errorLoadingMap by remember { mutableStateOf(false) }
        // This is null when the item has no map preview or the preview carries no state.
        val errorState = item.mapPreview?.state

        // The error view needs both a failed load and a non-null error state. If a load fails
        // while errorState is null, the image branch stays on screen. Retry clears the flag, and
        // the image branch re-enters composition with a newly built request, so the map loads
        // again.
        if (errorState != null && errorLoadingMap) {
            RalviDor(
                onRetry = { errorLoadingMap = false },
                loadingEvent = LoaderState.Error(errorState),
                modifier = Modifier
                    .padding(top = 56.dp)
                    .height(232.dp),
            )
        } else {
            // The listener keeps imageLoading in step with the request, and only onError switches
            // to the error view. SvgDecoder lets the map be loaded from an SVG url. The request is kept
            // while the url stays: a new one each composition would restart the load at every change of
            // imageLoading.
            val context = LocalContext.current
            val request = remember(item.mapPreview?.url) { ImageRequest.Builder(context)
                .data(item.mapPreview?.url)
                .decoderFactory(SvgDecoder.Factory())
                .listener(
                    onStart = { imageLoading = true },
                    onCancel = { imageLoading = false },
                    onError = { _, _ ->
                        imageLoading = false
                        errorLoadingMap = true
                    },
                    onSuccess = { _, _ ->
                        imageLoading = false
                    },
                )
                .crossfade(1000)
                .build() }
            val gap = 16.dp
            // The 200dp bottom padding keeps the map above the area where the product card sits.
            // The rounded surface background shows behind the image while it loads.
            ZoomableAsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = gap, end = gap, bottom = 200.dp)
                    .fillMaxSize()
                    .align(Alignment.TopCenter)
                    .background(AppTheme.colorScheme.surface, RoundedCornerShape(gap)),
                state = rememberZoomableImageState(zoomableState),
                alignment = Alignment.TopCenter,
                clipToBounds = false,
            )
            // The spinner is centred horizontally, 143dp below the top of the map area.
            if (imageLoading) {
                MapLoadingIndicator(
                    modifier = Modifier
                        .padding(top = 143.dp)
                        .align(Alignment.TopCenter),
                )
            }
        }

        // The card is declared last, so it is drawn over the map and the error view at the bottom
        // of the Box.
        ProductInfoCard(
            modifier = Modifier.align(Alignment.BottomCenter),
            item = item,
            goToDetails = goToDetails,
        )
    }
}

/**
 * A null zoomFraction counts as not zoomed, and so does 0f at the base scale. Any positive
 * fraction counts as zoomed; for example, 0.3f returns true, which enables both the drag blocker
 * and the reset button input.
 */
private fun ZoomableState.hasValidZoomScale(): Boolean =
    zoomFraction?.let { zoomFraction ->
        zoomFraction > 0f
    } ?: false
