/*
 * Renders one step of a bank-account linking flow as a stateless Compose form: a title and
 * subtitle, four numeric text fields (routing number, routing confirmation, account number,
 * account confirmation) and a checkbox row for the primary account holder. The internal entry
 * point unpacks the screen state into plain values. Every edit goes back as a
 * LinkBankAccountAction through the single onEvent callback, so text and flags change on screen
 * only when a new state arrives. No validation happens here: each field only picks a message from
 * the missing and discrepancy flags it is given. Shared FocusRequesters move the keyboard forward
 * through the fields, and the last field clears focus.
 */
package com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.material3.Checkbox as AppCheckbox
import com.brivodor.delivery.shared.tools.compose.utils.modifiers.testTagAsResourceId
import field.AppTextField
import fieldicon.clearTextIcon
import app.textfield.KeyboardConfig as KeyboardOptions
import theme.AppTheme
import theme.md
import theme.rowHeight
import theme.xxl

/**
 * Takes the whole screen state so callers need not pass eleven values, then copies each state
 * property unchanged into the private overload of the same name, which has a different parameter
 * list.
 */
@Composable
internal fun CollectRunnerBankAccountStep(
    state: LinkScreen.CollectBankAccountScreen,
    onEvent: (LinkBankAccountAction) -> Unit,
    modifier: Modifier = Modifier
) {
    CollectRunnerBankAccountStep(
        routingNumber = state.routingNumber,
        missingRoutingNumber = state.missingRoutingNumber,
        confirmRoutingNumber = state.confirmRoutingNumber,
        missingConfirmRoutingNumber = state.missingConfirmRoutingNumber,
        routingNumbersDiscrepancy = state.routingNumbersDiscrepancy,
        accountNumber = state.accountNumber,
        missingAccountNumber = state.missingAccountNumber,
        confirmAccountNumber = state.confirmAccountNumber,
        missingConfirmAccountNumber = state.missingConfirmAccountNumber,
        accountNumbersDiscrepancy = state.accountNumbersDiscrepancy,
        isPrimaryAccountHolder = state.isPrimaryAccountHolder,
        modifier = modifier,
        onEvent = onEvent
    )
}

/**
 * Lays out the header, the text fields and the checkbox row in one Column, and turns each typed
 * callback into its matching LinkBankAccountAction before calling onEvent; the caller's modifier
 * is applied only to this outer Column.
 */
@Composable
private fun CollectRunnerBankAccountStep(
    routingNumber: String,
    missingRoutingNumber: Boolean,
    confirmRoutingNumber: String,
    missingConfirmRoutingNumber: Boolean,
    routingNumbersDiscrepancy: Boolean,
    accountNumber: String,
    missingAccountNumber: Boolean,
    confirmAccountNumber: String,
    missingConfirmAccountNumber: Boolean,
    accountNumbersDiscrepancy: Boolean,
    isPrimaryAccountHolder: Boolean,
    modifier: Modifier = Modifier,
    onEvent: (LinkBankAccountAction) -> Unit
) {
    // The order of the children below sets the vertical order on screen, and the xxl vertical
    // padding wraps the whole step rather than each child.
    Column(
        modifier = modifier
            .padding(vertical = xxl)
    ) {
        HeaderSection()

        // Each change lambda wraps the field's full new text in an action; nothing is stored
        // locally, so a typed character shows up only after the state passed back in contains it.
        TextInputFields(
            routingNumber = routingNumber,
            missingRoutingNumber = missingRoutingNumber,
            routingNumbersDiscrepancy = routingNumbersDiscrepancy,
            confirmRoutingNumber = confirmRoutingNumber,
            missingConfirmRoutingNumber = missingConfirmRoutingNumber,
            accountNumber = accountNumber,
            missingAccountNumber = missingAccountNumber,
            accountNumbersDiscrepancy = accountNumbersDiscrepancy,
            confirmAccountNumber = confirmAccountNumber,
            missingConfirmAccountNumber = missingConfirmAccountNumber,
            onRoutingNumberChanged = { onEvent(LinkBankAccountAction.RoutingNumberChanged(it)) },
            onConfirmRoutingNumberChanged = { onEvent(LinkBankAccountAction.ConfirmRoutingNumberChanged(it)) },
            onAccountNumberChanged = { onEvent(LinkBankAccountAction.AccountNumberChanged(it)) },
            onConfirmAccountNumberChanged = { onEvent(LinkBankAccountAction.ConfirmAccountNumberChanged(it)) }
        )

        // The action carries the requested new checked value, not a toggle request, so the
        // receiver can store it directly.
        PrimaryAccountHolderField(
            isPrimaryAccountHolder = isPrimaryAccountHolder,
            onCheckedChange = { onEvent(LinkBankAccountAction.IsPrimaryAccountHolderChanged(it)) }
        )
    }
}

