package com.nortavo.neighborfavor.runner.dagger.modules;

/**
 * Module instance the app component builds by default and hands to the factories of its bindings.
 */
public class ApplicationModule {
}
