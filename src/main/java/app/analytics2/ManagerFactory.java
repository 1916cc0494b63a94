/*
 * Provides a PushQueueManager to Dagger by forwarding every get() to the held module's
 * provideManager method.
 */
package app.analytics2;

import com.nortavo.neighborfavor.runner.mvp.model.managers.PushQueueManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagerFactory implements Factory<PushQueueManager> {

    private ManagerModule module;

    public ManagerFactory(ManagerModule module) {
        this.module = module;
    }

    @Override
    public PushQueueManager get() {
        return proxyProvideManager(module);
    }

    public static PushQueueManager proxyProvideManager(ManagerModule instance) {
        // Null returns are rejected with an exception before they reach callers.
        return Preconditions.checkNotNullFromProvides(instance.provideManager());
    }
}