/**
 * An extension on ColumnScope, so it can only be called inside a Column; the title and subtitle
 * share the same xxl horizontal inset as the fields below.
 */
@Composable
private fun ColumnScope.HeaderSection() {
    TitleText(
        text = stringResource(R.string.link_bank_account_bank_title),
        modifier = Modifier
            .testTagAsResourceId("runner-bank-info-title")
            .padding(horizontal = xxl)
    )

    Subtitle(
        text = stringResource(R.string.link_bank_account_bank_body),
        modifier = Modifier
            .testTagAsResourceId("runner-bank-info-subtitle")
            .padding(horizontal = xxl)
    )
}

/**
 * Owns the focus chain: each field's onNext requests focus on the next field's requester, and the
 * first field gets no requester because nothing moves focus to it.
 */
@Composable
@Suppress("LongParameterList", "LongMethod")
private fun ColumnScope.TextInputFields(
    routingNumber: String,
    missingRoutingNumber: Boolean,
    routingNumbersDiscrepancy: Boolean,
    confirmRoutingNumber: String,
    missingConfirmRoutingNumber: Boolean,
    accountNumber: String,
    missingAccountNumber: Boolean,
    accountNumbersDiscrepancy: Boolean,
    confirmAccountNumber: String,
    missingConfirmAccountNumber: Boolean,
    onRoutingNumberChanged: (String) -> Unit,
    onConfirmRoutingNumberChanged: (String) -> Unit,
    onAccountNumberChanged: (String) -> Unit,
    onConfirmAccountNumberChanged: (String) -> Unit,
) {
    // remember keeps each requester across recompositions, so the instance bound by a field's
    // focusRequester modifier stays the same one that the previous field's onNext lambda calls.
    val confirmRoutingNumberFocusRequester = remember { FocusRequester() }
    val accountNumberFocusRequester = remember { FocusRequester() }
    val confirmAccountNumberFocusRequester = remember { FocusRequester() }

    // The order of these calls must match the focus chain: routing, confirm routing, account,
    // confirm account, with each onNext pointing at the next field down.
    RoutingNumberField(
        routingNumber = routingNumber,
        missingRoutingNumber = missingRoutingNumber,
        routingNumbersDiscrepancy = routingNumbersDiscrepancy,
        onTextChanged = onRoutingNumberChanged,
        onNext = { confirmRoutingNumberFocusRequester.requestFocus() }
    )
    ConfirmRoutingNumberField(
        confirmRoutingNumberFocusRequester = confirmRoutingNumberFocusRequester,
        confirmRoutingNumber = confirmRoutingNumber,
        missingConfirmRoutingNumber = missingConfirmRoutingNumber,
        routingNumbersDiscrepancy = routingNumbersDiscrepancy,
        onTextChanged = onConfirmRoutingNumberChanged,
        onNext = { accountNumberFocusRequester.requestFocus() }
    )
    AccountNumberField(
        accountNumberFocusRequester = accountNumberFocusRequester,
        accountNumber = accountNumber,
        missingAccountNumber = missingAccountNumber,
        accountNumbersDiscrepancy = accountNumbersDiscrepancy,
        onTextChanged = onAccountNumberChanged,
        onNext = { confirmAccountNumberFocusRequester.requestFocus() }
    )
    // Read during composition so the onDone lambda captures the focus manager of this position in
    // the tree.
    val focusManager = LocalFocusManager.current
    // The final field ends the chain with clearFocus instead of moving to another field.
    ConfirmAccountNumberField(
        confirmAccountNumberFocusRequester = confirmAccountNumberFocusRequester,
        confirmAccountNumber = confirmAccountNumber,
        missingConfirmAccountNumber = missingConfirmAccountNumber,
        accountNumbersDiscrepancy = accountNumbersDiscrepancy,
        onTextChanged = onConfirmAccountNumberChanged,
        onDone = { focusManager.clearFocus() }
    )
}

