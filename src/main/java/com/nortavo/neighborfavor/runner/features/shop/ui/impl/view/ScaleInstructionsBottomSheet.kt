/*
 * Shows a modal bottom sheet that explains how to weigh items: a header with a close button, a
 * default instruction picture with bold text, and a tappable cell that reveals extra help for when
 * the printer is not working. ScaleInstructionsBottomSheet only wraps BottomSheetContent in a
 * ModalBottomSheet. The same onDismiss callback is passed both to the sheet's dismiss request and
 * to the header's close button, so the caller handles either path in one place. The caller owns
 * the SheetState and decides when the sheet is shown. The only local state is the expand flag
 * inside the manual-entry cell.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.brivodor.delivery.shared.tools.compose.utils.modifiers.testTagAsResourceId
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.R.drawable as ShopDrawables
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.R.string as ShopStrings
import theme.AppTheme

/**
 * Extra gap added after the status bar inset, so the sheet's top edge sits 16dp below the status
 * bar.
 */
private val TOP_OFFSET = 16.dp
/**
 * Rotation in degrees applied to the chevron when the extra help is open. It is 0 when closed, so
 * the icon turns a quarter turn between the two states.
 */
private const val EXPANDED_ROTATION = 90f

/**
 * The opt-in is required because ModalBottomSheet and SheetState are experimental Material3 API.
 * ModalBottomSheet calls onDismissRequest when the user swipes the sheet down or taps the scrim.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScaleInstructionsBottomSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
) = ModalBottomSheet(
    modifier = Modifier
        .testTagAsResourceId("scale_instructions_bottom_sheet")
        .statusBarsPadding()
        .padding(top = TOP_OFFSET),
    sheetState = sheetState,
    onDismissRequest = onDismiss,
) { BottomSheetContent(onDismiss) }

/**
 * Keeps the header and its divider outside the scrolling column, so the title and close button
 * stay in place while the instructions scroll beneath them.
 */
@Composable
fun BottomSheetContent(
    onDismiss: () -> Unit
) = Column(
    modifier = Modifier
        .testTagAsResourceId("scale_instructions_container")
        .fillMaxSize()
        .padding(16.dp)
) {

    Header(
        onDismiss = onDismiss,
        Modifier.padding(bottom = 16.dp)
    )

    HorizontalDivider(color = AppTheme.colorScheme.outlineVariant)

    // navigationBarsPadding comes before verticalScroll, so the inset is applied outside the
    // scrolling viewport. This keeps the last row clear of the navigation bar.
    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .verticalScroll(rememberScrollState())
    ) {

        Instructions(
            icon = painterResource(ShopDrawables.ic_scale_default),
            instruction = stringResource(ShopStrings.scale_instructions_default),
            modifier = Modifier
                .testTagAsResourceId("scale_instructions_default")
                .padding(vertical = 16.dp)
        )

        HorizontalDivider(color = AppTheme.colorScheme.outlineVariant)

        ManualEntryInstructions()
    }
}

@Composable
private fun Header(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) = Row(
    modifier = modifier,
    verticalAlignment = Alignment.CenterVertically
) {
    Text(
        text = stringResource(ShopStrings.weight_print_scan_items),
        style = AppTheme.typography.titleLarge,
        modifier = Modifier.testTagAsResourceId("scale_instructions_header_title")
    )
    // The weighted spacer takes all the free width in the row, which pushes the close button to
    // the far end however long the title is.
    Spacer(Modifier.weight(1f))
    IconButton(
        onClick = onDismiss,
        modifier = Modifier.testTagAsResourceId("scale_instructions_close_button")
    ) {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "close"
        )
    }
}

/**
 * Stacks a full-width image above bold instruction text that sits 16dp lower. The caller's
 * modifier goes on the outer column, so the caller supplies the outer padding and the test tag.
 */
@Composable
internal fun Instructions(
    icon: Painter,
    instruction: String,
    modifier: Modifier = Modifier
) = Column(
    modifier = modifier
) {
    Image(
        painter = icon,
        contentDescription = "scale instructions",
        modifier = Modifier.fillMaxWidth()
    )
    Text(
        text = instruction,
        fontWeight = FontWeight.Bold,
        style = AppTheme.typography.bodyLarge,
        modifier = Modifier
            .testTagAsResourceId("scale_instructions_text")
            .padding(top = 16.dp)
    )
}

/**
 * The ColumnScope receiver makes the AnimatedVisibility call below use the column overload. That
 * overload expands and collapses the content vertically by default.
 */
@Composable
private fun ColumnScope.ManualEntryInstructions() {
    // This uses remember rather than rememberSaveable, so the cell starts collapsed again whenever
    // it leaves composition or the activity is recreated.
    var expanded by remember { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .testTagAsResourceId("scale_instructions_manual_entry_cell")
            .fillMaxWidth()
            .clickable { expanded = !expanded }
            .padding(vertical = 16.dp)
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(ShopStrings.printer_not_working),
                style = AppTheme.typography.titleMedium,
            )
            // The link text reads from the same flag as the chevron, so it switches between the
            // see-more and hide labels in step with the rotation.
            Text(
                text = stringResource(if (expanded) ShopStrings.hide_additional_scale_details else ShopStrings.see_more_help),
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colorScheme.primary
            )
        }
        Icon(
            painter = painterResource(ShopDrawables.ic_chevron_right),
            // The chevron points down while the extra instructions are shown
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .graphicsLayer {
                    // Rotating inside graphicsLayer changes only how the icon is drawn. Its layout
                    // bounds stay the same, so the row does not move when the chevron turns.
                    rotationZ = if (expanded) EXPANDED_ROTATION else 0f
                },
            tint = AppTheme.colorScheme.primary,
            contentDescription = "extra instructions indicator"
        )
    }
    // The label only names this animation for Compose tooling and has no effect at runtime.
    AnimatedVisibility(expanded, label = "extra instructions") {
        Text("extra instructions placeholder")
    }
}
