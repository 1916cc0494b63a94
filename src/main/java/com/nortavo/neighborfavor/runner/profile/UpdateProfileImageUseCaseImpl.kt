/*
 * Uploads an image file as the signed-in user's profile picture and, on success, resets a cache
 * key. The work runs in an app-scoped coroutine that the caller awaits. A missing file, a
 * signed-out session and IO or HTTP errors are returned as failed Results, not thrown.
 */
package com.nortavo.neighborfavor.runner.profile

import user.CacheKeyManager
import com.nortavo.neighborfavor.runner.mvp.model.network.UploadProfileImageService
import app.flow.AppScope
import app.flow.FlowHelpers
import java.io.File
import java.io.IOException
import kotlinx.coroutines.async
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException
import usecase.UpdateProfileImageUseCase
import session.UserSession
import session.UserSessionProvider

class UpdateProfileImageUseCaseImpl(
    private val appScope: AppScope,
    private val userSessionProvider: UserSessionProvider,
    private val imageService: UploadProfileImageService,
    private val cacheKeyManager: CacheKeyManager,
) : UpdateProfileImageUseCase {
    /**
     * Because the job belongs to appScope, cancelling the caller stops only the wait, not the
     * upload.
     */
    override suspend fun invoke(imageFile: File): Result<Unit> =
        appScope.async {
            if (!imageFile.exists()) {
                return@async Result.failure(IllegalArgumentException("imageFile does not exist"))
            }
            // Reads just the current session value from the flow.
            when (val currentSession = FlowHelpers.first(userSessionProvider.session)) {
                is UserSession.AuthenticatedSession -> {
                    try {
                        val userId = currentSession.user.id
                        val body = imageFile.asRequestBody("multipart/form-data".toMediaType())
                        // createFormData takes the form field name "id", then the user id as the
                        // part's filename.
                        val imagePart = MultipartBody.Part.createFormData("id", userId, body)

                        imageService.updateProfileImage(
                            userId,
                            imagePart
                        )

                        // Runs only if the upload call returned without throwing.
                        cacheKeyManager.resetCacheKey()
                        Result.success(Unit)
                    } catch (ex: IOException) {
                        Result.failure(ex)
                    } catch (ex: HttpException) {
                        Result.failure(ex)
                    }
                }
                UserSession.Unauthenticated -> Result.failure(IllegalStateException("user was not authenticated"))
            }
        }.await()
}