/**
 * Shows the routing number. Its supporting text prefers the missing message over the discrepancy
 * message, and the clear icon sends an empty string through the same change callback as typing
 * does.
 */
@Composable
private fun RoutingNumberField(
    routingNumber: String,
    missingRoutingNumber: Boolean,
    routingNumbersDiscrepancy: Boolean,
    onTextChanged: (String) -> Unit,
    onNext: () -> Unit,
) {
    AppTextField(
        value = { routingNumber },
        onValueChange = onTextChanged,
        modifier = Modifier
            .padding(top = xxl)
            .padding(horizontal = xxl)
            .padding(vertical = md)
            .testTagAsResourceId("routing-number-field"),
        label = stringResource(R.string.link_bank_account_prompt_routing_number),
        supportingText = when {
            // The when checks the missing flag first: with missingRoutingNumber and
            // routingNumbersDiscrepancy both true, only the enter-routing-number text shows, and
            // with both false the field has no supporting text.
            missingRoutingNumber -> stringResource(R.string.link_bank_account_enter_routing_number)
            routingNumbersDiscrepancy -> stringResource(R.string.link_bank_account_routing_number_discrepancy)
            else -> null
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Next,
            keyboardActions = KeyboardActions(onNext = { onNext() })
        ),
        trailingIcon = clearTextIcon { onTextChanged("") }
    )
}

/**
 * Shows the routing confirmation and reads the same routingNumbersDiscrepancy flag as the first
 * field, so a mismatch is flagged on both fields at once. Its missing message reuses the
 * enter-routing-number string.
 */
@Composable
private fun ConfirmRoutingNumberField(
    confirmRoutingNumberFocusRequester: FocusRequester,
    confirmRoutingNumber: String,
    missingConfirmRoutingNumber: Boolean,
    routingNumbersDiscrepancy: Boolean,
    onTextChanged: (String) -> Unit,
    onNext: () -> Unit,
) {
    AppTextField(
        value = { confirmRoutingNumber },
        onValueChange = onTextChanged,
        modifier = Modifier
            .focusRequester(confirmRoutingNumberFocusRequester)
            .padding(horizontal = xxl)
            .padding(vertical = md)
            .testTagAsResourceId("confirm-routing-number-field"),
        label = stringResource(R.string.link_bank_account_confirm_routing_number),
        supportingText = when {
            // The same order applies here: an empty confirmation shows the enter message even when
            // the discrepancy flag is also set.
            missingConfirmRoutingNumber -> stringResource(R.string.link_bank_account_enter_routing_number)
            routingNumbersDiscrepancy -> stringResource(R.string.link_bank_account_routing_number_discrepancy)
            else -> null
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Next,
            keyboardActions = KeyboardActions(onNext = { onNext() })
        ),
        trailingIcon = clearTextIcon { onTextChanged("") }
    )
}

