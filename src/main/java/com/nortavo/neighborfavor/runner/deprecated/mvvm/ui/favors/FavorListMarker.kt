package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors

/**
 * Empty marker interface; it requires no members from implementers.
 */
interface FavorListMarker
