/*
 * Builds the Compose screen for the bank-account link step that collects a runner's legal first
 * and last name, date of birth and last four SSN digits. The internal entry point unpacks a
 * CollectRunnerInfoScreen state into a private stateless overload, which lays out a header, four
 * inputs and a footer in one column. Every edit is wrapped in a LinkBankAccountAction and sent
 * through the single onEvent handler, and each field's text is read back from the passed-in
 * values. Focus moves from first name to last name to the date picker to the SSN field, and Done
 * on the SSN field sends NextClicked. The only local state is whether the date picker dialog is
 * open.
 */
package com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brivodor.delivery.shared.tools.compose.utils.modifiers.testTagAsResourceId
import app.textfield.KeyboardConfig as FieldKeyboardOptions
import fieldicon.clearTextIcon
import textfield.Field
import theme.AppTheme
import theme.InputHeight
import theme.SpacingLarge
import theme.SpacingMedium
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.SignStyle
import java.time.temporal.ChronoField

/**
 * Passes every property of the screen state, unchanged, to the private overload, so a new state
 * property has to be added to both signatures to reach the UI.
 */
@Composable
internal fun CollectRunnerInfoStep(
    state: LinkScreen.CollectRunnerInfoScreen,
    onEvent: (LinkBankAccountAction) -> Unit,
    modifier: Modifier = Modifier,
) = with(state) {
    // Resolves to the private overload because it takes separate values and an eventHandler rather
    // than the state object.
    CollectRunnerInfoStep(
        firstName = firstName,
        missingFirstName = missingFirstName,
        lastName = lastName,
        missingLastName = missingLastName,
        dateOfBirth = dateOfBirth,
        missingDateOfBirth = missingDateOfBirth,
        ssnLastFour = ssnLastFour,
        missingSsnLastFour = missingSsnLastFour,
        modifier = modifier,
        eventHandler = onEvent,
    )
}

@Suppress("LongMethod")
@Composable
private fun CollectRunnerInfoStep(
    firstName: String,
    missingFirstName: Boolean,
    lastName: String,
    missingLastName: Boolean,
    dateOfBirth: LocalDate?,
    missingDateOfBirth: Boolean,
    ssnLastFour: String,
    missingSsnLastFour: Boolean,
    modifier: Modifier = Modifier,
    eventHandler: (LinkBankAccountAction) -> Unit,
) {
    // Both requesters are remembered so the same instances survive recomposition. Each is attached
    // to its field through a focusRequester modifier, and Compose throws if requestFocus is called
    // on a requester that is not attached.
    val lastFourFocusRequester = remember { FocusRequester() }
    val lastNameFocusRequester = remember { FocusRequester() }
    // Used only to clear focus before the date dialog opens, so no text field stays focused
    // underneath it.
    val focusManager = LocalFocusManager.current
    // Dialog visibility lives here rather than in the screen state, so it resets to closed
    // whenever this composable leaves and re-enters composition.
    var displayDatePicker by remember { mutableStateOf(false) }

    Column(
        modifier = modifier.padding(SpacingLarge),
        verticalArrangement = Arrangement.spacedBy(SpacingLarge),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HeaderSection()

        // The first-name field has no requester of its own; pressing Next only moves focus forward
        // to the last-name field.
        FirstNameField(
            firstName = firstName,
            missingFirstName = missingFirstName,
            onNext = { lastNameFocusRequester.requestFocus() },
            onTextChanged = { eventHandler.publishFirstName(it) },
        )

        // Next on the last name skips straight to opening the date picker, because the date field
        // is a clickable box and cannot take text focus.
        LastNameField(
            lastNameFocusRequester = lastNameFocusRequester,
            lastName = lastName,
            missingLastName = missingLastName,
            onNext = {
                focusManager.clearFocus()
                displayDatePicker = true
            },
            onTextChanged = { eventHandler.publishLastName(it) },
        )
        // On a pick, the date is published first, then the dialog closes, then focus jumps to the
        // SSN field. Dismissing only closes the dialog and moves focus nowhere.
        DateOfBirthField(
            displayDatePicker = displayDatePicker,
            missingDateOfBirth = missingDateOfBirth,
            dateOfBirth = dateOfBirth,
            onDisplayDatePicker = {
                focusManager.clearFocus()
                displayDatePicker = true
            },
            onDateSelected = {
                eventHandler.publishDateOfBirth(it)
                displayDatePicker = false
                lastFourFocusRequester.requestFocus()
            },
            onDatePickerDismissed = {
                displayDatePicker = false
            },
        )
        // Done sends NextClicked with no check here; the missing flags that drive the error hints
        // come back through state.
        LastFourSsnField(
            lastFourFocusRequester = lastFourFocusRequester,
            ssnLastFour = ssnLastFour,
            missingSsnLastFour = missingSsnLastFour,
            onDone = {
                eventHandler(LinkBankAccountAction.NextClicked)
            },
            onTextChanged = { eventHandler.publishSsnLastFour(it) },
        )
        Footer()
    }
}

