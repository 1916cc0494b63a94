/*
 * Provides a UrlTitleFormatter by passing the ContextWebInterface from implProvider to the
 * WebInterfaceModule singleton.
 */
package com.nortavo.neighborfavor.runner.feature.web;

import javax.inject.Provider;
import app.format.UrlTitleFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebRouteFactory implements Factory<UrlTitleFormatter> {
    private Provider<ContextWebInterface> implProvider;

    @Override
    public UrlTitleFormatter get() {
        return provideRoute(implProvider.get());
    }

    /**
     * checkNotNullFromProvides turns a null returned by provideInterface into an exception.
     */
    public static UrlTitleFormatter provideRoute(ContextWebInterface impl) {
        return Preconditions.checkNotNullFromProvides(WebInterfaceModule.INSTANCE.provideInterface(impl));
    }
}
