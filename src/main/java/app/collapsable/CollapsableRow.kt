/*
 * Identity of one row; the id is its key in the lazy list.
 */
package app.collapsable

interface CollapsableRow {
    val id: String
}
