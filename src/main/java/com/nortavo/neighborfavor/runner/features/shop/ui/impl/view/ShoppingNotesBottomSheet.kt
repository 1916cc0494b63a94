package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brivodor.delivery.shared.tools.compose.utils.modifiers.testTagAsResourceId
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopStrings
import theme.AppTheme

/**
 * The order notes in a modal sheet; dismissing (swipe, scrim or the close icon) calls
 * onDismissRequest, which hides the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShoppingNotesBottomSheet(
    note: String,
    sheetState: SheetState,
    onDismissRequest: () -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = AppTheme.colors.surface,
    ) {
        ShoppingNotesContent(note = note, onDismiss = onDismissRequest)
    }
}

/**
 * Title row with the close icon, then the note text.
 */
@Composable
fun ShoppingNotesContent(note: String = "", onDismiss: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .testTagAsResourceId("shopping_notes_sheet"),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(ShopStrings.shopping_notes_title),
                modifier = Modifier.weight(1f),
                style = AppTheme.typography.headline,
                color = AppTheme.colors.onSurface,
            )
            IconButton(onClick = onDismiss) {
                ShoppingNotesBottomSheetComposables.dismissButtonLambda()
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = note,
            modifier = Modifier.padding(bottom = 24.dp),
            style = AppTheme.typography.body,
            color = AppTheme.colors.onSurface,
        )
    }
}

/**
 * The first-time hint under the notes button. [offset] is the button's bottom edge in root
 * coordinates; the caller's padding already places the hint below the top bar, so it is only
 * used to keep the hint off screen until the button has been measured.
 */
@Composable
fun ShoppingNotesFTUE(modifier: Modifier, offset: Float) {
    if (offset <= 0f) return
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
        Surface(
            modifier = Modifier.padding(horizontal = 8.dp),
            shape = RoundedCornerShape(8.dp),
            color = AppTheme.colors.primary,
        ) {
            Text(
                text = stringResource(ShopStrings.shopping_notes_ftue),
                modifier = Modifier.padding(12.dp),
                style = AppTheme.typography.body,
                color = AppTheme.colors.surface,
            )
        }
    }
}
