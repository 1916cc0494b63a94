/*
 * Holds display data for one "see new features" row: a title, an optional trailing icon, and a
 * click action that is null unless given.
 */
package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures

import app.content.ClickAction
import app.content.RowOption
import app.text.UiText

data class SeeNewFeaturesCellInfo(
    val title: UiText,
    val rightOption: RowOption.Icon?,
    val clickAction: ClickAction? = null,
)
