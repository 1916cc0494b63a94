/*
 * Shows a Material 3 date picker dialog that starts from an optional LocalDate and reports the
 * confirmed choice back as a LocalDate. The date goes into the picker state as epoch milliseconds
 * at UTC midnight, and the selection comes back out through UTC too, so the calendar day does not
 * shift with the device's time zone. Confirm passes a date on only when one is selected and then
 * dismisses; cancel and outside dismissal only call onDismiss.
 */
package com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Typography
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.AppButtonDefaults
import app.favor.button.FavorButton
import theme.AppTheme
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerModal(
    date: LocalDate?,
    yearRange: IntRange = DatePickerDefaults.YearRange,
    selectableDates: SelectableDates = DatePickerDefaults.AllDates,
    onDateSelected: (LocalDate) -> Unit,
    onDismiss: () -> Unit
) {
    // A null date leaves the picker with nothing selected. Otherwise the date becomes the
    // milliseconds of its midnight in UTC, which is how the picker stores a selected day.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = date?.atStartOfDay(ZoneOffset.UTC)?.toInstant()?.toEpochMilli(),
        yearRange = yearRange,
        selectableDates = selectableDates
    )

    val colors = DatePickerDefaults.colors(
        containerColor = AppTheme.colorScheme.surface
    )

    DatePickerDialog(
        shape = RoundedCornerShape(8.dp),
        colors = colors,
        onDismissRequest = onDismiss,
        confirmButton = {
            FavorButton(
                text = stringResource(id = android.R.string.ok).uppercase(),
                onClick = {
                    datePickerState.getSelectedDate()?.let { selectedDate ->
                        onDateSelected(selectedDate)
                    }
                    onDismiss()
                },
                colors = AppButtonDefaults.textButtonColors(Color.White)
            )
        },
        dismissButton = {
            FavorButton(
                text = stringResource(id = android.R.string.cancel).uppercase(),
                onClick = onDismiss,
                colors = AppButtonDefaults.textButtonColors(Color.White)
            )
        },
    ) {
        // A fresh default Typography gives the picker Material 3's standard text styles instead of
        // the surrounding theme's.
        MaterialTheme(typography = Typography()) {
            DatePicker(
                state = datePickerState,
                colors = DatePickerDefaults.colors(
                    dayContentColor = Color.LightGray,
                    disabledDayContentColor = Color.Gray,
                    selectedDayContainerColor = AppTheme.colorScheme.primary
                )
            )
        }
    }
}

/**
 * Returns null when nothing is selected; otherwise reads the stored milliseconds in UTC so the
 * same UTC-midnight value maps back to its original day.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun DatePickerState.getSelectedDate(): LocalDate? = selectedDateMillis?.let {
    LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneOffset.UTC)
}?.toLocalDate()
