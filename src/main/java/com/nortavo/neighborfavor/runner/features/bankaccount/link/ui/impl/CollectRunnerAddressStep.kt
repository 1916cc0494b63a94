/*
 * Renders the address step of linking a bank account: a title, body text, a street-address field,
 * a numeric zip-code field and a centered disclaimer. The public composable unpacks the
 * CollectAddressScreen state into plain values for a private overload that builds the column.
 * Edits, clear taps and the Done key are turned into LinkBankAccountAction values sent through
 * onEvent, and the fields show only the text the state holds. A shared FocusRequester links the
 * two fields, so Next on the street field moves focus to the zip field.
 */
package com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import com.brivodor.delivery.shared.tools.compose.utils.modifiers.testTagAsResourceId
import field.FavorTextField
import fieldicon.clearTextIcon
import app.textfield.KeyboardConfig as TextFieldKeyboardOptions
import theme.AppTheme
import theme.spacingMedium

/**
 * Keeps no state of its own and only forwards values from the screen state.
 */
@Composable
fun CollectRunnerAddressStep(
    state: LinkScreen.CollectAddressScreen,
    onEvent: (LinkBankAccountAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Arguments are positional and follow the private overload's order, with modifier before
    // onEvent, so reordering either parameter list means changing this call.
    CollectRunnerAddressStep(

        state.addressLine1,
        state.missingAddressLine1,
        state.zipCode,
        state.missingZipCode,
        modifier,
        onEvent
    )
}

@Composable
private fun CollectRunnerAddressStep(
    addressLine1: String,
    missingAddressLine1: Boolean,
    zipCode: String,
    missingZipCode: Boolean,
    modifier: Modifier = Modifier,
    onEvent: (LinkBankAccountAction) -> Unit,
) {
    // Remembered so the same requester survives recomposition; it lives here because the street
    // field requests focus with it and the zip field attaches it.
    val zipCodeFocusRequester = remember { FocusRequester() }
    Column(
        modifier = modifier.padding(spacingMedium),
        verticalArrangement = Arrangement.spacedBy(spacingMedium),
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the footer uses this; filling the width is what lets its centered alignment center
        // across the column.
        val explicitContentModifier = Modifier.fillMaxWidth()

        StepTitle(
            text = stringResource(R.string.link_bank_account_runner_info_address_title),
            modifier = Modifier.testTagAsResourceId("runner-address-title")
        )

        Subtitle(
            text = stringResource(R.string.link_bank_account_runner_info_address_body),
            modifier = Modifier.testTagAsResourceId("runner-address-subtitle")
        )

        // Wraps each new text in an AddressLine1Changed action; the field's shown value changes
        // only once state hands the new text back.
        val onAddressLine1Changed: (String) -> Unit = { text: String ->
            onEvent(LinkBankAccountAction.AddressLine1Changed(text))
        }
        AddressLineField(
            addressLine1 = addressLine1,
            missingAddressLine1 = missingAddressLine1,
            zipCodeFocusRequester = zipCodeFocusRequester,
            onTextChanged = onAddressLine1Changed
        )


        val onZipCodeChanged: (String) -> Unit = { text: String ->
            onEvent(LinkBankAccountAction.ZipCodeChanged(text))
        }
        // Done on the zip keyboard sends the same NextClicked action as moving on from the step.
        val onDone: () -> Unit = {
            onEvent(LinkBankAccountAction.NextClicked)
        }
        ZipCodeField(
            zipCodeFocusRequester = zipCodeFocusRequester,
            zipCode = zipCode,
            missingZipCode = missingZipCode,
            onTextChanged = onZipCodeChanged,
            onDone = onDone
        )

        Text(

            text = stringResource(R.string.link_bank_account_runner_info_address_disclaimer),
            style = AppTheme.typography.bodySmall,
            textAlign = TextAlign.Center,
            modifier = explicitContentModifier
                .testTagAsResourceId("runner-address-footer")
        )
    }
}


@Composable
private fun AddressLineField(
    addressLine1: String,
    missingAddressLine1: Boolean,
    zipCodeFocusRequester: FocusRequester,
    onTextChanged: (String) -> Unit,
) {
    // The street hint is shown only while missingAddressLine1 is true; null means no supporting
    // text. The clear icon sends an empty string through the same change callback, so state
    // receives "" just as if the user had deleted the text.
    FavorTextField(
        modifier = Modifier.testTagAsResourceId("address-line-1-field"),
        label = stringResource(R.string.link_bank_account_runner_info_address_line1),
        supportingText = if (missingAddressLine1) {
            stringResource(R.string.link_bank_account_enter_street_address)
        } else {
            null
        },
        onValueChange = onTextChanged,
        keyboardOptions = TextFieldKeyboardOptions(
            imeAction = ImeAction.Next,
            keyboardActions = KeyboardActions(onNext = {
                zipCodeFocusRequester.requestFocus()
            })
        ),
        text = { addressLine1 },
        trailingIcon = clearTextIcon(
            onClearClicked = {
                onTextChanged("")
            }
        ),
    )
}


@Composable
private fun ZipCodeField(
    zipCodeFocusRequester: FocusRequester,
    zipCode: String,
    missingZipCode: Boolean,
    onTextChanged: (String) -> Unit,
    onDone: () -> Unit,
) {
    // Attaching zipCodeFocusRequester here is what gives the street field's Next action a target;
    // the keyboard is set to numbers and Done calls onDone.
    FavorTextField(
        modifier = Modifier
            .focusRequester(zipCodeFocusRequester)
            .testTagAsResourceId("zip-code-field"),
        label = stringResource(R.string.link_bank_account_runner_info_address_zip_code),
        supportingText = if (missingZipCode) {
            // Shown only while state flags the zip code as missing, otherwise null leaves the
            // field without a hint.
            stringResource(R.string.link_bank_account_enter_zip_code)
        } else {
            null
        },
        onValueChange = onTextChanged,
        keyboardOptions = TextFieldKeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done,
            keyboardActions = KeyboardActions(
                onDone = {
                    onDone()
                }
            )
        ),
        text = { zipCode },
        trailingIcon = clearTextIcon(
            onClearClicked = {
                onTextChanged("")
            }
        ),
    )
}
