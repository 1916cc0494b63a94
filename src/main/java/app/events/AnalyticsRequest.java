package app.events;

/**
 * One analytics call: its URL and who is told the outcome.
 */
public class AnalyticsRequest {
    public final String url;
    public final EventSource callback;

    public AnalyticsRequest(final String url, final EventSource callback) {
        this.url = url;
        this.callback = callback;
    }
}
