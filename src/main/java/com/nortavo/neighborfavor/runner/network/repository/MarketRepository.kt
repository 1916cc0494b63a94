/*
 * Keeps the current market and its neighborhood geometry in two behavior subjects and exposes them
 * both as snapshots and as streams. Markets come from the bootstrap stream, keep only
 * announcements flagged isNonConsumer, get their read flags restored from the announcement store,
 * and are published on the main thread. Location updates request a new bootstrap when the latest
 * known market differs from the one seen at the previous update. Each market emission starts a
 * geojson request whose geometry is wrapped into a Neighborhood, and markAnnouncementRead persists
 * a read flag and re-emits the market so announcement observers refresh.
 */
package com.nortavo.neighborfavor.runner.network.repository

import com.nortavo.neighborfavor.runner.feature.run.data.Geometry
import com.nortavo.neighborfavor.runner.feature.run.domain.MapRenderingInfo
import com.nortavo.neighborfavor.runner.feature.run.domain.Market
import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.model.manager.ReadAnnouncementStore
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Announcement
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Bootstrap
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Coordinates
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Properties
import com.nortavo.neighborfavor.runner.mvp.model.managers.BootstrapManager
import com.nortavo.neighborfavor.runner.network.service.MarketService
import com.nortavo.neighborfavor.runner.services.location.LocationRepository
import com.nortavo.neighborfavor.runner.utils.IgnoringSubscriber
import com.nortavo.neighborfavor.runner.utils.LogHelper
import models.json.LocationJson
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.Subscriber
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject

