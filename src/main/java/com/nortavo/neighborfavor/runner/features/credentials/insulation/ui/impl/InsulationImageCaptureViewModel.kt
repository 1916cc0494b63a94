/*
 * Runs a two-step photo flow: the screen starts at a camera step, a successful capture moves it to
 * a submit step holding the photo's Uri, and submitting uploads the file and then waits for fresh
 * credential and shop credential loads. Every step reads and updates one MutableStateFlow, which
 * is exposed as uiState. Errors only set errorMessage and leave the step unchanged. resetToCamera
 * clears both the error and the photo.
 */
package com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.flow.AppScope
import app.flow.FlowHelpers
import app.text.UiText
import app.text.resource
import app.uri.toFile
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.UploadInsulationImageUseCase
import credentials.CredentialFetcher
import credentials.CredentialKey
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import logging.Logger
import shopcredential.GetShopCredential
import org.mobilenativefoundation.store.store5.StoreReadRequest as StoreRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse as ApiResponse
import com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationImageCaptureState.ImageCaptureItem
import java.io.File

internal class InsulationImageCaptureViewModel(
    private val uploadImage: UploadInsulationImageUseCase,
    private val appScope: AppScope,
    private val getCredential: CredentialFetcher,
    private val shopCredentialUseCase: GetShopCredential,
    private val fileProvider: InsulationFilesDirectory,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * These are the route arguments: bagRequirement is carried into every step, and origin's name
     * is sent with the upload.
     */
    private val params: InsulationImageCaptureDestination = savedStateHandle.toRoute()

    private val _uiState = MutableStateFlow(
        InsulationImageCaptureState(
            errorMessage = null,
            data = ImageCaptureItem.Camera(params.bagRequirement),
        ),
    )
    val uiState = with(FlowHelpers) {
        _uiState.toStateFlow(viewModelScope, initialValue = _uiState.value)
    }

    /**
     * Creates an empty .jpg in the provided directory for the camera to write into, and asks the
     * JVM to delete it at exit.
     */
    fun createImageFile(): File =
        File.createTempFile("fvr", ".jpg", fileProvider.filesDirectory()).apply {
            deleteOnExit()
        }

    fun onImageCaptured(result: Result<Uri>) {
        // On failure the state stays at its current step and only errorMessage is set.
        result.fold(
            onSuccess = { uri ->
                _uiState.update {
                    it.copy(data = ImageCaptureItem.Submit(params.bagRequirement, uri, false))
                }
            },
            onFailure = {
                Logger.error(it, message = "image capture failed")
                showError(resource(R.string.dialog_error_capturing_image))
            },
        )
    }

    fun resetToCamera() {
        _uiState.update {
            InsulationImageCaptureState(
                errorMessage = null,
                data = ImageCaptureItem.Camera(params.bagRequirement),
            )
        }
    }

    /**
     * Marks the submit step busy, then runs the upload in appScope, so cancelling the caller stops
     * the wait but not the upload. On success it suspends until both credentials reload before
     * clearing the busy flag, and it returns the upload's own result.
     */
    suspend fun onSubmit(photoUri: Uri): Result<Unit> {
        setSubmitting(isSubmitting = true)
        return appScope.async {
            uploadImage(photoUri.toFile(), params.origin.name).handleUploadResult()
        }
            .await()
            .onSuccess {
                refreshCredential()
            }
            .also {
                setSubmitting(isSubmitting = false)
            }
    }

    /**
     * Shows an error for a failed upload but passes the original failure through unchanged.
     */
    private fun Result<Unit>.handleUploadResult() =
        fold(
            onSuccess = { Result.success(Unit) },
            onFailure = {
                showError(resource(R.string.dialog_error_submitting_image))
                Result.failure(it)
            },
        )

    // Suspends until both the credential and the shop credential have finished loading.
    private suspend fun refreshCredential() {
        with(FlowHelpers) {
            // combine emits nothing until each flow has emitted once, then pairs the latest value
            // of each. The predicate accepts a pair only when each side is Data or Error, so a
            // pair where either side is still loading keeps it waiting. The credential key pairs
            // the fixed "batching" name with the user id the fetcher supplies.
            getCredential.fetchCredential { userId ->
                StoreRequest.fresh(
                    key = CredentialKey("batching", userId),
                )
            }
                .combine(shopCredentialUseCase.invoke { StoreRequest.fresh(Unit) }) { p1, p2 -> p1 to p2 }
                .let { flow ->
                    firstMatching(flow) { (credential, shopCredential) ->
                        (credential is ApiResponse.Data || credential is ApiResponse.Error) &&
                            (shopCredential is ApiResponse.Data || shopCredential is ApiResponse.Error)
                    }
                }
        }
    }

    /**
     * Only the submit step has a submitting flag. If the state is back at the camera step, for
     * example after resetToCamera during an upload, the data is left as it is.
     */
    private fun setSubmitting(isSubmitting: Boolean) {
        _uiState.update {
            it.copy(
                data = if (it.data is ImageCaptureItem.Submit) {
                    it.data.copy(submitting = isSubmitting)
                } else {
                    it.data
                },
            )
        }
    }

    /**
     * Only errorMessage is set, and the step is kept. In this class only resetToCamera clears it
     * again.
     */
    private fun showError(errorMessage: UiText) {
        _uiState.update {
            it.copy(
                errorMessage = errorMessage,
            )
        }
    }
}
