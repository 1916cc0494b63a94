package layout

/**
 * One view element of a message template, as the view callbacks are handed it with its view. The template's
 * element kinds (box, text, image, button, divider, grid params) are its subclasses.
 */
sealed class Element
