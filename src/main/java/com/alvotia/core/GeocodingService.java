package com.alvotia.core;

import android.content.Context;
import android.location.Address;

public class GeocodingService implements LocationApi {

    private static final String logTag = Logger3.tagFor(GeocodingService.class);
    private static LastLocationCache cache;

    private final Tracker connectionChecker;
    private final ErrorHandler executor;
    private final ProviderSource settings;
    private final ConnectionListener scheduler;

    private GeocodingService(GeocodingServiceBuilder builder) {
        AppContext.setContext(GeocodingServiceBuilder.getContext(builder));
        cache = new LastLocationCache();
        this.connectionChecker = GeocodingServiceBuilder.getConnectionChecker(builder);
        this.settings = GeocodingServiceBuilder.getSettings(builder);
        this.scheduler = GeocodingServiceBuilder.getScheduler(builder);
        this.executor = new ErrorLogger(
                GeocodingServiceBuilder.getNetworkClient(builder),
                LogLevel2.DEFAULT,
                logTag
        );
    }

    @Override
    public void start() {
        cache = new LastLocationCache();
    }

    @Override
    public ResolvedAddress resolveAddress(double latitude, double longitude) {
        ResolvedAddress cachedResult = cache.getCachedResult(latitude, longitude);

        if (cachedResult == null) {
            Address address = AddressLookup.reverseGeocode(AppContext.getContext(), latitude, longitude);
            if (address != null) {
                cachedResult = new ResolvedAddress(address);
                cache.putCachedResult(cachedResult, latitude, longitude);
            }
        }

        return cachedResult;
    }

    @Override
    public void uploadLocation(final DetectionEvent visit, final ResultListener<Void> listener) {
        final ResponseTask recordRequest = new ByteParsingTask<Void>() {
            @Override
            public Void parseResponse(byte[] bytes) {
                return null;
            }

            @Override
            public HttpRequest buildRequest() throws Throwable {
                Validations.checkNotNull(visit);
                Validations.checkNotNull(SharedInstanceHolder.getInstance(AppContext.getContext()));
                HttpRequest request = new HttpRequest(AppContext.getContext(), ClientHolder.getPrimary());
                request.setHeader("Content-Type", "application/json");
                request.setBody(VisitEventSerializer.serializeVisit(settings, visit));
                sendViaNetwork(request);
                return request;
            }

            @Override
            public void onError(SensorSnapshot snapshot) {
                postEvent(snapshot);
            }
        };

        recordRequest.setHandler(scheduler);
        RequestExecutor.executeAsync(recordRequest, listener);
    }

    @Override
    public void uploadRequest(final ItemSets set, final ResultListener<Void> listener) {
        final ResponseTask listenerTask = new ByteParsingTask<Void>() {
            @Override
            public Void parseResponse(byte[] bytes) {
                return null;
            }

            @Override
            public HttpRequest buildRequest() throws Throwable {
                Validations.checkNotNull(set);
                Validations.checkNotNull(SharedInstanceHolder.getInstance(AppContext.getContext()));
                HttpRequest request = new HttpRequest(AppContext.getContext(), ClientHolder.getSecondary());
                request.setHeader("Content-Type", "application/json");
                request.setBody(VisitEventSerializer.serializeVisitEvent(settings, set));
                sendViaNetwork(request);
                return request;
            }

            @Override
            public void onError(SensorSnapshot snapshot) {
                GeocodingService.this.postEvent(snapshot);
            }
        };
        listenerTask.setHandler(scheduler);
        RequestExecutor.executeAsync(listenerTask, listener);
    }

    private void postEvent(SensorSnapshot event) {
        ServiceLocator2.getEventInfo().add(new SnapshotEvent(event));
    }

    private void sendViaNetwork(HttpRequest request) throws Throwable {
        if (connectionChecker != null && connectionChecker.isActive()) {
            connectionChecker.start(request, executor);
        }
    }

    public static class GeocodingServiceBuilder {
        private Tracker connectionChecker;
        private Logger networkClient;
        private ProviderSource settings;
        private ConnectionListener scheduler;
        private Context context;

        public static ConnectionListener getScheduler(GeocodingServiceBuilder events) {
            return events.scheduler;
        }

        public static ProviderSource getSettings(GeocodingServiceBuilder events) {
            return events.settings;
        }

        public static Logger getNetworkClient(GeocodingServiceBuilder events) {
            return events.networkClient;
        }

        public static Tracker getConnectionChecker(GeocodingServiceBuilder events) {
            return events.connectionChecker;
        }

        public static Context getContext(GeocodingServiceBuilder events) {
            return events.context;
        }

        public GeocodingServiceBuilder withContext(Context context) {
            this.context = context;
            return this;
        }

        public GeocodingServiceBuilder withConnectionChecker(Tracker connectionChecker) {
            this.connectionChecker = connectionChecker;
            return this;
        }

        public GeocodingServiceBuilder withNetworkClient(Logger client) {
            this.networkClient = client;
            return this;
        }

        public GeocodingServiceBuilder withSettings(ProviderSource settings) {
            this.settings = settings;
            return this;
        }

        public GeocodingServiceBuilder withScheduler(ConnectionListener scheduler) {
            this.scheduler = scheduler;
            return this;
        }

        public GeocodingService build() {
            return new GeocodingService(this);
        }
    }
}
