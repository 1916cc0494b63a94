package com.alvotia.core;

import android.content.Context;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ScanScheduler extends TrackerComponent {

    private static final String TAG = ClassTags.tagFor(ScanScheduler.class);
    private static final Set<IntPair> SCHEDULED_TIMES =
            new HashSet<IntPair>(Arrays.asList(
                new IntPair(12,0),
                new IntPair(12,30),
                new IntPair(13,0)
            ));

    public static final long FIFTEEN_MINUTES_MS =
            TimeUnit.MINUTES.toMillis(15);
    public static final long THIRTY_MINUTES_MS =
            TimeUnit.MINUTES.toMillis(30);
    private final CounterStore settings;
    private final ConsentManager policy;
    private final Config storage;
    public ScheduleTimes client;

    private Set<LongRange> toTimeRanges(Set<Long> times) {
        Set<LongRange> ranges = new HashSet<>();
        for (Long time : times) {
            LongRange r = new LongRange(time - FIFTEEN_MINUTES_MS - THIRTY_MINUTES_MS,
                    time + FIFTEEN_MINUTES_MS);
            ranges.add(r);
        }
        return ranges;
    }

    private ScanConfig loadConfig() {
        ScanConfig config = SignalSnapshot2.fromConfig(storage);
        if (config == null) {
            config = new ScanConfig();
        }
        return config;
    }

    private boolean containsTime(Set<LongRange> ranges, long t) {
        for (LongRange range : ranges) {
            if (range.contains(t)) {
                return true;
            }
        }
        return false;
    }

    private void reportState() {
        Set<LongRange> windows = toTimeRanges(client.getTimesMillis());
        long now = settings.getValue();
        boolean inWindow = containsTime(windows, now);
        RiskLevel event = new RiskLevel(inWindow ? 1 : 0);
        sendEvent(event);
    }

    private String formatTime(long now) {
        Date d = new Date(now);
        return d.toString();
    }

    @Override
    public void onStart() {
        register();
    }

    @Override
    public void onConfigChanged() {
    }

    @Override
    public void onReady() {
        if (policy.isPending()) {
            reportState();
        }
    }

    @Override
    public void prepare() {
        super.prepare();
        loadConfig();

        this.client = new ScheduleTimes.Builder()
            .setSchedules(storage.getIntPairSet(StringConstants2.constant155, SCHEDULED_TIMES))
            .setClock(settings)
            .build();
    }

    private ScanScheduler(Builder builder) {
        super(Builder.getOptions(builder));
        AppContext.init(Builder.getContext(builder));
        this.settings = Builder.getSettings(builder);
        this.policy = Builder.getPolicy(builder);
        this.storage = Builder.getStorage(builder);
    }

    public static class Builder {
        private final Context context;
        private final EventSink options;
        private CounterStore settings;
        private ConsentManager policy;
        private Config storage;

        public Builder(Context context, EventSink options) {
            this.context = context;
            this.options = options;
        }

        public static ConsentManager getPolicy(Builder b) {
            return b.policy;
        }

        public static CounterStore getSettings(Builder b) {
            return b.settings;
        }

        public static EventSink getOptions(Builder b) {
            return b.options;
        }

        public static Context getContext(Builder b) {
            return b.context;
        }

        public static Config getStorage(Builder b) {return b.storage; }

        public Builder withSettings(CounterStore settings) {
            this.settings = settings;
            return this;
        }

        public Builder withPolicy(ConsentManager policy) {
            this.policy = policy;
            return this;
        }

        public Builder withStorage(Config storage) {
            this.storage = storage;
            return this;
        }
        public ScanScheduler build() {
            return new ScanScheduler(this);
        }
    }
}
