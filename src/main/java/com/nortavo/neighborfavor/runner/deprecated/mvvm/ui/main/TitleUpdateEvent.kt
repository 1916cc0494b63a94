package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main

/**
 * Posted by a screen that wants the hosting activity's toolbar to show this title.
 */
data class TitleUpdateEvent(val title: String)
