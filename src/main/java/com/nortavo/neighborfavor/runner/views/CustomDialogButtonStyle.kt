/*
 * Maps each dialog button style to a background and a text color from the current theme. The
 * getters are composable because they read theme colors, so they can only be called during
 * composition.
 */
package com.nortavo.neighborfavor.runner.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.TuxedoTheme

enum class CustomDialogButtonStyle {
        PRIMARY, SECONDARY, DESTRUCTIVE;

        val backgroundColor: Color
            @Composable
            get() {
                return when (this) {
                    PRIMARY -> TuxedoTheme.colors.primary
                    SECONDARY -> TuxedoTheme.colors.secondary
                    DESTRUCTIVE -> TuxedoTheme.colors.destructive
                }
            }

        val textColor: Color
            @Composable
            get() {
                return when (this) {
                    PRIMARY -> TuxedoTheme.colors.onPrimary
                    SECONDARY -> TuxedoTheme.colors.onSecondary
                    // Destructive buttons reuse the on-primary text color, so their text matches
                    // primary buttons.
                    DESTRUCTIVE -> TuxedoTheme.colors.onPrimary
                }
            }
    }
