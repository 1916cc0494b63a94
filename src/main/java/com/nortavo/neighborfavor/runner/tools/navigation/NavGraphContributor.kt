package com.nortavo.neighborfavor.runner.tools.navigation

import android.app.Activity

/**
 * Via this interface a feature module registers its children for the nav graph.
 */
interface NavGraphContributor {

    /**
     * Called to populate the children screens of the parent graphs of this activity.
     * Add the children to [collector] and let [NavGraphPopulator] populate them.
     */
    fun contribute(activity: Activity, collector: ChildDestinationsCollector)
}
