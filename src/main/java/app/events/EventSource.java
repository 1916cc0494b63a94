package app.events;

import com.forter.mobile.fortersdk.d_2;

/**
 * Told the outcome of sending one event record.
 */
public interface EventSource {
    void onResult(EventRecord eventRecord, d_2 status);
}
