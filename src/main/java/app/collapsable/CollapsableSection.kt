/*
 * A section's id and its rows, listed when the section is expanded.
 */
package app.collapsable

interface CollapsableSection {
    val id: String
    val items: List<CollapsableRow>
}
