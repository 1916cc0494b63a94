package com.alvotia.core;

import java.util.concurrent.TimeUnit;

public class PeriodicEventTracker implements Initializable {

    private final ProviderSource source;
    private final EventSink queue;
    private final CounterStore clock;
    public long lastGeneralDataTime;
    public long lastDependenciesTime;
    public static final String GENERAL_DATA_EVENT_KEY = "last_general_data_event";
    public static final String DEPENDENCIES_EVENT_KEY = "last_dependencies_info_event";
    public static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1L);

    private void sendGeneralData() {
        if (isDue(lastGeneralDataTime)) {
            GeneralDataEvent dataEvent =
                    new GeneralDataEvent(source.getFirst());
            queue.add(dataEvent);

            prefs()
                    .putLong(GENERAL_DATA_EVENT_KEY, clock.getMaxValue())
                    .commit();
        }
    }

    private void sendDependenciesInfo() {
        if (isDue(lastDependenciesTime)) {
            DependenciesInfoEvent event = new DependenciesInfoEvent(source.getSecond());
            queue.add(event);

            prefs()
                    .putLong(DEPENDENCIES_EVENT_KEY, clock.getMaxValue())
                    .commit();
        }
    }

    private PrefsStore.PrefsBundle prefs() {
        try {
            return PrefsStore
                    .getInstance(AppContext.get())
                    .getPrefs(IntentActions.StorageKeys.getPrefsName());
        } catch (IllegalArgumentException e) {
            return PrefsStore
                    .getInstance(AppContext.get())
                    .getPrefs(IntentActions.StorageKeys.getPrefsName());
        }
    }

    @Override
    public void start() {
        if (!ExecutorProvider.instance.isEnabled()) {
            return;
        }
        lastGeneralDataTime = prefs().getLongOr(GENERAL_DATA_EVENT_KEY, 0L);
        lastDependenciesTime = prefs().getLongOr(DEPENDENCIES_EVENT_KEY, 0L);

        sendGeneralData();
        sendDependenciesInfo();
    }

    public static class PeriodicEventTrackerBuilder {

        private ProviderSource collector;
        private EventSink queue;
        private CounterStore clock;

        public static CounterStore getClock(PeriodicEventTrackerBuilder trackerBuilder) {
            return trackerBuilder.clock;
        }

        public static ProviderSource getCollector(PeriodicEventTrackerBuilder trackerBuilder) {
            return trackerBuilder.collector;
        }

        public static EventSink getQueue(PeriodicEventTrackerBuilder trackerBuilder) {
            return trackerBuilder.queue;
        }

        public PeriodicEventTrackerBuilder setCollector(ProviderSource collector) {
            this.collector = collector;
            return this;
        }

        public PeriodicEventTrackerBuilder setQueue(EventSink queue) {
            this.queue = queue;
            return this;
        }

        public PeriodicEventTrackerBuilder setClock(CounterStore clock) {
            this.clock = clock;
            return this;
        }

        public PeriodicEventTracker build() {
            Validations.checkNotNull(collector);
            Validations.checkNotNull(queue);
            Validations.checkNotNull(clock);
            return new PeriodicEventTracker(this);
        }
    }

    private PeriodicEventTracker(PeriodicEventTrackerBuilder builder) {
        this.source = PeriodicEventTrackerBuilder.getCollector(builder);
        this.queue = PeriodicEventTrackerBuilder.getQueue(builder);
        this.clock = PeriodicEventTrackerBuilder.getClock(builder);
    }

    private boolean isDue(long timestamp) {
        return TimeUtil.hasElapsed(timestamp, clock.getMaxValue(), ONE_DAY_MILLIS) ||
                TimeUtil.isInvalid(timestamp, clock.getMaxValue());
    }

}
