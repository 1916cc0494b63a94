package com.alvotia.core;

import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

public class StandbyBucketTracker implements BucketLifecycle {
    private static final String EMPTY = "";
    private static final String TAG = ClassTags.tagFor(StandbyBucketTracker.class);
    public static final int LOOKBACK_DAYS = 3;
    public static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    private final HistoryProvider usageStats;
    private final CounterStore timeSource;
    private final EventSink eventBus;
    private Integer lastBucket;
    public StandbyBucketStore bucketStore;
    public Subscription<StandbyBucketEvent> standbySubscription;

    public StandbyBucketTracker(Builder builder) {
        AppContext.init(Builder.getContext(builder));
        this.usageStats = Builder.getUsageStats(builder);
        this.timeSource = Builder.getTimeSource(builder);
        this.eventBus = Builder.getEventBus(builder);
        this.bucketStore = new StandbyBucketStore(AppContext.getContext());
        this.standbySubscription = new Subscription<>(LogLevel2.DEFAULT, EMPTY,
                new EventCallback<StandbyBucketEvent>() {
                    @Override
                    public void onEvent(StandbyBucketEvent event) {
                        StandbyBucketTracker.this.reportCurrentBucket();
                    }
                });
    }

    private void backfillBuckets() {
        if (this.isSupported()) {
            Calendar now = TimeUtil.toCalendar(this.timeSource.getValue());
            Calendar startTime = this.computeStartTime(now);
            if (startTime.before(now)) {
                List<CacheKey> events = this.queryBucketEvents(startTime, now);
                if (null != events) {
                    this.storeBucketChanges(startTime, now, events);
                    this.saveState(this.lastBucket, this.formatPreviousDay(now), now.getTimeInMillis());
                }
            }
        }
    }

    private void reportCurrentBucket() {
        Integer currentBucket = this.usageStats.getLastId();
        BucketQueryEvent event = new BucketQueryEvent(currentBucket);
        this.eventBus.add(event);
    }

    public boolean isSupported() {
        return Validations.isAndroid9OrLater();
    }

    @Override
    public void unregister() {
        this.eventBus.removeHandler(StandbyBucketEvent.class, this.standbySubscription);
    }

    @Override
    public void schedule() {
        this.eventBus.schedule(EMPTY, ExecutorProvider.BACKGROUND, new Runnable() {
            @Override
            public void run() {
                StandbyBucketTracker.this.backfillBuckets();
            }
        });
    }

    @Override
    public void register() {
        this.eventBus.addHandler(StandbyBucketEvent.class, this.standbySubscription);
    }

    private Calendar computeStartTime(Calendar now) {
        String lastReportedDay = this.bucketStore.getReportedDay();
        if (null == lastReportedDay) {
            this.saveState(this.usageStats.getLastId(), this.formatPreviousDay(now), this.timeSource.getValue());
            return now;
        } else {
            Calendar lastReported = TimeUtil.parse(lastReportedDay, DATE_FORMAT);
            Calendar counterStart = TimeUtil.addDays(null == lastReported ? TimeUtil.now() : lastReported, 1);
            Calendar lowerBound = TimeUtil.addDays(now, -LOOKBACK_DAYS);
            return TimeUtil.later(counterStart, lowerBound);
        }
    }

    private String formatPreviousDay(Calendar day) {
        Calendar previousDay = TimeUtil.addDays(day, -1);
        return TimeUtil.format(previousDay, DATE_FORMAT);
    }

    private List<CacheKey> queryBucketEvents(Calendar startTime, Calendar endTime) {
        long queryEndTime = Math.max(this.bucketStore.getQueryEndTime(), startTime.getTimeInMillis());
        long endTimeMillis = endTime.getTimeInMillis();
        List<CacheKey> events = this.usageStats.getCacheKeys(queryEndTime, endTimeMillis);
        if (null == events) {
            return null;
        } else {
            return this.filterBucketChanges(events);
        }
    }

    private List<CacheKey> filterBucketChanges(List<CacheKey> statsEvents) {
        List<CacheKey> bucketChanges = new ArrayList<CacheKey>();
        for(CacheKey event: statsEvents) {
            if("standby_bucket_changed".equals(event.getName())){
                bucketChanges.add(event);
            }
        }
        Collections.sort(bucketChanges, new TimestampComparator());
        return bucketChanges;
    }

    private void storeBucketChanges(Calendar startTime, Calendar endTime, List<CacheKey> bucketEvents) {
        Integer lastStandbyBucket = this.bucketStore.getStandbyBucket();
        this.lastBucket = lastStandbyBucket;
        Calendar day = startTime;
        int eventIndex = 0;
        while (day.before(endTime)) {
            Calendar nextDay = TimeUtil.addDays(day, 1);
            long nextDayStart = nextDay.getTimeInMillis();
            TreeMap<Integer, Integer> dayBuckets = new TreeMap<>();
            while (eventIndex < bucketEvents.size() && bucketEvents.get(eventIndex).getTimestamp() < nextDayStart) {
                this.lastBucket = bucketEvents.get(eventIndex).getCode();
                dayBuckets.put(TimeUtil.toDayIndex(bucketEvents.get(eventIndex).getTimestamp()), this.lastBucket);
                eventIndex = eventIndex + 1;
            }
            BucketEventBatch batchEvent = new BucketEventBatch.Builder()
                    .setPreviousBucket(lastStandbyBucket)
                    .setDay(TimeUtil.format(day, DATE_FORMAT))
                    .setEventBuckets(dayBuckets)
                    .build();
            this.eventBus.add(batchEvent);
            lastStandbyBucket = this.lastBucket;
            day = nextDay;
        }
    }

    private void saveState(Integer lastStandbyBucket, String day, long nextQueryEndTime) {
        this.bucketStore.setStandbyBucket(lastStandbyBucket);
        this.bucketStore.setReportedDay(day);
        this.bucketStore.setQueryEndTime(nextQueryEndTime);
    }

    public static class Builder {

        private final Context context;
        private final EventSink eventBus;
        private HistoryProvider usageStats;
        private CounterStore timeSource;

        public Builder(Context context, EventSink eventBus) {
            this.context = context;
            this.eventBus = eventBus;
        }

        public Builder setUsageStats(HistoryProvider usageStats) {
            this.usageStats = usageStats;
            return this;
        }

        public Builder setTimeSource(CounterStore timeSource) {
            this.timeSource = timeSource;
            return this;
        }

        public StandbyBucketTracker build() {
            return new StandbyBucketTracker(this);
        }

        private static Context getContext(Builder builder) {
            return builder.context;
        }

        private static EventSink getEventBus(Builder builder) {
            return builder.eventBus;
        }

        private static HistoryProvider getUsageStats(Builder builder) {
            return builder.usageStats;
        }

        private static CounterStore getTimeSource(Builder builder) {
            return builder.timeSource;
        }
    }
}
