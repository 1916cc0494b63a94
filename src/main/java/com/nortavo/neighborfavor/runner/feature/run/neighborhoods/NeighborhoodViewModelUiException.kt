/*
 * Unchecked exception that wraps a caught throwable as its cause.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

internal class NeighborhoodViewModelUiException(cause: Throwable) : RuntimeException(cause)