/**
 * The ColumnScope receiver lets the two texts go straight into the caller's column and take its
 * SpacingLarge spacing, instead of sitting in a nested layout.
 */
@Suppress("LongMethod")
@Composable
private fun ColumnScope.HeaderSection() {
    StepTitle(
        text = stringResource(R.string.link_bank_account_runner_info_title),
        modifier = Modifier.testTagAsResourceId("runner-info-title"),
    )
    Subtitle(
        text = stringResource(R.string.link_bank_account_runner_info_body),
        modifier = Modifier.testTagAsResourceId("runner-info-subtitle"),
    )
}

@Composable
private fun FirstNameField(
    firstName: String,
    missingFirstName: Boolean,
    onNext: () -> Unit,
    onTextChanged: (String) -> Unit,
) {
    // The placeholder is shown only when the state flags the first name as missing and is null
    // otherwise. The clear icon sends an empty string through the same callback as typing.
    Field(
        fieldText = { firstName },
        fieldModifier = Modifier.testTagAsResourceId("first-name-field"),
        label = stringResource(R.string.link_bank_account_legal_first_name),
        placeholder = if (missingFirstName) stringResource(R.string.link_bank_account_enter_first_name) else null,
        keyboardOption = FieldKeyboardOptions(
            imeAction = ImeAction.Next,
            keyboardActions = KeyboardActions(
                onNext = { onNext() },
            ),
        ),
        trailingIcon = clearTextIcon(onClearClicked = { onTextChanged("") }),
        onTextChanged = onTextChanged,
    )
}

@Composable
private fun LastFourSsnField(
    lastFourFocusRequester: FocusRequester,
    ssnLastFour: String,
    missingSsnLastFour: Boolean,
    onDone: () -> Unit,
    onTextChanged: (String) -> Unit,
) {
    // The field gets a limit of 4, a number keyboard and password masking. Masking only changes
    // what is drawn, while the digits are still passed around as a plain string in state.
    Field(
        fieldText = { ssnLastFour },
        fieldModifier = Modifier
            .focusRequester(lastFourFocusRequester)
            .testTagAsResourceId("last-four-ssn-field"),
        label = stringResource(R.string.link_bank_account_ssn_number),
        placeholder = if (missingSsnLastFour) stringResource(R.string.link_bank_account_enter_ssn_4) else null,
        maxLength = 4,
        keyboardOption = FieldKeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done,
            keyboardActions = KeyboardActions(onDone = { onDone() }),
        ),
        trailingIcon = clearTextIcon(onClearClicked = { onTextChanged("") }),
        transformations = PasswordVisualTransformation(),
        onTextChanged = onTextChanged,
    )
}

@Suppress("LongMethod")
@Composable
private fun LastNameField(
    lastNameFocusRequester: FocusRequester,
    lastName: String,
    missingLastName: Boolean,
    onNext: () -> Unit,
    onTextChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The optional modifier is the base chain, so any caller modifiers are applied before the
    // focus requester and test tag.
    Field(
        fieldText = { lastName },
        fieldModifier = modifier
            .focusRequester(lastNameFocusRequester)
            .testTagAsResourceId("last-name-field"),
        label = stringResource(R.string.link_bank_account_legal_last_name),
        placeholder = if (missingLastName) stringResource(R.string.link_bank_account_enter_last_name) else null,
        keyboardOption = FieldKeyboardOptions(
            imeAction = ImeAction.Next,
            keyboardActions = KeyboardActions(
                onNext = { onNext() },
            ),
        ),
        trailingIcon = clearTextIcon(onClearClicked = { onTextChanged("") }),
        onTextChanged = onTextChanged,
    )
}

