/*
 * Loads the runner's vehicles for a settings screen and exposes them as name-and-selected pairs,
 * and lets the screen change the selection by list position. When the view model is created, and
 * again after each selection, it reads the selected vehicle from the repository and rebuilds the
 * list. An entry is marked as selected when its id equals the selected vehicle's id. isActive
 * passes straight through to the interactor.
 */
package com.nortavo.neighborfavor.runner.mvp.view.settings.vehiclesettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.CoroutineLauncher
import com.nortavo.neighborfavor.runner.model.VehicleRepository
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.TransportMode
import com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor

class VehicleSettingsViewModel(
    private val vehicleRepository: VehicleRepository,
    private val isRunningInteractor: ActiveRunnerInteractor
) : ViewModel() {
    companion object {
        private val TAG = VehicleSettingsViewModel::class.simpleName
    }

    /**
     * Holds the selected vehicle last read from the repository; the list rebuild reads it back to
     * mark the matching entry.
     */
    private val _selectedVehicleLiveData = MutableLiveData<TransportMode?>()

    private val _vehiclesListLiveData = MutableLiveData<List<Pair<String, Boolean>>>()
    val vehiclesListLiveData: LiveData<List<Pair<String, Boolean>>>
        get() = _vehiclesListLiveData

    init {
        setVehiclesList()
    }

    private fun setVehiclesList() {
        with(CoroutineLauncher) {
            viewModelScope.launch {
                _selectedVehicleLiveData.value =  vehicleRepository.getSelectedVehicle()

                // Each vehicle's name paired with whether it is the selected one
                var vehiclesList = mutableListOf<Pair<String, Boolean>>()
                // Example: vehicles Bike (id 1) and Car (id 2) with Car selected give [("Bike",
                // false), ("Car", true)], in repository order.
                vehicleRepository.vehiclesList.forEach { transportMode ->
                    vehiclesList.add(Pair(transportMode.name, transportMode.id == _selectedVehicleLiveData.value?.id))
                }

                // Replaces the whole list, so observers get one update for each rebuild.
                _vehiclesListLiveData.value = vehiclesList
            }
        }
    }

    fun isActive() = isRunningInteractor.isActive()

    /**
     * selectedVehicle is a position in vehicleRepository.vehiclesList, the same order the list is
     * built in.
     */
    fun selectVehicle(selectedVehicle: Int) {
        with(CoroutineLauncher) {
            viewModelScope.launch {
                // List.get throws IndexOutOfBoundsException for a position outside the list.
                val vehicle = vehicleRepository.vehiclesList.get(selectedVehicle)
                vehicleRepository.setSelectedVehicle(vehicle)

                // Runs after setSelectedVehicle, so the rebuilt flags come from the new selection.
                setVehiclesList()
            }
        }
    }
}
