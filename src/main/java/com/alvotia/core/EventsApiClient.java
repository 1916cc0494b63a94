package com.alvotia.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class EventsApiClient {
    private static final String LOG_TAG = ClassTags.tagFor(EventsApiClient.class);
    public BackgroundWorker executor;
    public Queue<ResultBundle> bulkQueue;
    public Queue<ResultBundle> realtimeQueue;
    private boolean realtimeSending;
    private boolean bulkSending;
    private final EventTransport<byte[]> transport;
    private final RecordStore encoder;
    private final SdkConfig config;
    private final ClientInfo endpointConfig;
    private final Config headerProvider;
    private final AppState2 deviceInfo;

    private EventsApiClient(Builder b) {
        AppContext.init(Builder.getContext(b));
        this.config = Builder.getConfig(b);
        this.encoder = Builder.getEncoder(b);
        this.transport = Builder.getTransport(b);
        this.endpointConfig = Builder.getEndpointConfig(b);
        this.headerProvider = Builder.getHeaderProvider(b);
        this.deviceInfo = Builder.getDeviceInfo(b);
        String workerName = "EventsApiClient$" + this.endpointConfig.getName();
        this.executor = new BackgroundWorker(workerName, Builder.getExceptionHandler(b));
        this.executor.start();
        this.realtimeQueue = new LinkedList();
        this.bulkQueue = new LinkedList();
    }

    // Entry points for the send callback classes, which live outside this class.
    public static void flushQueue(EventsApiClient client, Queue<ResultBundle> queue, String queueName, boolean fullClear) {
        client.flush(queue, queueName, fullClear);
    }

    public static void failAll(EventsApiClient client, Queue<ResultBundle> queue, Failure failure) {
        client.failQueue(queue, failure);
    }

    public void enqueueRealtime(final ResultBundle event, boolean isFromApi) {
        if (!isEnabled() && !isFromApi) return;
        this.executor.post(new Runnable() {
            @Override
            public void run() {
                EventsApiClient.this.realtimeQueue.offer(event);
                if (!EventsApiClient.this.realtimeSending) {
                    EventsApiClient.this.realtimeSending = true;
                    EventsApiClient.this.flush(EventsApiClient.this.realtimeQueue, "realtime", true);
                }
            }
        });
    }

    public void enqueueBulk(final ResultBundle item) {
        this.executor.post(new Runnable() {
            @Override
            public void run() {
                EventsApiClient.this.bulkQueue.offer(item);
                if (!EventsApiClient.this.bulkSending) {
                    EventsApiClient.this.bulkSending = true;
                    EventsApiClient.this.flush(EventsApiClient.this.bulkQueue, "bulk", false);
                }
            }
        });
    }

    // With fullClear the whole queue goes out in one request, otherwise only its head.
    private void flush(Queue<ResultBundle> queue, String queueName, boolean fullClear) {
        if (!queue.isEmpty()) {
            List<Event2> events = fullClear ? collectItems(queue) : peekItems(queue);
            List<Listener2> callbacks = fullClear ? collectCallbacks(queue) : peekCallbacks(queue);
            removeSent(queue, fullClear);
            send(events, queueName, new EventsApiClient$SendCallback(this, callbacks, queueName, queue, fullClear));
        } else if (queueName.equals("realtime")) {
            this.realtimeSending = false;
        } else {
            this.bulkSending = false;
        }
    }

    private void send(List<Event2> events, String queueName, ResultListener<byte[]> resultListener) {
        try {
            if (!events.isEmpty()) {
                TaggedBytes result = this.encoder.loadRecords(events, this.headerProvider.getBoolean(StringConstants2.constant097, true));
                if (result != null) {
                    String currentState = this.deviceInfo.getState();
                    if (currentState == null) {
                        currentState = "BACKGROUND";
                    }
                    this.transport.send(result, this.endpointConfig.getCategory(), resultListener, RequestMetadata.of(queueName, currentState));
                } else {
                    resultListener.onFailure(new Failure("Error: Could not process data!"));
                }
            } else {
                resultListener.onFailure(new Failure("No events to send"));
            }
        } catch (Throwable err) {
            resultListener.onFailure(new WrappedFailure(err));
        }
    }

    private List<Event2> collectItems(Queue<ResultBundle> queue) {
        List<Event2> pendingEvents = new ArrayList();
        for (ResultBundle event : queue) {
            if (event != null) {
                pendingEvents.addAll(event.getItems());
            }
        }
        return pendingEvents;
    }

    private List<Event2> peekItems(Queue<ResultBundle> queue) {
        ResultBundle peekedItem = queue.peek();
        if (peekedItem != null) {
            return peekedItem.getItems();
        }
        return new ArrayList();
    }

    private void removeSent(Queue<ResultBundle> queue, boolean fullClear) {
        if (fullClear) {
            queue.clear();
        } else if (!queue.isEmpty()) {
            queue.poll();
        }
    }

    private List<Listener2> collectCallbacks(Queue<ResultBundle> queue) {
        List<Listener2> pendingCallbacks = new ArrayList();
        for (ResultBundle event : queue) {
            if (event != null) {
                pendingCallbacks.add(event.getMeta());
            }
        }
        return pendingCallbacks;
    }

    private List<Listener2> peekCallbacks(Queue<ResultBundle> queue) {
        ResultBundle peekedItem = queue.peek();
        if (peekedItem != null) {
            return Collections.singletonList(peekedItem.getMeta());
        }
        return new ArrayList();
    }

    private void failQueue(Queue<ResultBundle> queue, Failure failure) {
        while (!queue.isEmpty()) {
            ResultBundle item = queue.poll();
            if (!(item == null || item.getMeta() == null)) {
                item.getMeta().onEvent(failure);
            }
        }
    }

    private boolean isEnabled() {
        if (this.config != null) {
            return this.config.isEnabled();
        }
        return true;
    }

    public static class Builder {
        private Thread.UncaughtExceptionHandler exceptionHandler;
        private EventTransport<byte[]> transport;
        private RecordStore encoder;
        private SdkConfig config;
        private ClientInfo endpointConfig;
        private Config headerProvider;
        private AppState2 deviceInfo;
        private Context context;


        public Builder setContext(Context c) {
            this.context = c;
            return this;
        }

        public Builder setConfig(SdkConfig p) {
            this.config = p;
            return this;
        }

        public Builder setEncoder(RecordStore e) {
            this.encoder = e;
            return this;
        }

        public Builder setTransport(EventTransport<byte[]> transport) {
            this.transport = transport;
            return this;
        }

        public Builder setExceptionHandler(Thread.UncaughtExceptionHandler h) {
            this.exceptionHandler = h;
            return this;
        }

        public Builder setDeviceInfo(AppState2 info) {
            this.deviceInfo = info;
            return this;
        }

        public Builder setEndpointConfig(ClientInfo endpointConfig) {
            this.endpointConfig = endpointConfig;
            return this;
        }

        public Builder setHeaderProvider(Config provider) {
            this.headerProvider = provider;
            return this;
        }

        public EventsApiClient build() {
            Validations.checkNotNull(this.context);
            Validations.checkNotNull(this.config);
            Validations.checkNotNull(this.encoder);
            Validations.checkNotNull(this.transport);
            Validations.checkNotNull(this.exceptionHandler);
            Validations.checkNotNull(this.endpointConfig);
            Validations.checkNotNull(this.headerProvider);
            Validations.checkNotNull(this.deviceInfo);
            return new EventsApiClient(this);
        }

        public static Thread.UncaughtExceptionHandler getExceptionHandler(Builder b) {
            return b.exceptionHandler;
        }

        public static EventTransport<byte[]> getTransport(Builder b) {
            return b.transport;
        }

        public static RecordStore getEncoder(Builder b) {
            return b.encoder;
        }

        public static Context getContext(Builder b) {
            return b.context;
        }

        public static Config getHeaderProvider(Builder b) {
            return b.headerProvider;
        }

        public static AppState2 getDeviceInfo(Builder b) {
            return b.deviceInfo;
        }

        public static SdkConfig getConfig(Builder b) {
            return b.config;
        }

        public static ClientInfo getEndpointConfig(Builder b) {
            return b.endpointConfig;
        }
    }
}
