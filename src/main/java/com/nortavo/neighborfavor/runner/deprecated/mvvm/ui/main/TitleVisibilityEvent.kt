/*
 * Event holding a mutable show flag; equal flags make equal events.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main

data class TitleVisibilityEvent(var show: Boolean)
