/*
 * Builds the shopping screen's Material 3 scaffold: top and bottom bars fed from
 * ShoppingScaffoldState, the caller's content, a modal sheet for order notes, a first-time hint
 * for the notes button, and dialogs driven by navigation events. ShoppingScaffold owns the
 * remembered state for the sheet flag, the hint visibility and the current dialog. It hands each
 * one to small action objects that the bars, the sheet and the event collector call back into.
 * EventHandler collects the event flow while the lifecycle is started and turns order-info events
 * into a dialog of its own.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.brivodor.delivery.shared.tools.compose.utils.modifiers.testTagAsResourceId
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopStrings
import theme.AppTheme
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.chat.ChatEvent
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.DialogEvent
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ShopNavigationEvent
import androidx.compose.material3.ExperimentalMaterial3Api
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingDialog
import com.nortavo.neighborfavor.runner.tools.navigation.LocalNavController
import kotlinx.coroutines.flow.Flow
import app.shopping.scaffold.ActionButtonHolder
import app.shopping.scaffold.MenuItem
import app.shopping.scaffold.ShoppingNotes2
import app.shopping.scaffold.ShoppingScaffoldState
import ui.string.compose.asString

/**
 * Divides the hint's offset, less half the notes button width, to get the horizontal pivot
 * fraction of the scale animation.
 */
private const val NOTES_FTUE_SCALE_DIVISOR = 1000
/**
 * Vertical pivot fraction shared by the enter and exit scale animations.
 */
private const val NOTES_FTUE_SCALE_PIVOT_Y = 0.32f

/**
 * Shows ShoppingNotesFTUE with scale-in and scale-out animations while the state is Show, pivoting
 * from a point derived from the reported offset and button width.
 */
@Composable
fun AnimatedShoppingNotesFTUE(
    modifier: Modifier,
    shoppingNotesFTUEState: PanelVisibility,
) {
    // These values live in remembered state rather than being read from the argument, so when the
    // state turns to Hide, the exit animation and the content still use the last Show values.
    val offset = remember { mutableFloatStateOf(0F) }
    val scale = remember { mutableFloatStateOf(0F) }

    val visible = shoppingNotesFTUEState is PanelVisibility.Show
    if (shoppingNotesFTUEState is PanelVisibility.Show) {
        offset.floatValue = shoppingNotesFTUEState.offset
        // Horizontal pivot fraction for TransformOrigin. For example, an offset of 900 with a
        // button width of 100 gives (900 - 50) / 1000 = 0.85, so the hint grows from 85% of its
        // width.
        scale.floatValue = (
            shoppingNotesFTUEState.offset -
                shoppingNotesFTUEState.notesButtonWidth / 2
            ) /
            NOTES_FTUE_SCALE_DIVISOR
    }

    AnimatedVisibility(
        visible = visible,
        enter = scaleIn(
            transformOrigin = TransformOrigin(
                scale.floatValue,
                NOTES_FTUE_SCALE_PIVOT_Y,
            ),
        ),
        exit = scaleOut(
            transformOrigin = TransformOrigin(
                scale.floatValue,
                NOTES_FTUE_SCALE_PIVOT_Y,
            ),
        ),
        label = "Notes FTUE",
    ) {
        // Receives the remembered offset, which stays 0 until the first Show; ShoppingNotesFTUE
        // draws nothing at that value.
        ShoppingNotesFTUE(
            modifier,
            offset.floatValue,
        )
    }
}

/**
 * Collects navigation events through EventCollector and shows OrderInfoDialog for the latest
 * order-info event until it is dismissed.
 */
@Composable
private fun EventHandler(
    events: Flow<ShopNavigationEvent>,
    onClose: () -> Unit,
    onHelp: () -> Unit,
    onSupport: (ContactOption) -> Unit,
    onShowDialogEvent: (DialogEvent) -> Unit,
    openShoppingTips: () -> Unit,
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val navController = LocalNavController.current

    // Written by EventCollector and cleared by the dialog's dismiss; null means no dialog is
    // shown.
    val showOrderInfoState = remember { mutableStateOf<ShopNavigationEvent.OrderInfo?>(null) }
    // Keyed on Unit, the effect starts once per entry into composition and does not restart when
    // events or the callbacks change, so the collector keeps the values captured first.
    LaunchedEffect(Unit) {
        // Collection runs only while the lifecycle is at least STARTED. It is cancelled on stop
        // and starts again on the next start, so events emitted while stopped reach the collector
        // only if the flow itself keeps them.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            events.collect(
                EventCollector(
                    navController = navController,
                    onHelp = onHelp,
                    onClose = onClose,
                    onSupport = onSupport,
                    onShowDialogEvent = onShowDialogEvent,
                    openShoppingTips = openShoppingTips,
                    showOrderInfoState = showOrderInfoState,
                ),
            )
        }
    }

    showOrderInfoState.value?.let { info ->
        OrderInfoDialog(
            orderId = info.orderNumber,
            customerName = info.customerName,
            onDismiss = {
                showOrderInfoState.value = null
            },
        )
    }
}

