package app.events;

import java.net.HttpURLConnection;

/**
 * Sets the connect timeout of the connection that sends an event.
 */
public interface EventMarker {
    void applyTimeout(HttpURLConnection connection);
}
