/*
 * Uploads an insulation photo for the signed-in user's credential. invoke reads the current
 * session, asks ScaleImageFileUseCase to scale the file with MAX_DIMENSION, and then sends it as a
 * multipart part through InsulationService. A server rejection, an HTTP error or an I/O error
 * comes back as a failed Result instead of being thrown.
 */
package com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api

import com.nortavo.neighborfavor.runner.tools.imageutils.ScaleImageFileUseCase
import app.flow.FlowHelpers
import java.io.File
import java.io.IOException
import logging.Logger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException
import session.UserSession
import session.UserSession.AuthenticatedSession
import session.UserSessionProvider

internal class UploadInsulationImageUseCaseImpl(
  private val userSessionProvider: UserSessionProvider,
  private val scaleImageFile: ScaleImageFileUseCase,
  private val insulationService: InsulationService
) : UploadInsulationImageUseCase {

  private suspend fun scaleImage(imageFile: File): Result<Unit> =
      scaleImageFile(imageFile, MAX_DIMENSION)

  private suspend fun uploadImage(
    scaledImageFile: File,
    userId: String,
    credentialKey: String
  ): Result<Unit> {
    return try {
      // The server receives the file under the form field "fileName", with the file's own name as
      // the filename.
      val photoFile = MultipartBody.Part.createFormData(
          "fileName",
          scaledImageFile.name,
          scaledImageFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        )
      val responseDto = insulationService.submitInsulationImage(
          userId = userId,
          credentialKey = credentialKey,
          photoFile = photoFile
        )
      // Any result other than true counts as a failure, which logs a warning and carries the
      // server's message in an InsulationImageUploadException.
      when (responseDto.result) {
        true -> Result.success(Unit)
        else -> {
          val exception = InsulationImageUploadException(
              message = responseDto.message
            )
          Logger.warning(exception, "insulation image upload failed")
          Result.failure(exception)
        }
      }
    } catch (e: HttpException) {
      Logger.error(e, "insulation image upload failed")
      Result.failure(e)
    } catch (e: IOException) {
      // I/O failures are returned without logging, while HTTP errors are logged as errors.
      Result.failure(e)
    }
  }

  override suspend fun invoke(
    imageFile: File,
    credentialKey: String
  ): Result<Unit> {
    return when (val session = FlowHelpers.first(userSessionProvider.session)) {
      is AuthenticatedSession -> {
        // The scaling result is not checked; the same file is uploaded either way.
        scaleImage(imageFile)
        uploadImage(imageFile, session.user.id, credentialKey)
      }
      // An unauthenticated session fails at once, without scaling or uploading.
      UserSession.Unauthenticated -> {
        return Result.failure(InsulationImageUploadException("user not authenticated"))
      }
    }
  }

  private companion object {
    const val MAX_DIMENSION = 2000
  }
}
