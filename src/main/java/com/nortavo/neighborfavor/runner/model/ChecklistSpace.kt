/*
 * A stateless singleton checklist entry with no fields.
 */
package com.nortavo.neighborfavor.runner.model

data object ChecklistSpace : ChecklistItem
