/*
 * Contract for uploading an insulation photo for a credential, reporting the outcome as a Result.
 */
package com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api

import java.io.File

internal interface UploadInsulationImageUseCase {
  suspend operator fun invoke(
    imageFile: File,
    credentialKey: String
  ): Result<Unit>
}
