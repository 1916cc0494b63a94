package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.shop.ScanOverlay
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.ui.DataCaptureView
import com.brivodor.delivery.shared.tools.compose.utils.modifiers.testTagAsResourceId
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ShopPickEvent
import kotlinx.coroutines.flow.Flow
import theme.AppTheme
import ui.string.compose.asString

/**
 * The scanning area of the item details: the camera preview (only when a camera and its capture
 * context exist), the scan label, and the manual barcode entry below it. Each flash event dims
 * the preview briefly so the shopper sees that a scan was taken.
 */
@Composable
internal fun BarcodeScanSection(
    dataCaptureContext: DataCaptureContext?,
    scanOverlay: ScanOverlay,
    flashEvents: Flow<ShopPickEvent.FlashEvent>,
    onBarcodeEntered: (String) -> Unit,
    onScanLabelClicked: () -> Unit,
    onManualEntryFocus: (Boolean) -> Unit,
) {
    val flashAlpha = remember { mutableFloatStateOf(1f) }
    LaunchedEffect(flashEvents) {
        FlashAlphaAnimationCollector(flashEvents) { flashAlpha.floatValue = it }
    }
    val inputText = remember { mutableStateOf("") }
    val focused = remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val onSearch = SubmitSearchAction(onBarcodeEntered, inputText)
    val onClear = ClearSearchAction(keyboardController, inputText, focused)

    Column(modifier = Modifier.testTagAsResourceId("barcode_scan_section")) {
        if (dataCaptureContext != null) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .alpha(flashAlpha.floatValue),
                contentAlignment = Alignment.Center,
            ) {
                AndroidView(factory = { DataCaptureView(it) }, modifier = Modifier.fillMaxWidth())
                // The spinner shows over the preview while a scan is being checked.
                if (scanOverlay.isLoading) BarcodeCaptureHint.render()
            }
        }
        Column(
            modifier = Modifier
                .testTagAsResourceId("scan_label")
                .padding(top = 8.dp)
                .clickable { onScanLabelClicked() },
        ) {
            Text(
                text = scanOverlay.scanLabel.title.asString(),
                modifier = Modifier
                    .background(colorResource(scanOverlay.scanLabel.backgroundColor), RoundedCornerShape(8.dp))
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                style = AppTheme.typography.bodySmall,
            )
            AnimatedVisibility(visible = scanOverlay.scanLabel.showToolTip) {
                BarcodeCaptureWeightTooltip.render()
            }
        }
        OutlinedTextField(
            value = inputText.value,
            onValueChange = { inputText.value = it },
            enabled = scanOverlay.manualEntry.isEnabled && !scanOverlay.manualEntry.isLoading,
            placeholder = { Text(scanOverlay.manualEntry.manualEntryHint.asString()) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearch() }),
            trailingIcon = {
                if (inputText.value.isEmpty()) {
                    IconButton(onClick = onSearch) { BarcodeCaptureSearchIcon.render() }
                } else {
                    IconButton(onClick = onClear) { BarcodeCaptureClearIcon.render() }
                }
            },
            modifier = Modifier
                .testTagAsResourceId("manual_entry_field")
                .fillMaxWidth()
                .padding(top = 8.dp)
                .onFocusChanged {
                    focused.value = it.isFocused
                    onManualEntryFocus(it.isFocused)
                },
        )
        AnimatedVisibility(visible = focused.value && scanOverlay.canShowHelpForManualEntry) {
            showManualEntryHelperPreview()
        }
    }
}
