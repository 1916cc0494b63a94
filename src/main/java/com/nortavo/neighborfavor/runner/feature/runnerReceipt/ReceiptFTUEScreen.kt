/*
 * Shows a one-time intro screen for receipt capture: a bold heading, a scrollable list of five
 * tips, an optional contact support button, a continue button and a centered info line.
 * ReceiptFTUEScreen reads whether the support button appears from the view model's
 * showContactSupportButton flow. That flow is collected with lifecycle awareness, so collection
 * pauses while the screen is below the started state. Both clicks are handed up to the caller as
 * callbacks. Apart from the scroll position of the tip list, the screen keeps no state of its own.
 */
package com.nortavo.neighborfavor.runner.feature.runnerReceipt

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import buttons.SecondaryButton
import com.nortavo.neighborfavor.runner.designsystem.component.PrimaryButton
import theme.DefaultPadding as defaultPadding
import theme.AppTheme
import theme.topSpacerHeight

@Composable
fun ReceiptFTUEScreen(
    onContinueButton: () -> Unit,
    onContactSupportClick: () -> Unit = {},
    viewModel: ReceiptFTUEViewModel = viewModel()
){
    // The by delegate reads the collected state during composition, so each new value recomposes
    // this function and adds or removes the support button.
    val showContactSupportButton by viewModel.showContactSupportButton.collectAsStateWithLifecycle()

    AppTheme {
       Surface(
           modifier = Modifier.fillMaxSize(),
           color = AppTheme.colors.background
       ) {
           Column(
               modifier = Modifier
                   .fillMaxSize()
                   .padding(
                       horizontal = defaultPadding
                   ),
               horizontalAlignment = Alignment.Start
           ) {
               Spacer(modifier = Modifier.height(topSpacerHeight))
               Title()
               // The weight gives the tip list only the height left over after the title, the
               // buttons and the info text, so those bottom elements keep their space. Only the
               // list scrolls when its content is taller than that leftover height.
               ReceiptFTUEBody(
                   modifier = Modifier.weight(1f)
               )
               // When the flow value is true, the support button is placed between the tips and
               // the continue button; when it is false, nothing takes its place.
               if (showContactSupportButton) {
                   ContactSupportButton(onContactSupportClick)
               }

               // buttonEnabled is fixed at true, so the continue button can always be pressed, and
               // its lambda simply forwards the click to onContinueButton.
               PrimaryButton(
                   modifier = Modifier
                       .padding(
                           top = 16.dp
                       ),
                   buttonText = stringResource(R.string.receipt_select_button_ftue),
                   buttonEnabled = true,
                   buttonOnClick = { onContinueButton() }
               )
               Text(
                   text = stringResource(R.string.receipt_info_ftue),
                   modifier = Modifier
                       .padding(vertical = 16.dp),
                   color = AppTheme.colors.secondary,
                   fontWeight = FontWeight.ExtraLight,
                   textAlign = TextAlign.Center,
                   style = AppTheme.typography.subtitle
               )
           }


       }
    }

}

@Composable
private fun Title(){

    Text(
        text = stringResource(R.string.header_title_ftue),
        modifier = Modifier.padding(
            bottom = defaultPadding
        ),
        color = AppTheme.colors.primary,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Left,
        style = AppTheme.typography.headline
    )
}

/**
 * The caller's modifier, which carries the weight, is applied before verticalScroll, so the
 * scrolling area is bounded by the weighted height. The scroll state is remembered, so the
 * position survives recomposition.
 */
@Composable
private fun ReceiptFTUEBody(modifier: Modifier){
    Column(
        modifier = modifier
            .verticalScroll(
                state = rememberScrollState()
            )
    ) {
        // The five items appear on screen in the order written here. Each pairs a title string, a
        // caption string and a drawable resource id.
        ItemReceiptFTUE(
            title = stringResource(R.string.camera_roll_ftue),
            description = stringResource(R.string.camera_roll_type_ftue),
            iconResource = R.drawable.ic_receipt_ftue_phnoe
        )
        ItemReceiptFTUE(
            title = stringResource(R.string.batch_order_ftue),
            description = stringResource(R.string.batch_order_type_ftue),
            iconResource = R.drawable.ic_receipt_ftue_multiple_stores
        )

        ItemReceiptFTUE(
            title = stringResource(R.string.paper_ftue),
            description = stringResource(R.string.paper_type_ftue),
            iconResource = R.drawable.ic_receipt_ftue_paper_bag
        )
        ItemReceiptFTUE(
            title = stringResource(R.string.long_receipt_ftue),
            description = stringResource(R.string.long_receipt_type_ftue),
            iconResource = R.drawable.ic_receipt_ftue_long_receipt
        )

        ItemReceiptFTUE(
            title = stringResource(R.string.instructions_ftue),
            description = stringResource(R.string.instructions_type_ftue),
            iconResource = R.drawable.ic_receipt_ftue_messaging
        )
    }
}


/**
 * A divider is drawn above each item, so the list has a line above the first tip but none below
 * the last.
 */
@Composable
private fun ItemReceiptFTUE(
    title: String,
    description: String,
    iconResource: Int
){
    Column {
        Divider(color = AppTheme.colors.accent)
        Row(
            modifier = Modifier.padding(
                vertical = defaultPadding
            ),
            horizontalArrangement = Arrangement.Start
        ) {
            // This Icon is the private composable defined further down, not a library icon. It
            // draws the drawable at 50dp with a null content description, so accessibility
            // services skip the image and announce only the two texts.
            Icon(iconResource)
            Column {
                // Both texts carry the same start padding, which is what separates them from the
                // icon in the row.
                Text(
                    text = title,
                    modifier = Modifier.padding(
                        start = defaultPadding
                    ),
                    color = AppTheme.colors.primary,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Left,
                    style = AppTheme.typography.body
                )
                Text(
                    text = description,
                    modifier = Modifier.padding(
                        start = defaultPadding
                    ),
                    color = AppTheme.colors.primary,
                    fontWeight = FontWeight.ExtraLight,
                    textAlign = TextAlign.Left,
                    style = AppTheme.typography.caption
                )
            }
        }

    }
}


@Composable
private fun Icon(iconResource: Int){
    Image(
        painter = painterResource(iconResource),
        contentDescription = null,
        modifier = Modifier.size(50.dp)
    )
}
/**
 * Only the background color is overridden, using the accent color, and it is passed to
 * SecondaryButton together with full width.
 */
@Composable
private fun ContactSupportButton(onContactSupportClick: () -> Unit) {
    val text = stringResource(R.string.contact_support_title)
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = AppTheme.colors.accent
    )

    SecondaryButton(
        text = text,
        onClick = { onContactSupportClick() },
        modifier = Modifier.fillMaxWidth(),
        colors = colors
    )
}
