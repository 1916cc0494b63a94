/*
 * The sealed root for checklist entries, which lets when-expressions over it be exhaustive.
 */
package com.nortavo.neighborfavor.runner.model

sealed interface ChecklistItem
