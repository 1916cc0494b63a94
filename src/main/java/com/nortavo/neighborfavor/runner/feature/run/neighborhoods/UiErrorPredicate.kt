/*
 * Reports whether an error is present: true for any non-null UiException, false for null.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.errors.UiException

internal object UiErrorPredicate : (UiException?) -> Boolean {
    override fun invoke(exception: UiException?): Boolean = exception != null
}
