package app.events;

import com.forter.mobile.fortersdk.b_2;

/**
 * Hands tracked events to the SDK's network sender.
 */
public class EventSender {
    private final b_2 sender;

    public EventSender(final b_2 sender) {
        this.sender = sender;
    }

    public void send(final TrackedEvent event) {
        b_2.b(sender, new EventRecord(event.getEventId()));
    }
}
