/*
 * Lists the identifiers of tracked UI elements.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.analytics

enum class ElementId {
    /**
     * This is the only element identifier.
     */
    PILL
}
