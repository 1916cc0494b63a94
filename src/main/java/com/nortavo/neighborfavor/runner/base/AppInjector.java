/*
 * One-method contract through which a FavorApp instance is passed to inject.
 */
package com.nortavo.neighborfavor.runner.base;

public interface AppInjector {
    void inject(FavorApp instance);

}
