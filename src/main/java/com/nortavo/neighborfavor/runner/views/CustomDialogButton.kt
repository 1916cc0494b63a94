/*
 * Pairs a button label with a CustomDialogButtonStyle; equality compares both fields.
 */
package com.nortavo.neighborfavor.runner.views

data class CustomDialogButton(val text: String, val style: CustomDialogButtonStyle)
