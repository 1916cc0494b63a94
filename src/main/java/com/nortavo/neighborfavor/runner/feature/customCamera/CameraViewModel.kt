/*
 * Backs the delivery photo camera flow. It loads the favor named by the saved "favor_id", exposes
 * that favor's camera and review screen copy, uploads the captured photo and fetches the device
 * location. The init block loads the favor first and only then publishes both screen copies, so
 * they stay null until that load succeeds. Upload and location results arrive through Rx and Play
 * services callbacks that write straight into StateFlows for the screen to observe. Every location
 * failure path falls back to CameraConstants.noLocation.
 */
package com.nortavo.neighborfavor.runner.feature.customCamera

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.CoroutineLauncher.launchCoroutine
import app.flow.FlowHelpers
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.data.favor.api.model.ScreenCopy
import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.feature.customCamera.CameraConstants.TAG
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository
import com.nortavo.neighborfavor.runner.utils.PermissionUtils
import com.nortavo.neighborfavor.runner.utils.LogHelper
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CameraViewModel (
    private val favorRepository: FavorRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    //region variables and declaration
    var favorId: String =
        requireNotNull(savedStateHandle["favor_id"])
        private set

    /**
     * Set only by a successful load, and stays null if the load fails.
     */
    var currentFavor: Favor? = null
        private set

    private val _cameraPreviewScreenCopy = MutableStateFlow<ScreenCopy?>(null)
    val cameraPreviewScreenCopy: StateFlow<ScreenCopy?> = _cameraPreviewScreenCopy.asStateFlow()

    private val _currentLocationLiveData = MutableStateFlow(CameraConstants.noLocation)
    val currentLocationLiveData: StateFlow<Location> = _currentLocationLiveData.asStateFlow()

    private val _photoReviewScreenCopy = MutableStateFlow<ScreenCopy?>(null)
    val photoReviewScreenCopy: StateFlow<ScreenCopy?> = _photoReviewScreenCopy.asStateFlow()

    /**
     * Starts as LoadingState and changes once, when loadFavorData stores its final response.
     */
    private val _currentFavorDataResponse = MutableStateFlow<LoadState<Favor>>(LoadState.LoadingState)
    val currentFavorDataResponse: StateFlow<LoadState<Favor>> = _currentFavorDataResponse.asStateFlow()
    /**
     * Null until the first reset or upload, so observers can tell that no upload has been
     * attempted yet.
     */
    private val _uploadPhotoResponse =
        MutableStateFlow<LoadState<String>?>(null)
    val uploadPhotoResponse: StateFlow<LoadState<String>?> = _uploadPhotoResponse.asStateFlow()
    //endregion variables and declaration


    init {
        viewModelScope.launchCoroutine {
            loadFavorData()
            _cameraPreviewScreenCopy.value = currentFavor?.takeDeliveryPhoto
            _photoReviewScreenCopy.value = currentFavor?.verifyDeliveryPhoto
        }
    }

    /**
     * Suspends until firstMatching yields a state accepted by filterOutLoading, then publishes
     * that state whether it is a success or an error.
     */
    private suspend fun loadFavorData() {
        val response = FlowHelpers.firstMatching(favorRepository.getFavor(favorId = favorId).asFlow()) { it.filterOutLoading() }

        if (response is LoadState.SuccessState) {
            currentFavor = response.data
        }
        _currentFavorDataResponse.value = response
    }

    fun clearUploadPhotoResponse(){
        // LoadingState holds from the tap until the upload's result, so a finished upload result
        // is not seen again after this reset.
        _uploadPhotoResponse.value = LoadState.LoadingState
    }

    fun uploadPhoto(
        runnerId: String?,
        lat: Double?,
        lng: Double?,
        file: File
    ) {
        // Work runs on the IO scheduler and results are delivered on the main thread, so both
        // callbacks write the StateFlow from the main thread.
        favorRepository
        .uploadDeliveryPhoto(favorId, runnerId,lat,lng,file)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object :
            rx.SingleSubscriber<Void>() {
            override fun onSuccess(value: Void?) {
                Log.d(TAG, "onSuccess")
                // The Void result carries nothing, so success is reported with a fixed string.
                _uploadPhotoResponse.value = LoadState.SuccessState("onSuccess")
            }

            override fun onError(e: Throwable) {
                Log.d(TAG, "onError $e")
                _uploadPhotoResponse.value = LoadState.ErrorState(e)
            }
        })
    }


    /**
     * The lint check is suppressed because the method returns early unless PermissionUtils reports
     * location permission.
     */
    @SuppressLint("MissingPermission")
    fun fetchCurrentLocation(context: Context) {
        if (!PermissionUtils.hasLocationPermission(context)) {
            _currentLocationLiveData.value = CameraConstants.noLocation
            return
        }

        val cancellationToken = CancellationTokenSource().token
        // Asks for one fresh high-accuracy fix rather than the last cached location.
        val currentLocationTask: Task<Location> = LocationServices.getFusedLocationProviderClient(context)
            .getCurrentLocation(
            Priority.PRIORITY_HIGH_ACCURACY,
            cancellationToken
        )

        // The task can succeed with a null location when no fix is obtained, and that case is
        // mapped to noLocation just like a failure.
        currentLocationTask.addOnSuccessListener { location ->
            if(location !=null){
                LogHelper.log(TAG, "getCurrentLocation: lat=${location.latitude} lon=${location.longitude}")
                _currentLocationLiveData.value = location
            }
            else {
                LogHelper.log(TAG, "getCurrentLocation is null")
                _currentLocationLiveData.value = CameraConstants.noLocation
            }
        }
        currentLocationTask.addOnFailureListener { exception ->
            LogHelper.log(TAG, "Error fetching location: ${exception.message}")
            _currentLocationLiveData.value = CameraConstants.noLocation
        }

    }

}
