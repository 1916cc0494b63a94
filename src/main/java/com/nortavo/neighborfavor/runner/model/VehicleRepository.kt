package com.nortavo.neighborfavor.runner.model

import com.nortavo.neighborfavor.runner.coroutines.DispatcherScope
import com.nortavo.neighborfavor.runner.feature.run.domain.Market
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.TransportMode
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository
import com.nortavo.neighborfavor.runner.utils.logThrowable
import app.flow.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rx.Observable
import rx.Subscriber
import rx.subjects.BehaviorSubject

class VehicleRepository(
    private val vehicleDataStore: VehicleDataStore,
    appScope: DispatcherScope,
    marketRepository: MarketRepository
) {

    val vehiclesList = ArrayList<TransportMode>()
    private val selectedVehicleSubject = BehaviorSubject.create<TransportMode>()

    val selectedVehicleStream: Observable<TransportMode>
        get() = selectedVehicleSubject

    private var initSelectedVehicle: String? = null

    init {
        with(CoroutineLauncher) {
            // The stored id is loaded before subscribing to markets, so the first market emission
            // can already resolve it.
            appScope.launch {
                initSelectedVehicle = withContext(Dispatchers.IO) {
                    vehicleDataStore.getVehicleSelected()
                }
                marketRepository
                    .marketObservable
                    .filter { it != null }
                    .subscribe(
                        object : Subscriber<Market>() {
                            override fun onNext(market: Market) {
                                val serverVehicles = market.vehicles
                                // The list is replaced wholesale on every non-null market
                                // emission.
                                this@VehicleRepository.vehiclesList.clear()
                                this@VehicleRepository.vehiclesList.addAll(serverVehicles)
                                // Only pick a vehicle when none has been emitted yet
                                if (!selectedVehicleSubject.hasValue()) {
                                    val selectedVehicle = findSelectedVehicle()
                                    if (selectedVehicle != null) {
                                        selectedVehicleSubject.onNext(selectedVehicle)
                                    }
                                }
                            }

                            override fun onCompleted() {
                            }

                            // Errors are only logged; the subscription terminates, so later market
                            // updates are no longer received.
                            override fun onError(e: Throwable) {
                                logThrowable(TAG, e)
                            }
                        }
                    )
            }
        }
    }

    private fun findVehicleById(vehicleId: String): TransportMode? {
        for (vehicle in vehiclesList) {
            if (vehicle.id == vehicleId) {
                return vehicle
            }
        }
        return null
    }

    /**
     * Order: current selection, then the id loaded at startup, then id "1". Null when that id is
     * not in the current list.
     */
    private fun findSelectedVehicle(): TransportMode? {
        vehiclesList.isEmpty()
        val selectedTransport = selectedVehicleSubject.value
        if (selectedTransport != null) {
            return findVehicleById(selectedTransport.id)
        }

        val initSelectedVehicle = initSelectedVehicle
        if (initSelectedVehicle != null) {
            return findVehicleById(initSelectedVehicle)
        }

        return findVehicleById("1")
    }

    /**
     * Reads the stored id on every call and looks it up in the last loaded list, so it can be
     * null.
     */
    suspend fun getSelectedVehicle() = findVehicleById(vehicleDataStore.getVehicleSelected())

    /**
     * Persists first, then emits, so subscribers only see a selection that has already been
     * written.
     */
    suspend fun setSelectedVehicle(vehicle: TransportMode) = vehicleDataStore.setVehicle(vehicle).let { selectedVehicleSubject.onNext(it) }

    companion object {

        private const val TAG = "VehicleRepository"
    }
}
