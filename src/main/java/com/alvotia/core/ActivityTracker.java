package com.alvotia.core;

import android.content.Context;

import java.util.Collection;

public class ActivityTracker extends TrackerComponent {

    private static final String TAG = Logger3.tagFor(ActivityTracker.class);

    private static final IntRange RANGE_LOW = IntRange.of(-110, -90);

    private static final IntRange RANGE_HIGH = IntRange.of(-70, -50);

    private static final int DEFAULT_THRESHOLD = 75;

    public SignalStats lastBay;

    public PayloadClassifier classifier;

    public ThresholdClassifier filter;

    private final CounterStore clock;

    public PlaceLocator locator;

    public EventSlot<TimedPayload> eventListener;

    public EventSlot<GeoFenceSet> activityListener;

    public EventSlot<Snapshot> sensorListener;

    public GeoFenceSet lastActivity;


    // A place type of 0 means that no place could be determined.
    private boolean isNonZero(final int i) {
        return i != 0;
    }

    private void reportLocation() {
        int place = lastBay != null ? locator.locate(lastBay) : 0;
        reportPlace(new TimedPlaceType(place, clock.getValue()));
    }

    private void reportCurrent() {
        reportActivity();
    }

    private void handleResult(final TimedPayload result) {
        if (result != null) {
            processPayload(result);
        } else {
            reportActivity();
        }
    }

    private void reportActivity() {
        if (lastActivity != null) {
            final Collection<CellTower> fences = lastActivity.getGeoFences();
            final int place = filter.classify(fences);
            if (isNonZero(place)) {
                reportPlace(new TimedPlaceType(place, clock.getValue()));
            } else {
                reportLocation();
            }
        } else {
            reportLocation();
        }
    }

    @Override
    public void onStart() {
        bus.removeHandler(GeoFenceSet.class, activityListener);
        bus.removeHandler(Snapshot.class, sensorListener);
        lastBay = null;
        lastActivity = null;
        register();
    }

    @Override
    public void onConfigChanged() {
    }

    @Override
    public void onReady() {
        sendEvent(new ItemsHolder(eventListener));
    }

    @Override
    public void prepare() {
        super.prepare();
        bus.addHandler(GeoFenceSet.class, activityListener);
        bus.addHandler(Snapshot.class, sensorListener);
    }

    private ActivityTracker(final Builder builder) {
        super(Builder.context(builder));
        Wiring.init(Builder.bus(builder));
        clock = Builder.clock(builder);
        classifier = new PayloadClassifier(Builder.config(builder)
                .getInt(StringConstants2.CLASSIFIER_THRESHOLD_KEY, DEFAULT_THRESHOLD));
        filter = new ThresholdClassifier(
                Builder.config(builder).getRange(StringConstants2.HIGH_RANGE_KEY, RANGE_HIGH),
                Builder.config(builder).getRange(StringConstants2.LOW_RANGE_KEY, RANGE_LOW));
        locator = new PlaceLocator(Builder.config(builder));
        activityListener = new EventSlot<>(new ResultCallback<GeoFenceSet>(this) {
            @Override
            public void onEvent(final GeoFenceSet geoFences) {
                setLastActivity(geoFences);
            }
        });
        sensorListener = new EventSlot<>(new ResultCallback<Snapshot>(this) {
            @Override
            public void onEvent(final Snapshot result) {
                updateLastBay(result);
            }
        });
        eventListener = new EventSlot<>(new SessionObserver(this) {
            @Override
            public void onStatus(final ResultCode code) {
                reportCurrent();
            }

            @Override
            public void onPayload(final TimedPayload result) {
                handleResult(result);
            }
        });
    }

    private void setLastActivity(final GeoFenceSet geoFences) {
        lastActivity = geoFences;
    }

    private void updateLastBay(final Snapshot scanResults) {
        if (scanResults != null) {
            lastBay = SignalStats.fromScans(scanResults.getItems());
        }
    }

    private void processPayload(final TimedPayload pd) {
        final Payload payload = pd.getPayload();
        final int place = classifier.classify(payload);
        if (isNonZero(place)) {
            reportPlace(new TimedPlaceType(place, clock.getValue()));
        } else {
            reportActivity();
        }
    }

    private void reportPlace(final TimedPlaceType place) {
        sendEvent(place);
    }

    public static class Builder {

        private final Context context;

        private final EventSink bus;

        private CounterStore clock;

        private Config config;

        public Builder(final Context context, final EventSink bus) {
            this.context = context;
            this.bus = bus;
        }

        public static Config config(final Builder builder) {
            return builder.config;
        }

        public static CounterStore clock(final Builder builder) {
            return builder.clock;
        }

        public static EventSink context(final Builder builder) {
            return builder.bus;
        }

        public static Context bus(final Builder builder) {
            return builder.context;
        }

        public Builder setClock(final CounterStore clock) {
            this.clock = clock;
            return this;
        }

        public Builder setConfig(final Config config) {
            this.config = config;
            return this;
        }

        public ActivityTracker build() {
            return new ActivityTracker(this);
        }
    }

}
