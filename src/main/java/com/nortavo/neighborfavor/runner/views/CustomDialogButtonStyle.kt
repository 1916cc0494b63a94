/*
 * Maps each dialog button style to a background and text color taken from the active MaterialTheme
 * palette, so a button follows whichever theme surrounds it when it is composed.
 */
package com.nortavo.neighborfavor.runner.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.material.MaterialTheme

enum class CustomDialogButtonStyle {
        PRIMARY, SECONDARY, DESTRUCTIVE;

        val backgroundColor: Color
            @Composable
            get() {
                return when (this) {
                    PRIMARY -> MaterialTheme.colors.primary
                    SECONDARY -> MaterialTheme.colors.secondary
                    DESTRUCTIVE -> MaterialTheme.colors.error
                }
            }

        val textColor: Color
            @Composable
            get() {
                return when (this) {
                    PRIMARY -> MaterialTheme.colors.onPrimary
                    SECONDARY -> MaterialTheme.colors.onSecondary
                    DESTRUCTIVE -> MaterialTheme.colors.onPrimary
                }
            }
    }
