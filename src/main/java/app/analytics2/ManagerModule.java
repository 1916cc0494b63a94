/*
 * Package-private provider returning PushQueueManager.getInstance() for the factory in this
 * package.
 */
package app.analytics2;

import com.nortavo.neighborfavor.runner.mvp.model.managers.PushQueueManager;

public class ManagerModule {

    PushQueueManager provideManager() {
        return PushQueueManager.getInstance();
    }
}
