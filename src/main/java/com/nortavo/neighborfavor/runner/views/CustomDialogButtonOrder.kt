/*
 * Three positions a custom dialog button can take, first to third.
 */
package com.nortavo.neighborfavor.runner.views

enum class CustomDialogButtonOrder {
    FIRST, SECOND, THIRD
}
