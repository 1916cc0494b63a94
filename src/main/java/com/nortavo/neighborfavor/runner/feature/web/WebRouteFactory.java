package com.nortavo.neighborfavor.runner.feature.web;

import app.format.UrlTitleFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies UrlTitleFormatter from ContextWebInterface via WebInterfaceModule.provideInterface on
 * every get.
 */
public final class WebRouteFactory implements Factory<UrlTitleFormatter> {
    private Sg.a_2<ContextWebInterface> implProvider;

    @Override
    public UrlTitleFormatter get() {
        return provideRoute(implProvider.get());
    }

    public static UrlTitleFormatter provideRoute(ContextWebInterface impl) {
        return Preconditions.d(WebInterfaceModule.INSTANCE.provideInterface(impl));
    }
}
