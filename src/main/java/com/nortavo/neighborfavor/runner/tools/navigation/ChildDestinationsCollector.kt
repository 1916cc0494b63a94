/*
 * Gathers destination builders from contributors, grouped by the nav graph they attach to, for
 * NavGraphPopulator to read.
 */
package com.nortavo.neighborfavor.runner.tools.navigation

class ChildDestinationsCollector {

    val childDestinationsByParent = mutableMapOf<NavGraphIdentifier, MutableList<DestinationsBuilder>>()

    fun addDestinations(targetNavGraph: NavGraphIdentifier, builder: DestinationsBuilder.() -> Unit) {
        // Several calls for the same graph append to one shared list.
        val children = childDestinationsByParent.computeIfAbsent(targetNavGraph) { mutableListOf() }
        val builderInstance = DestinationsBuilder()
        builder(builderInstance)
        children.add(builderInstance)
    }
}
