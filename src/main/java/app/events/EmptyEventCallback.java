/*
 * Result callback for an event source that reads an event record's name and a status's code.
 */
package app.events;

import com.forter.mobile.fortersdk.d_2;

public class EmptyEventCallback implements EventSource {
    @Override
    public void onResult(final EventRecord eventRecord, final d_2 status) {
        String name = eventRecord.name;
        int code = status.a;
    }
}