class MarketRepository(
    private val announcementStore: ReadAnnouncementStore,
    marketService: MarketService,
    bootStrapManager: BootstrapManager,
    locationRepository: LocationRepository
) {
    /**
     * Seeded with null, so it always holds a value; withLatestFrom below can therefore pair the
     * first location update right away, and a new announcementsStream subscriber immediately
     * receives an empty list.
     */
    private val marketSubject = BehaviorSubject.create<Market?>(null as Market?)
    /**
     * Created without a seed, so currentNeighborhood stays null until the first geometry result or
     * error arrives.
     */
    private val marketGsoJsonLayerSubject = BehaviorSubject.create<Neighborhood?>()

    init {
        // mergeAnnouncements runs on the already filtered list, before observeOn, so it does not
        // necessarily run on the main thread, and read flags are set before the market reaches
        // marketSubject.
        withAnnouncements(
            bootStrapManager.bootstrapStream()
                .map(MarketExtractor)
        )
            .doOnNext { mergeAnnouncements(it?.announcements) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<Market?>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    // Only logs; marketSubject keeps whatever market it last held.
                    LogHelper.logThrowable(TAG, e)
                }

                override fun onNext(market: Market?) {
                    marketSubject.onNext(market)
                }
            })

        // Reload the bootstrap on location updates once a market is known
        locationRepository.getLocationJsonUpdates()
            .filter(NonNullCheck)
            .withLatestFrom(marketSubject, LatestMarketSelector)
            .filter(MarketPresenceCheck)
            .distinctUntilChanged()
            .flatMap(BootstrapSyncFunction(bootStrapManager))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(IgnoringSubscriber.create())

        // switchMap drops any geojson request still in flight when a new market arrives. This
        // includes the re-emission done by markAnnouncementRead, which restarts the request for
        // the same market.
        marketSubject
            .switchMap(MarketGeojsonFetcher(marketService))
            .map(NeighborhoodMapper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<Neighborhood?>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    LogHelper.logThrowable(TAG, e)
                    // On failure, observers receive a null neighborhood instead of the last
                    // geometry.
                    marketGsoJsonLayerSubject.onNext(null)
                }

                override fun onNext(value: Neighborhood?) {
                    marketGsoJsonLayerSubject.onNext(value)
                }
            })
    }

    val currentMarket: Market? get() = marketSubject.value
    val currentNeighborhood: Neighborhood? get() = marketGsoJsonLayerSubject.value
    val neighborhoodObservable: Observable<Neighborhood?> get() = marketGsoJsonLayerSubject
    val marketObservable: Observable<Market?> get() = marketSubject

    private val currentAnnouncements: List<Announcement>?
        get() = currentMarket?.announcements

    /**
     * Returns true only when the id is found in the current market and was still unread. An
     * unknown id or an already read announcement returns false and changes nothing.
     */
    fun markAnnouncementRead(announcementId: String): Boolean {
        // The announcement is changed in place, because the market's list holds the same objects
        // that observers see.
        return findAnnouncement(announcementId)?.takeUnless { it.read }?.apply {
            read = true
            announcementStore.markRead(announcementId)
            // Re-emits the same market instance so announcementsStream observers get the updated
            // read flag.
            marketSubject.onNext(marketSubject.value)
        } != null
    }

    fun setMarket(market: Market) {
        marketSubject.onNext(market)
    }

    /**
     * Returns null when there is no current market, when it has no announcements, or when no id
     * matches.
     */
    fun findAnnouncement(announcementId: String): Announcement? {
        return currentAnnouncements?.let { announcements ->
            announcements.find { it.id == announcementId }
        }

    }

    val announcementsStream: Observable<List<Announcement>>
        get() = marketSubject.map(MarketAnnouncementsExtractor)

    // Applies the stored read state to the new announcements
    private fun mergeAnnouncements(newAnnouncements: List<Announcement>?) {
        // A null or empty list, including one emptied by the isNonConsumer filter, clears every
        // stored read id.
        if (newAnnouncements.isNullOrEmpty()) {
            announcementStore.clearRead()
            return
        }
        // Example: stored ids {a, b} and new announcements [a, c]. a is marked read, b is removed
        // from the store because it no longer exists, and c stays unread.
        announcementStore.getReadIds().forEach { id ->
            val announcement = newAnnouncements.find { it.id == id }
            if (announcement != null) {
                announcement.read = true
            } else {
                announcementStore.markUnread(id)
            }
        }
    }

    private fun withAnnouncements(marketSingle: Observable<Market?>): Observable<Market?> {
        return marketSingle.flatMap(MarketAnnouncementsMapper)
    }

    private object MarketExtractor : Function1<Bootstrap?, Market?> {
        override fun invoke(bootstrap: Bootstrap?): Market? {
            return bootstrap?.market
        }
    }

    private object NonNullCheck : Function1<LocationJson?, Boolean> {
        override fun invoke(location: LocationJson?): Boolean {
            return location != null
        }
    }

    private object LatestMarketSelector : Function2<LocationJson?, Market?, Market?> {
        override fun invoke(location: LocationJson?, market: Market?): Market? {
            return market
        }
    }

    private object MarketPresenceCheck : Function1<Market?, Boolean> {
        override fun invoke(market: Market?): Boolean {
            return market != null
        }
    }

    private class BootstrapSyncFunction(
        private val bootStrapManager: BootstrapManager
    ) : Function1<Market?, Observable<out LoadState<out Bootstrap>>> {
        override fun invoke(market: Market?): Observable<out LoadState<out Bootstrap>> {
            return bootStrapManager.fetchBootstrap()
        }
    }

    private class MarketGeojsonFetcher(
        private val marketService: MarketService
    ) : Function1<Market?, Observable<out Geometry?>> {
        override fun invoke(market: Market?): Observable<out Geometry?> {
            val coord = market?.coordinates
            // Without a market or coordinates no request is made, and the pipeline emits null,
            // which NeighborhoodMapper turns into a null Neighborhood.
            return if (market != null && coord != null) {
                marketService.getMarketGeojson(
                    market.id,
                    coord.latitude.toBigDecimal(),
                    coord.longitude.toBigDecimal()
                ).toObservable() ?: Observable.just<Geometry?>(null)
            } else {
                Observable.just<Geometry?>(null)
            }
        }
    }

    private object NeighborhoodMapper : Function1<Geometry?, Neighborhood?> {
        override fun invoke(geometry: Geometry?): Neighborhood? {
            if (geometry == null) return null
            // Only name is set on a fresh Properties, so every other field comes from its
            // defaults. A null marketId or name becomes an empty string, null vehicles becomes an
            // empty list, and a null centerCoordinate becomes (0.0, 0.0).
            val properties = Properties().apply {
                name = "MarketRealm"
            }
            val renderingInfo = MapRenderingInfo("Feature", geometry)
            return Neighborhood(
                id = properties.id,
                marketId = properties.marketId ?: "",
                name = properties.name ?: "",
                mapRenderingInfo = renderingInfo,
                vehicles = properties.vehicles ?: emptyList(),
                isMilitary = properties.isMilitary,
                centerCoordinate = properties.centerCoordinate ?: Coordinates(0.0, 0.0)
            )
        }
    }

    private object MarketAnnouncementsMapper : Function1<Market?, Observable<out Market?>> {
        override fun invoke(market: Market?): Observable<out Market?> {
            val announcements = market?.announcements
            // A null market, or one without announcements, passes through unchanged. Otherwise the
            // market is copied with only the announcements whose isNonConsumer is true.
            return if (market != null && !announcements.isNullOrEmpty()) {
                // Both sources emit exactly once, because toList emits a single list even when the
                // filter keeps nothing. The zip therefore yields one copied market.
                Observable.zip<Market?, List<Announcement>?, Market?>(
                    Observable.just<Market?>(market),
                    Observable.just<List<Announcement>>(announcements)
                        .flatMapIterable(AnnouncementListToIterable)
                        .filter(AnnouncementFlagCheck)
                        .toList(),
                    MarketAnnouncementMerger
                )
            } else {
                Observable.just<Market?>(market)
            }
        }

        private object MarketAnnouncementMerger : Function2<Market?, List<Announcement>?, Market> {
            override fun invoke(market: Market?, announcements: List<Announcement>?): Market {
                // The non-null assertions hold because this merger only runs on the branch where
                // the market and its announcements were checked as non-null.
                return market!!.copy(announcements = announcements!!)
            }
        }

        private object AnnouncementListToIterable : Function1<List<Announcement>, Iterable<Announcement>> {
            override fun invoke(list: List<Announcement>): Iterable<Announcement> {
                return list
            }
        }

        private object AnnouncementFlagCheck : Function1<Announcement, Boolean> {
            override fun invoke(announcement: Announcement): Boolean {
                return announcement.isNonConsumer
            }
        }
    }

    private object MarketAnnouncementsExtractor : Function1<Market?, List<Announcement>> {
        override fun invoke(market: Market?): List<Announcement> {
            // Maps a null market or null announcements to an empty list, so stream subscribers
            // never receive null.
            return market?.announcements ?: emptyList()
        }
    }

    companion object {
        private const val TAG = "MarketRepository"
    }
}