@Suppress("LongMethod")
@Composable
private fun DateOfBirthField(
    displayDatePicker: Boolean,
    missingDateOfBirth: Boolean,
    dateOfBirth: LocalDate?,
    onDisplayDatePicker: () -> Unit,
    onDateSelected: (LocalDate) -> Unit,
    onDatePickerDismissed: () -> Unit,
) {
    // The test tag covers both the tappable box and the error text below it.
    Column(
        modifier = Modifier.testTagAsResourceId("date-of-birth-field"),
        verticalArrangement = Arrangement.spacedBy(SpacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Modifier order matters here. Clip comes before clickable so the ripple stays inside the
        // rounded corners, and padding comes last so the click area and border include the inner
        // padding. The border turns to the error color when the date is missing.
        Box(
            modifier = Modifier
                .height(InputHeight)
                .clip(RoundedCornerShape(SpacingMedium))
                .clickable { onDisplayDatePicker() }
                .border(
                    width = 1.dp,
                    color = if (missingDateOfBirth) AppTheme.colors.error else AppTheme.colors.textSecondary,
                    shape = RoundedCornerShape(SpacingMedium),
                )
                .padding(horizontal = SpacingMedium),
        ) {
            DateOfBirthText(
                dateOfBirth = dateOfBirth,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        // The error line is added only when the date is flagged as missing, so the column's height
        // changes with the flag.
        if (missingDateOfBirth) {
            Text(
                text = stringResource(R.string.link_bank_account_enter_date_of_birth),
                style = AppTheme.typography.bodySmall,
                fontWeight = FontWeight.Medium,
                color = AppTheme.colors.error,
                modifier = Modifier.testTagAsResourceId("date-of-birth-error"),
            )
        }
    }
    // The dialog is emitted outside the column, so opening it does not change the field layout.
    if (displayDatePicker) {
        // Arguments are positional: the current date (possibly null), the year range from
        // DefaultSelectableDates, the object itself, then the pick and dismiss callbacks.
        DatePickerModal(
            dateOfBirth,
            DefaultSelectableDates.getSelectableYearRange(),
            DefaultSelectableDates,
            onDateSelected,
            onDatePickerDismissed,
        )
    }
}

@Composable
private fun DateOfBirthText(
    dateOfBirth: LocalDate?,
    modifier: Modifier,
) {
    // With no date, a hint is shown in the secondary color under its own test tag, so tests can
    // tell the empty and filled states apart.
    if (dateOfBirth == null) {
        Text(
            text = stringResource(R.string.link_bank_account_dob_short),
            style = AppTheme.typography.bodyLarge,
            fontWeight = FontWeight.Normal,
            color = AppTheme.colors.textSecondary,
            modifier = modifier.testTagAsResourceId("date-of-birth-hint"),
        )
    } else {
        // The date is formatted as two-digit month and day and a year of at least four digits. For
        // example, 1990-04-05 becomes "04/05/1990", and a year of 12345 gets a leading plus
        // because of EXCEEDS_PAD.
        Text(
            text = DATE_FORMATTER.format(dateOfBirth),
            style = AppTheme.typography.bodyLarge,
            fontWeight = FontWeight.Normal,
            color = AppTheme.colors.textPrimary,
            modifier = modifier.testTagAsResourceId("date-of-birth-input"),
        )
    }
}

/**
 * Shows the SSN disclaimer centered across the full width, below all the inputs.
 */
@Composable
private fun Footer() {
    Text(
        text = stringResource(R.string.link_bank_account_ssn_disclaimer),
        style = AppTheme.typography.caption,
        modifier = Modifier
            .fillMaxWidth()
            .testTagAsResourceId("runner-info-footer"),
        textAlign = TextAlign.Center,
    )
}

// Formats a date as MM/dd/yyyy; a new formatter is built on every access.
private val DATE_FORMATTER: DateTimeFormatter
    get() = DateTimeFormatterBuilder()
        .appendValue(ChronoField.MONTH_OF_YEAR, 2)
        .appendLiteral('/')
        .appendValue(ChronoField.DAY_OF_MONTH, 2)
        .appendLiteral('/')
        .appendValue(
            ChronoField.YEAR,
            4,
            10,
            SignStyle.EXCEEDS_PAD,
        ).toFormatter()

/**
 * Each helper wraps the value in its matching LinkBankAccountAction event and passes it to the handler.
 */
private fun ((LinkBankAccountAction) -> Unit).publishFirstName(firstName: String) =
    invoke(LinkBankAccountAction.FirstNameChanged(firstName))

private fun ((LinkBankAccountAction) -> Unit).publishLastName(lastName: String) =
    invoke(LinkBankAccountAction.LastNameChanged(lastName))

private fun ((LinkBankAccountAction) -> Unit).publishSsnLastFour(ssnLastFour: String) =
    invoke(LinkBankAccountAction.SsnLastFourChanged(ssnLastFour))

/**
 * Takes a non-null LocalDate, so nothing on this screen can publish a cleared date of birth.
 */
private fun ((LinkBankAccountAction) -> Unit).publishDateOfBirth(dateOfBirth: LocalDate) =
    invoke(LinkBankAccountAction.DateOfBirthChanged(dateOfBirth))