/**
 * Lays out the bars and the caller's content, then overlays the notes sheet, the notes hint and
 * any dialog raised by scaffoldEvent; onSupport, onClose and onDialogAction default to the Noop
 * handlers.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShoppingScaffold(
    shoppingScaffoldState: ShoppingScaffoldState,
    onNavSelected: () -> Unit,
    onHelpClicked: () -> Unit,
    onNotesClicked: () -> Unit,
    onMenuToggled: (Boolean) -> Unit,
    onMenuItemsClicked: (MenuItem) -> Unit,
    onBottomBarClickListener: (ActionButtonHolder) -> Unit,
    onChatBarClickListener: (ChatEvent) -> Unit,
    scaffoldEvent: Flow<ShopNavigationEvent>,
    onSupport: (ContactOption) -> Unit = NoopContactOptionHandler::handleContactOption,
    onClose: () -> Unit = NoopAction::invoke,
    onDialogAction: (DialogEvent, DialogEvent.DialogActionType) -> Unit = NoopDialogActionHandler::handleDialogAction,
    modifier: Modifier = Modifier,
    content: @Composable (PaddingValues) -> Unit,
) {
    // True while the notes sheet should be composed; shared by NotesClickAction and
    // BottomSheetOpenAction.
    val showShoppingNotesBottomSheet = remember { mutableStateOf(false) }
    // Starts as Hide and is replaced through NotesFtueStateSetter from the top bar's onNotesFTUE
    // callback.
    val shoppingNotesFTUEState = remember { mutableStateOf<PanelVisibility>(PanelVisibility.Hide) }
    val bottomSheetState = rememberModalBottomSheetState()
    // Scope tied to this composition, used by BottomSheetOpenAction to run the suspending show()
    // call.
    val coroutineScope = rememberCoroutineScope()

    Scaffold(
        modifier = modifier,
        topBar = {
            with(shoppingScaffoldState) {
                // Each wrapper object is built from the remembered state it writes and passed in
                // as a method reference.
                ShoppingTopBar(
                    title = title.asString(),
                    shoppingNotes = shoppingNotes,
                    navDestinationType = navDestinationType,
                    overFlowMenuItems = overFlowMenuItems,
                    navClick = onNavSelected,
                    onNotesClicked = NotesClickAction(
                        onNotesClicked,
                        showShoppingNotesBottomSheet,
                    )::invoke,
                    onNotesFTUE = NotesFtueStateSetter(shoppingNotesFTUEState)::updateFtueState,
                    onHelpClicked = onHelpClicked,
                    onMenuToggled = onMenuToggled,
                    onMenuItemClicked = onMenuItemsClicked,
                )
            }
        },
        bottomBar = {
            with(shoppingScaffoldState) {
                ShoppingBottomBar(
                    actionButtonState = actionButtonState,
                    chatDetails = chatDetails,
                    onClickListener = onBottomBarClickListener,
                    onChatBarClickListener = onChatBarClickListener,
                )
            }
        },
    ) { paddingValues ->
        val showDialog = remember {
            // Dialog currently shown. DialogEventSetter fills it from dialog events, and
            // DialogActionHandler receives it together with the event when an action is chosen.
            mutableStateOf<DialogEvent?>(null)
        }
        // The sheet needs both the open flag and notes in the Show state; if either is false, it
        // leaves composition. The cast below relies on the is-check in this condition.
        if (showShoppingNotesBottomSheet.value &&
            shoppingScaffoldState.shoppingNotes is ShoppingNotes2.Show
        ) {
            // A dismissal of the sheet and its close icon both call BottomSheetOpenAction. It
            // launches show() on bottomSheetState and passes the outcome to
            // BottomSheetHideOnError, built on the open flag.
            ShoppingNotesBottomSheet(
                (shoppingScaffoldState.shoppingNotes as ShoppingNotes2.Show).note,
                bottomSheetState,
                onDismissRequest = BottomSheetOpenAction(
                    coroutineScope,
                    bottomSheetState,
                    showShoppingNotesBottomSheet,
                )::invoke,
            )
        }

        // Dialog events land in showDialog through DialogEventSetter; ShoppingTips events go to
        // NoopAction::invoke.
        EventHandler(
            events = scaffoldEvent,
            onClose = onClose,
            onHelp = onHelpClicked,
            onSupport = onSupport,
            onShowDialogEvent = DialogEventSetter(showDialog)::onDialogEventSet,
            openShoppingTips = NoopAction::invoke,
        )

        // Emitted before the hint and the dialog, so those are drawn over the content.
        content(paddingValues)

        val layoutDirection = LocalLayoutDirection.current
        // Start and end padding are resolved for the current layout direction, and the top inset
        // gets 3 dp extra so the hint sits just below the top bar; no bottom padding is applied.
        AnimatedShoppingNotesFTUE(
            modifier = Modifier.padding(
                start = paddingValues.calculateStartPadding(layoutDirection),
                top = paddingValues.calculateTopPadding() + 3.dp,
                end = paddingValues.calculateEndPadding(layoutDirection),
            ),
            shoppingNotesFTUEState = shoppingNotesFTUEState.value,
        )

        // While a dialog event is stored, ShoppingDialog renders it, and chosen actions go through
        // DialogActionHandler with that event and the state holding it.
        showDialog.value?.let {
            ShoppingDialog(
                event = it,
                onDialogAction = DialogActionHandler(
                    onDialogAction,
                    it,
                    showDialog,
                )::onDialogActionSelected,
            )
        }
    }
}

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
            // weight(1f) lets the title take the remaining width, so the close icon stays at the
            // end of the row.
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
        // 8 dp separate the title row from the note, and the note keeps 24 dp below it.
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
    // Returning here also covers negative offsets, so nothing is drawn for any offset up to and
    // including zero.
    if (offset <= 0f) return
    // TopEnd puts the bubble at the top of the end edge, which is the right side in left-to-right
    // layouts, and the 8 dp horizontal padding keeps it off that edge.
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
