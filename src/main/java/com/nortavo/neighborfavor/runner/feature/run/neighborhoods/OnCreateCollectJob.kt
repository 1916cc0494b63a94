/*
 * Loads each non-null user profile image from the view model into the fragment through
 * ViewEventCollector.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

internal class OnCreateCollectJob(private val fragment: NeighborhoodsRootMapFragment) {
    suspend operator fun invoke() =
        fragment
            .neighborhoodViewModel
            .userProfileImage
            .collect(ViewEventCollector(fragment))
}
