package com.brivodor.delivery.shared.design.systems.components.favor.tabs

import app.text.UiText

/**
 * One tab of a FavorTabsSwitch: the title it shows.
 */
data class FavorTab(val title: UiText)
