package app.events;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import app.security.RootDetection;

import com.forter.mobile.fortersdk.SdkResponse;

import java.lang.ref.WeakReference;

/**
 * The fraud SDK's core: holds the configuration, buffers tracked events and hands them to the
 * sender. The fraud service can't be reached here, so the sender sends nothing.
 */
public class SdkCore {
    public static final SdkCore instance = new SdkCore();

    public WeakReference<Context> contextRef;
    public EventSender eventSender;
    public EventsBuffer eventsBuffer;
    public HandlerThread handlerThread;
    public Handler handler;
    public long startTime;
    public RootDetection sdkConfig;
    public final ConfigProvider configStore = new ConfigProvider();
    public final RequestQueue requestQueue = new RequestQueue();
    public long lastAnalyticsTime;
    private volatile boolean started;

    public void onActivityEvent(final int event, final Context context) {
        contextRef = new WeakReference<>(context);
    }

    public void logError(final String message, final String data) {
        Log.w("ForterClient", data == null ? message : message + " | " + data);
    }

    /**
     * Buffers the event; an immediate one is sent at once together with anything buffered.
     */
    public synchronized void enqueue(final TrackedEvent event, final boolean immediate) {
        if (eventsBuffer == null) {
            return;
        }
        eventsBuffer.add(event);
        if (immediate && eventSender != null) {
            for (final TrackedEvent buffered : eventsBuffer.drain()) {
                eventSender.send(buffered);
            }
        }
    }

    public void sendEvent(final TrackedEvent event, final boolean immediate) {
        enqueue(event, immediate);
    }

    public synchronized void dispatchEvent(final TrackedEvent event) {
        if (eventSender != null) {
            eventSender.send(event);
        }
    }

    public boolean isInitialized(final boolean needsContext, final boolean needsStarted) {
        return eventsBuffer != null && handler != null
                && (!needsContext || (contextRef != null && contextRef.get() != null))
                && (!needsStarted || started);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
    }

    /**
     * Takes the settings of a successful init; a result without settings is refused.
     */
    public synchronized boolean updateConfiguration(final InitResult result) {
        if (result.rootDetection == null) {
            return false;
        }
        sdkConfig = result.rootDetection;
        return true;
    }

    public void notifyResult(final SdkResponse response, final Object additionalData) {
        Log.i("ForterClient", "result: " + response);
    }
}
