package com.nortavo.neighborfavor.runner.tools.analytics

import androidx.lifecycle.SavedStateHandle

/** The host screen name put in by [putScreenName], read through [screenId]. */
fun screenIdFrom(savedStateHandle: SavedStateHandle): String = savedStateHandle.screenId

@JvmName("screenIdOf")
fun SavedStateHandle.screenIdFrom(): String = screenId
