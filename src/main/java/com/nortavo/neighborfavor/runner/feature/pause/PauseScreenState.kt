package com.nortavo.neighborfavor.runner.feature.pause

/**
 * State object for the state of the Pause Screen.
 *
 * [title] - Main prompt for the Runner.
 * [description] - Runner friendly description of the current run state.
 * [displayResumeButton] - When true, Resume Button is displayed and available to take action.
 */
data class PauseScreenState(
    val title: String,
    val description: String,
    val displayResumeButton: Boolean
)
