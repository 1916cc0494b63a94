package com.nortavo.neighborfavor.runner.mvp.model.managers

import org.mobilenativefoundation.store.store5.impl.extensions.get
import org.mobilenativefoundation.store.store5.impl.extensions.fresh
import rx.subjects.PublishSubject
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.BehaviorSubject
import org.mobilenativefoundation.store.store5.Store
import Ek.c
import android.location.Location
import com.nortavo.neighborfavor.runner.feature.run.data.Coordinates
import com.nortavo.neighborfavor.runner.feature.run.domain.Market
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Bootstrap
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Warning
import com.nortavo.neighborfavor.runner.network.gsonModel.mappers.BootstrapMapper
import com.nortavo.neighborfavor.runner.network.service.RunnerService
import com.nortavo.neighborfavor.runner.services.location.LocationRepository
import com.nortavo.neighborfavor.runner.utils.LogHelper
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import rx.Observable
import rx.SingleSubscriber
import rx.schedulers.Schedulers

class BootstrapManager constructor(
    private val runnerService: RunnerService,
    private val locationRepository: LocationRepository,
    private val bootstrapMapper: BootstrapMapper,
    private val marketStore: Store<Coordinates, Market>,
) {

  companion object {
    private const val RETRY_COUNT = 5
    private const val RETRY_DELAY = 10
    private const val TAG = "BootstrapManager"
  }

  private val rwLock: Any = Any()

  private val bootStrapSubject: BehaviorSubject<Bootstrap?> = BehaviorSubject.create<Bootstrap?>()

  fun clearBootstrap() {
    synchronized(rwLock) {
      bootStrapSubject.onNext(null)
    }
  }

  /**
   * Emits LoadingState first, then exactly one SuccessState or ErrorState, then completes.
   */
  fun fetchBootstrap(): Observable<LoadState<Bootstrap>> {
    val loadStateSubject = PublishSubject.create<LoadState<Bootstrap>>()
    loadStateSubject.onNext(LoadState.LoadingState)

    // Coordinates go through toString so BigDecimal keeps the printed decimal (51.5 stays 51.5)
    // rather than the binary expansion of the double.
    locationRepository.fetchLocationWithRetry(RETRY_COUNT, RETRY_DELAY)
    // Ignore null locations
        .filter { location -> location != null }.toSingle()
    // Fetch the bootstrap
    .i { location ->
       runnerService
          .getBootStrap(
              BigDecimal(location.latitude.toString()),
              BigDecimal(location.longitude.toString())
          )
          .m { bootstrapDTO ->
            bootstrapDTO to location
          }
      }
        .subscribeOn(Schedulers.io())
    // Map the bootstrap DTO to a bootstrap, keeping the location
    .m { (bootstrap, location) ->
      bootstrapMapper.map(bootstrap).getOrThrow() to location
    }
        .o(Schedulers.computation())
    // Merge the market for the location into the bootstrap
    .m { (bootstrap, location) ->
      fetchNeighborhoods(bootstrap, location)
    }
        .o(AndroidSchedulers.mainThread())
        .r(
            object :
                SingleSubscriber<Bootstrap>() {
              override fun onSuccess(bootStrap: Bootstrap) {
                // The shared stream is updated before SuccessState, so code reacting to success
                // finds the new bootstrap already published.
                bootStrapSubject.onNext(bootStrap)

                loadStateSubject.onNext(LoadState.SuccessState(bootStrap))
                loadStateSubject.onCompleted()
              }

              override fun onError(error: Throwable) {
                LogHelper.logThrowable(TAG, error)

                // A failed fetch publishes null to the shared stream, the same value
                // clearBootstrap sends.
                bootStrapSubject.onNext(null)
                loadStateSubject.onNext(LoadState.ErrorState(error))
                loadStateSubject.onCompleted()
              }
            },
        )

    return loadStateSubject
  }

  fun currentBootstrap(): Bootstrap? = bootStrapSubject.getValue()

  fun bootstrapStream(): Observable<Bootstrap?> = bootStrapSubject

  /**
   * Returns null when there is no bootstrap, definitions or warnings list; with duplicate ids the
   * first match wins.
   */
  fun findWarning(id: String): Warning? {
    val bootstrap = currentBootstrap() ?: return null
    val definitions = bootstrap.definitions ?: return null
    val allWarnings = definitions.warnings ?: return null

    return allWarnings.firstOrNull { warning -> warning.id == id }
  }

  /**
   * runBlocking holds the calling thread until the market lookup returns.
   */
  private fun fetchNeighborhoods(
      bootstrap: Bootstrap,
      location: Location,
  ) = runBlocking {
    // Fetch the market for the location
    val market = marketStore.fresh(Coordinates(location.latitude, location.longitude))

    // The looked-up market replaces the bootstrap's own, keeping only its vehicles; a missing
    // bootstrap market gives an empty list.
    bootstrap.copy(
        market =
            market.copy(
                // Copy over transport modes from the bootstrap
                vehicles = bootstrap.market?.vehicles ?: emptyList(),
            ),
    )
  }
}
