/*
 * Sets a test tag on an element and turns on exposing test tags as resource ids, so tools that
 * search by resource id, such as UI Automator, can find it.
 */
package com.brivodor.delivery.shared.tools.compose.utils.modifiers

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.testTagAsResourceId(id: String): Modifier =
    this
        .semantics { testTagsAsResourceId = true }
        .testTag(id)