/**
 * Shows the account number and gets focus from the routing confirmation's Next action. Its
 * messages come from the account-number flags, with the missing message checked before the
 * discrepancy message.
 */
@Composable
private fun AccountNumberField(
    accountNumberFocusRequester: FocusRequester,
    accountNumber: String,
    missingAccountNumber: Boolean,
    accountNumbersDiscrepancy: Boolean,
    onTextChanged: (String) -> Unit,
    onNext: () -> Unit,
) {
    AppTextField(
        value = { accountNumber },
        onValueChange = onTextChanged,
        modifier = Modifier
            .focusRequester(accountNumberFocusRequester)
            .padding(horizontal = xxl)
            .padding(vertical = md)
            .testTagAsResourceId("account-number-field"),
        label = stringResource(R.string.link_bank_account_prompt_account_number),
        supportingText = when {
            // When missingAccountNumber is true, the discrepancy message stays hidden even if
            // accountNumbersDiscrepancy is also true.
            missingAccountNumber -> stringResource(R.string.link_bank_account_enter_account_number)
            accountNumbersDiscrepancy -> stringResource(R.string.link_bank_account_account_number_discrepancy)
            else -> null
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Next,
            keyboardActions = KeyboardActions(onNext = { onNext() })
        ),
        trailingIcon = clearTextIcon { onTextChanged("") }
    )
}

/**
 * The last field in the chain uses ImeAction.Done with an onDone handler, so the keyboard's action
 * key ends editing instead of moving on. It shares accountNumbersDiscrepancy with the account
 * number field.
 */
@Composable
private fun ConfirmAccountNumberField(
    confirmAccountNumberFocusRequester: FocusRequester,
    confirmAccountNumber: String,
    missingConfirmAccountNumber: Boolean,
    accountNumbersDiscrepancy: Boolean,
    onTextChanged: (String) -> Unit,
    onDone: () -> Unit,
) {
    AppTextField(
        value = { confirmAccountNumber },
        onValueChange = onTextChanged,
        modifier = Modifier
            .focusRequester(confirmAccountNumberFocusRequester)
            .padding(horizontal = xxl)
            .padding(vertical = md)
            .testTagAsResourceId("confirm-account-number-field"),
        label = stringResource(R.string.link_bank_account_confirm_account_number),
        supportingText = when {
            // The enter-account-number string is reused here, so the missing message for the
            // confirmation reads the same as the one for the first account field.
            missingConfirmAccountNumber -> stringResource(R.string.link_bank_account_enter_account_number)
            accountNumbersDiscrepancy -> stringResource(R.string.link_bank_account_account_number_discrepancy)
            else -> null
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Done,
            keyboardActions = KeyboardActions(onDone = { onDone() })
        ),
        trailingIcon = clearTextIcon { onTextChanged("") }
    )
}

/**
 * The checked state can change from two places: a tap anywhere on the row sends the negated
 * current value, and the checkbox sends its own new value. From an unchecked state, both send
 * true.
 */
@Composable
private fun PrimaryAccountHolderField(
    isPrimaryAccountHolder: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // clickable comes before the horizontal padding in the chain, so the padded inset also counts
    // as part of the tap area across the full rowHeight row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(rowHeight)
            .clickable { onCheckedChange(!isPrimaryAccountHolder) }
            .padding(horizontal = xxl)
            .testTagAsResourceId("primary-account-holder-field"),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(md)
    ) {
        // This is the Material3 Checkbox under an import alias; it does not toggle itself and only
        // shows the checked value passed in.
        AppCheckbox(
            checked = isPrimaryAccountHolder,
            onCheckedChange = onCheckedChange
        )
        // The label has no click handler of its own, so a tap on it is handled by the row's
        // clickable.
        Text(
            text = stringResource(R.string.link_bank_account_primary_account_holder),
            modifier = Modifier.testTagAsResourceId("primary-account-holder-label"),
            style = AppTheme.typography.body,
        )
    }
}
