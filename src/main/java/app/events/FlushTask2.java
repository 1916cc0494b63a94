/*
 * Holds an SDK object and an event record until an executor runs the task, then passes both to
 * b_2.b.
 */
package app.events;

import com.forter.mobile.fortersdk.b_2;

public class FlushTask2 implements Runnable {
    public final b_2 sdk;
    public final EventRecord event;

    public FlushTask2(final b_2 sdk, final EventRecord event) {
        this.sdk = sdk;
        this.event = event;
    }

    @Override
    public void run() {
        b_2.b(this.sdk, this.event);
    }
}
