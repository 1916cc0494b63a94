/*
 * Five constants naming action kinds, with no data or behavior attached.
 */
package com.brivodor.delivery.shared.design.systems.components.favor.cell.model

public enum class ActionType {
    FAVOR_CELL,
    RIGHT_LEADING_ICON,
    RIGHT_TOGGLE,
    TITLE_ICON,
    MAIN_ACTION
}
