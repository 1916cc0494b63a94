// Stand-in for the fraud SDK's network settings (com.forter.mobile:fortersdk is not served here):
// the connect-timeout base and growth the SDK's sender uses, read under a lock.
package com.forter.mobile.fortersdk;

import java.util.concurrent.locks.ReentrantLock;

public class SdkSettings {
    public final Core core = new Core();

    /** Takes the settings lock; the caller gives it back with core.release(). */
    public void prepare() {
        core.lock.lock();
    }

    public static class Core {
        private final ReentrantLock lock = new ReentrantLock();

        public float getScale() {
            return 0.5f;
        }

        public int getBaseTimeout() {
            return 2000;
        }

        public void release() {
            lock.unlock();
        }
    }
}
