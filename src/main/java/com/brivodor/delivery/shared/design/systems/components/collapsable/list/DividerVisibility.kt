/*
 * Enumerates three divider visibility modes, ALL, SECTIONS and ITEMS, with no attached data.
 */
package com.brivodor.delivery.shared.design.systems.components.collapsable.list

enum class DividerVisibility {
    ALL,
    SECTIONS,
    ITEMS
}
