/*
 * Error raised when an insulation photo upload is reported as failed.
 */
package com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api

internal class InsulationImageUploadException(
  message: String?
) : Exception(message)
