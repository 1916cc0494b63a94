package com.nortavo.neighborfavor.runner.thirdparty.analytics

/**
 * Represents possible target views for the action buttons.
 *
 * @property label The text label representing the target view.
 */
enum class TargetView(private val label: String) {
    /**
     * Represents the fully expanded view of the action button.
     */
    FULL_WIDTH_BUTTON("full_width_button"),

    /**
     * Represents the collapsed state of the slider button.
     */
    COLLAPSED_SLIDER("collapsed_slider"),

    /**
     * Represents the collapsed state of the background button.
     */
    COLLAPSED_BACKGROUND("collapsed_background");

    /**
     * Analytics and string templates get the snake_case label, such as "collapsed_slider", rather
     * than the constant name.
     */
    override fun toString(): String = label
}
