/*
 * Declares the one callback that fills in a FavorLocationService's dependencies after creation.
 */
package com.nortavo.neighborfavor.runner.services.location;

public interface FavorLocationInjector {
    void inject(FavorLocationService favorLocationService);

}
