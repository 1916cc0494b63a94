/*
 * Builds in-memory cached Store5 stores that fetch bonus neighborhoods, the market for a location,
 * neighborhood health, neighborhoods and runner status from network services. Most fetchers map
 * responses into domain models. Each cache holds at most one key, so asking for a different key
 * evicts the previous result. Bonus, market and health entries expire 10 seconds after being
 * written, runner status after 5 seconds, and neighborhoods never expire by time.
 */
package com.nortavo.neighborfavor.runner.feature.run.data.di

import okhttp.retry.withNetworkRequestRetryPolicy
import com.nortavo.neighborfavor.runner.feature.run.data.Coordinates
import com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodHealthKey
import com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodKey
import com.nortavo.neighborfavor.runner.feature.run.data.RunnerStatusKey
import com.nortavo.neighborfavor.runner.feature.run.domain.Market
import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood
import com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth
import com.nortavo.neighborfavor.runner.feature.run.domain.RunState2
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.BonusNeighborhoodKey
import runner.mappers.MarketMapper
import runner.mappers.NeighborhoodHealthMapper
import runner.mappers.NeighborhoodMapper
import runner.mappers.RunnerStatusMapper
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.BonusNeighborhood
import com.nortavo.neighborfavor.runner.network.service.MarketService
import com.nortavo.neighborfavor.runner.network.service.RunnerService
import java.time.format.DateTimeFormatter
import kotlin.time.Duration.Companion.seconds
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.MemoryPolicy
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder

internal class MapDataModule {

	/**
	 * The key is destructured into market id and time window. Both bounds are formatted with
	 * ISO_INSTANT, which renders them as UTC instants.
	 */
	fun provideBonusNeighborhoodStore(marketService: MarketService): Store<BonusNeighborhoodKey, List<BonusNeighborhood>> = StoreBuilder.from(
		fetcher = Fetcher.of { (id, start, end): BonusNeighborhoodKey ->
			marketService.getBonusNeighborhood(
				marketId = id,
				start = start.format(DateTimeFormatter.ISO_INSTANT),
				end = end.format(DateTimeFormatter.ISO_INSTANT),
			)
		}
	)
		.cachePolicy(
			MemoryPolicy.builder<BonusNeighborhoodKey, List<BonusNeighborhood>>()
				.setMaxSize(1)
				.setExpireAfterWrite(10.seconds)
				.build(),
		)
		.build()

	/**
	 * Each coordinate goes through toString before BigDecimal, so 0.1 becomes exactly 0.1 rather
	 * than the long binary expansion of the double. getOrThrow turns a mapping failure into a
	 * fetch error for the caller.
	 */
	fun provideMarketStore(marketService: MarketService, marketMapper: MarketMapper): Store<Coordinates, Market> = StoreBuilder.from(
		fetcher = Fetcher.of { coords: Coordinates ->
			marketMapper.map(
				marketService.fetchMarket(
					latitude = with(coords.latitude.toString()) { java.math.BigDecimal(this) },
					longitude = with(coords.longitude.toString()) { java.math.BigDecimal(this) },
				),
			).getOrThrow()
		}
	).cachePolicy(
		MemoryPolicy.builder<Coordinates, Market>()
			.setMaxSize(1)
			.setExpireAfterWrite(10.seconds).build(),
	).build()

	fun provideNeighborhoodHealthStore(marketService: MarketService, neighborhoodHealthMapper: NeighborhoodHealthMapper): Store<NeighborhoodHealthKey, List<NeighborhoodHealth>> = StoreBuilder.from(
		fetcher = Fetcher.of{ key: NeighborhoodHealthKey ->
			marketService.fetchNeighborhoodHealth(key.marketId)
				.mapNotNull {
					// Entries that fail mapping are dropped silently, so the list can be shorter
					// than the response or empty.
					neighborhoodHealthMapper.map(it).getOrNull()
				}
		}
	)
		.cachePolicy(
			MemoryPolicy.builder<NeighborhoodHealthKey, List<NeighborhoodHealth>>()
				.setMaxSize(1)
				.setExpireAfterWrite(10.seconds)
				.build(),
		)
		.build()

	/**
	 * With no expiry, a cached list stays until a different key replaces it. A key with different
	 * include flags counts as a different key even for the same market.
	 */
	fun provideNeighborhoodStore(marketService: MarketService, neighborhoodMapper: NeighborhoodMapper): Store<NeighborhoodKey, List<Neighborhood>> = StoreBuilder.from(
		fetcher = Fetcher.of{ key: NeighborhoodKey ->
			marketService.fetchNeighborhoods(
				marketId = key.marketId,
				includeGeometry = key.includeGeometry,
				includeVehicles = key.includeVehicles,
			).mapNotNull {
				neighborhoodMapper.map(it).getOrNull()
			}
		}
	)
		.cachePolicy(
			MemoryPolicy.builder<NeighborhoodKey, List<Neighborhood>>()
				.setMaxSize(1)
				.build(),
		)
		.build()

	/**
	 * Only the network call is inside the retry wrapper, which is given 3. The mapping to
	 * RunState2 runs once on whatever that call finally returns.
	 */
	fun provideRunnerStatusStore(
		runnerService: RunnerService,
		toModel: RunnerStatusMapper,
	): Store<RunnerStatusKey, RunState2> = StoreBuilder.from(
		fetcher = Fetcher.of(name = "Runner Status") { key: RunnerStatusKey ->
			toModel.toRunnerStatus(
				key.runnerId,
				withNetworkRequestRetryPolicy(3) {
					runnerService.fetchRunnerStatus(key.runnerId)
				},
			)
		},
	)
		.cachePolicy(
			MemoryPolicy.builder<RunnerStatusKey, RunState2>()
				.setExpireAfterWrite(5.seconds)
				.setMaxSize(1)
				.build(),
		)
		.build()
}
