package com.alvotia.core;

import android.content.Context;

public interface ProviderFactories {

    interface Factory<T> extends ProviderBase {
        T create();
    }

    interface ContextHandlerFactory<T> extends ProviderBase {
        T create(Context context, Thread.UncaughtExceptionHandler handler);
    }
}
