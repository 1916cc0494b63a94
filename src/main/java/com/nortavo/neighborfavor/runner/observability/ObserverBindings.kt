/*
 * Each function returns its argument unchanged, typed as an Initializer, so the four observers can
 * be handled through that one interface.
 */
package com.nortavo.neighborfavor.runner.observability

import startup.Initializer

public object ObserverBindings {
    public fun bindRunnerStatusObserver(impl: NeighborhoodBoundaryObserver): Initializer = impl

    public fun bindNeighborhoodObserver(impl: CurrentNeighborhoodObserver): Initializer = impl

    public fun bindRunSessionObserver(impl: RunSessionObserver): Initializer = impl

    public fun bindMarketObserver(impl: CurrentMarketObserver): Initializer = impl
}
