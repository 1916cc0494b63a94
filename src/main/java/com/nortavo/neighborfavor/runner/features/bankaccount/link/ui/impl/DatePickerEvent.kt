/*
 * Single event type for a date picker: a request to close it.
 */
package com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl

sealed interface DatePickerEvent {
    data object Close: DatePickerEvent
}
