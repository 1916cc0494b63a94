package com.alvotia.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Queue;

import org.json.JSONException;
import org.json.JSONObject;

public class PredictionStore implements StateSource,
                                                                        Thread.UncaughtExceptionHandler {

    private static final int DB_VERSION = 2;
    public static final long MAX_CACHE_BYTES = 241664;
    private static final String LAST_RADIUS_SIZE_KEY = "last_radius_size";
    private static final String PREDICTION_ORIGIN_KEY = "prediction_origin";
    private static final String LAST_CHANGE_PREDICTION_KEY = "last_change_prediction";
    private static final String PREDICTION_RATE_KEY = "prediction_rate";
    private static final String PIPELINE_SIZE_KEY = "pipeline_size";
    public static final int MAX_ENTRY_COUNT = 42;
    public static final int MAX_RECORD_COUNT = 30;
    private static final int ZERO_VALUE = 0;
    private static final String LAST_ALARM_ORIGIN_KEY =
            "last_alarm_origin";
    private static final String LAST_EVENT_TIMESTAMP_KEY = "last_event_timestamp";
    public static final int DEFAULT_MAX_AGE_DAYS = 30;
    private static final String PREDICTION_MODE_KEY = "prediction_mode";
    public static final int DEFAULT_BATCH_SIZE = 10;
    private static final String ALARM_QUEUE_KEY = "alarm_queue";
    private static final String STANDBY_BUCKET_KEY =
            "standby_bucket";
    private static final String BULK_RETRIES_KEY = "bulk_retries";
    private static final String TAG = ClassTags.tagFor(StateSource.class);
    private final Logger logger;
    private final EventSink reporter;
    private final CounterStore clock;
    public DatabaseProvider prefsStore;
    public EventStore database;
    private final Config config;

    public static String getTag() {
        return TAG;
    }

    public static Logger getLogger(PredictionStore b){
        return b.logger;
    }

    private PrefsStore.PrefsBundle getPrefs() {
        try {
            return PrefsStore.getInstance(AppContext
                    .get()).getPrefs(IntentActions.VisitsModeNames.prefsName());
        } catch (IllegalArgumentException e) {
            logger.logError(TAG, e, LogLevel2.ERROR,
                            false);
            return PrefsStore.getInstance(AppContext
                    .get()).getPrefs(IntentActions.VisitsModeNames.prefsName());
        }
    }

    @Override
    public float getLastRadiusSize() {
        try {
            return getPrefs().getFloatOr(LAST_RADIUS_SIZE_KEY,
                    -1.0F);
        } catch (IllegalArgumentException e) {
            getPrefs().remove(LAST_RADIUS_SIZE_KEY).commit();
            return -1.0F;
        }
    }

    @Override
    public int getPredictionOrigin() {
        try {
            return getPrefs().getInt(PREDICTION_ORIGIN_KEY,
                    1);
        } catch (IllegalArgumentException e) {
            getPrefs().remove(PREDICTION_ORIGIN_KEY).commit();
            return 1;
        }
    }

    @Override
    public int getPredictionRate() {
        try {
            return getPrefs().getInt(PREDICTION_RATE_KEY,
                    ZERO_VALUE);
        } catch (IllegalArgumentException e) {
            getPrefs().remove(PREDICTION_RATE_KEY).commit();
            return ZERO_VALUE;
        }
    }

    @Override
    public int getPipelineSize() {
        try {
            return getPrefs().getInt(PIPELINE_SIZE_KEY,
                    DEFAULT_BATCH_SIZE);
        } catch (IllegalArgumentException e) {
            getPrefs().remove(PIPELINE_SIZE_KEY).commit();
            return DEFAULT_BATCH_SIZE;
        }
    }

    @Override
    public long getLastChangePrediction() {
        try {
            return getPrefs().getLongOr(LAST_CHANGE_PREDICTION_KEY,
                    ZERO_VALUE);
        } catch (IllegalArgumentException e) {
            getPrefs().remove(LAST_CHANGE_PREDICTION_KEY)
                    .commit();
            return ZERO_VALUE;
        }
    }

    @Override
    public void clearVisitType() {
        database.clearType(4);
    }

    @Override
    public Integer getStandbyBucket() {
        return getPrefs().contains(STANDBY_BUCKET_KEY) ?
                getPrefs().getIntOrZero(STANDBY_BUCKET_KEY) : null;
    }

    @Override
    public MetaInfo loadSnapshot() {
        List<StateRecord> entries = database.getVisitEvents(2);
        if (entries == null || entries.isEmpty()) {
            return null;
        }
        int pipelineSize = getPipelineSize();
        MetaInfo info = new MetaInfo(pipelineSize);
        ArrayList<DetectionEvent> nGlances = new ArrayList<>();
        ArrayList<DetectionEvent> nStays = new ArrayList<>();
        ArrayList<DetectionEvent> nWalks = new ArrayList<>();
        ArrayList<DetectionEvent> nVehicles = new ArrayList<>();
        ArrayList<DetectionEvent> nVisits = new ArrayList<>();
        for (StateRecord withIndex : entries) {
            try {
                AmfRecord entity = new AmfRecord(withIndex.getPendingEvent());
                StateRecord entry = database
                        .findFirstByValue(1,
                                entity.getAttributeKey());
                switch (withIndex.getCurrentState()) {
                    case 0:
                        nGlances.add(entity.toEvent(entry));
                        break;
                    case 1:
                        nStays.add(entity.toEvent(entry));
                        break;
                    case 2:
                        nWalks.add(entity.toEvent(entry));
                        break;
                    case 3:
                        nVehicles.add(entity.toEvent(entry));
                        break;
                    case 4:
                        nVisits.add(entity.toEvent(entry));
                        break;
                }
            } catch (JsonParseException | JSONException e) {
                // unreadable entries are skipped
            }
        }
        info.setEvents(0, nGlances);
        info.setEvents(1, nStays);
        info.setEvents(2, nWalks);
        info.setEvents(3, nVehicles);
        info.setEvents(4, nVisits);
        return info;
    }

    @Override
    public long getLastEventTimestamp() {
        try {
            return getPrefs().getLongOr(LAST_EVENT_TIMESTAMP_KEY,
                    ZERO_VALUE);
        } catch (IllegalArgumentException e) {
            getPrefs().remove(LAST_EVENT_TIMESTAMP_KEY).commit();
            return ZERO_VALUE;
        }
    }

    @Override
    public String getLastAlarmOrigin() {
        try {
            return getPrefs().getStringOr(LAST_ALARM_ORIGIN_KEY,
                    "unknown");
        } catch (IllegalArgumentException e) {
            getPrefs().remove(LAST_ALARM_ORIGIN_KEY).commit();
            return "unknown";
        }
    }

    @Override
    public void clearAlarmQueue() {
        getPrefs().remove(ALARM_QUEUE_KEY).commit();
    }

    @Override
    public void clearEvents() {
        database.deleteByType(2);
        database.clearType(1);
    }

    @Override
    public void clearBulkRetries() {
        getPrefs().remove(BULK_RETRIES_KEY).commit();
    }

    @Override
    public void setLastChangePrediction(long timestamp) {
        getPrefs().putLong(LAST_CHANGE_PREDICTION_KEY, timestamp).commit();
    }

    @Override
    public int getBulkRetries() {
        try {
            return getPrefs().getInt(BULK_RETRIES_KEY, 0);
        } catch (IllegalArgumentException e) {
            getPrefs().remove(BULK_RETRIES_KEY).commit();
            return 0;
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        reporter.report(new ErrorEvent(Thread.currentThread(), ex, LogLevel2.ERROR));
    }

    @Override
    public void clearLastAlarmOrigin() {
        getPrefs().remove(LAST_ALARM_ORIGIN_KEY).commit();
    }

    @Override
    public ScanConfig getPredictionMode() {
        PrefsStore.PrefsBundle prefs = getPrefs();
        if (prefs.contains(PREDICTION_MODE_KEY)) {
            try {
                SignalSnapshot2 visitsMode =
                        new SignalSnapshot2(new JSONObject(prefs.getString(PREDICTION_MODE_KEY)));
                return visitsMode.toConfig();
            } catch (JSONException | JsonParseException | IllegalArgumentException e) {
                prefs.remove(PREDICTION_MODE_KEY).commit();
            }
        }
        return null;
    }

    @Override
    public Attribute getStoredEvent() {
        List<StateRecord> entries = database.getUnprocessedEvents(4);
        if (entries == null || entries.isEmpty()) {
            return null;
        }
        JSONObject value = entries.get(0).getFingerprint();
        try {
            return ReportRecord2.parse(value.toString());
        } catch (JSONException | JsonParseException e) {
            database.clearType(4);
            return null;
        }
    }

    private PredictionStore(Builder builder) {
        AppContext.init(Builder.getContext(builder));
        logger = Builder.getLogger(builder);
        reporter = Builder.getReporter(builder);
        clock = Builder.getClock(builder);
        config = Builder.getConfig(builder);
        prefsStore = new DatabaseProvider(Builder.getContext(builder),
                IntentActions.VisitsModeNames.databaseName(),
                null, DB_VERSION, new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread,
                                          Throwable ex) {
                getLogger(PredictionStore.this).log(getTag(),
                        ex, LogLevel2.ERROR);
            }
        });
        database = new JsonColumnAdapter.JsonColumnAdapterBuilder()
                .setContext(Builder.getContext(builder))
                .setMaxEntryCount(
                        config
                                .getInt(ConfigKey.MAX_ENTRY_COUNT,
                                        MAX_ENTRY_COUNT))
                .setMaxRecordCount(config
                        .getInt(ConfigKey.MAX_RECORD_COUNT,
                                MAX_RECORD_COUNT))
                .setMaxAgeDays(config
                        .getInt(ConfigKey.MAX_AGE_DAYS,
                                DEFAULT_MAX_AGE_DAYS))
                .setMaxCacheBytes(config
                        .getLong(ConfigKey.MAX_CACHE_BYTES,
                                MAX_CACHE_BYTES))
                .setDatabaseProvider(prefsStore)
                .build();
    }

    @Override
    public void setPredictionMode(ScanConfig visitsMode) {
        SignalSnapshot2 jsonVisitsMode = new SignalSnapshot2(visitsMode);
        PrefsStore.PrefsBundle prefs = getPrefs();
        try {
            prefs.putString(PREDICTION_MODE_KEY, jsonVisitsMode.toJson().toString()).commit();
        } catch (JsonParseException | IllegalArgumentException e) {
            prefs.remove(PREDICTION_MODE_KEY).commit();
        }
    }

    @Override
    public void setPredictionRate(int scanRate) {
        getPrefs().putInt(PREDICTION_RATE_KEY, scanRate).commit();
    }

    @Override
    public void setBulkRetries(int bulkRetries) {
        getPrefs().putInt(BULK_RETRIES_KEY, bulkRetries).commit();
    }

    @Override
    public void setPipelineSize(int getPipelineSize) {
        getPrefs().putInt(PIPELINE_SIZE_KEY, getPipelineSize).commit();
    }

    @Override
    public AttributeSet2 loadSnapshots() {
        try {
            ActivityRecord4 previous = readSnapshot("previous");
            ActivityRecord4 current = readSnapshot("current");

            if (current != null) {
                return new AttributeSet2.Builder()
                        .setPrevious(previous)
                        .setCurrent(current)
                        .build();
            }

        } catch (JsonParseException | JSONException e) {
            database.deleteByType(4);
            database.clearType(2);
            database.clearType(3);
        }
        return null;
    }

    private PairValue loadModel(String key) {
        PrefsStore.PrefsBundle prefs = getPrefs();
        if (prefs.contains(key)) {
            try{
                PairRecord jsonAlarm = new PairRecord(new JSONObject(prefs.getString(key)));
                return jsonAlarm.toRecord();
            } catch (JSONException | JsonParseException e) {
                prefs.remove(key).commit();
            }
        }
        return null;
    }

    @Override
    public void setPredictionOrigin(int origin) {
        getPrefs().putInt(PREDICTION_ORIGIN_KEY, origin).commit();
    }

    @Override
    public void setStandbyBucket(Integer standbyBucket) {
        if (standbyBucket != null) {
            getPrefs().putInt(STANDBY_BUCKET_KEY, standbyBucket).commit();
        } else {
            getPrefs().remove(STANDBY_BUCKET_KEY).commit();
        }
    }

    public static class Builder {
        private Context context;
        private Logger logger;
        private EventSink reporter;
        private CounterStore clock;
        private Config config;

        public static CounterStore getClock(Builder b){
            return b.clock;
        }

        public static EventSink getReporter(Builder b){
            return b.reporter;
        }

        public static Context getContext(Builder b) {
            return b.context;
        }

        public static Logger getLogger(Builder b) {
            return b.logger;
        }

        public static Config getConfig(Builder b) {
            return b.config;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setLogger(Logger logger) {
            this.logger = logger;
            return this;
        }

        public Builder setReporter(EventSink reporter) {
            this.reporter = reporter;
            return this;
        }

        public Builder setClock(CounterStore clock) {
            this.clock = clock;
            return this;
        }

        public Builder setConfig(Config config) {
            this.config = config;
            return this;
        }

        public PredictionStore build() {
            return new PredictionStore(this);
        }
    }

    @Override
    public void setLastAlarmOrigin(String origin) {
        getPrefs().putString(LAST_ALARM_ORIGIN_KEY, origin).commit();
    }

    @Override
    public void setLastRadiusSize(float size) {
        getPrefs().putFloat(LAST_RADIUS_SIZE_KEY, size).commit();
    }

    @Override
    public void setAlarmQueue(Queue<Long> queue) {
        LinkedList<String> linkedList = new LinkedList<>();
        for (Long timestamp: queue) {
            linkedList.add(String.valueOf(timestamp));
        }
        getPrefs().putQueue(ALARM_QUEUE_KEY, linkedList).commit();
    }

    private ActivityRecord4 readSnapshot(String type) throws
            JsonParseException, JSONException {
        List<StateRecord> entries = database
                .findByColumn(4, type);
        if (entries != null && !entries.isEmpty()) {
            SessionPayload json = new SessionPayload(entries.get(0).getState());
            String amfId = json.getAttributeKey();
            if (amfId != null) {
                return json.toRecord(database.findFirstByValue(1,
                        amfId));
            } else {
                return json.buildRecord();
            }
        }
        return null;
    }

    @Override
    public Queue<Long> getAlarmQueue() {
        PriorityQueue<Long> alarmQueue = new PriorityQueue<>();
        try {
            Queue<String> strQueue = getPrefs()
                    .getQueueOr(ALARM_QUEUE_KEY,
                            new LinkedList<String>());
            for (String timeInMillis : strQueue) {
                alarmQueue.add(Long.parseLong(timeInMillis));
            }
        } catch (IllegalArgumentException e) {
            getPrefs().remove(ALARM_QUEUE_KEY).commit();
        }
        return alarmQueue;
    }

    @Override
    public void setLastEventTimestamp(long timestamp) {
        getPrefs().putLong(LAST_EVENT_TIMESTAMP_KEY, timestamp).commit();
    }

    @Override
    public void saveSnapshot(MetaInfo info) {
        database.deleteByType(2);
        database.clearType(1);
        try {
            List<StateRecord> entries = new ArrayList<>();
            appendEntries(0, info.getEvents(0), entries);
            appendEntries(1, info.getEvents(1), entries);
            appendEntries(2, info.getEvents(2), entries);
            appendEntries(3, info.getEvents(3), entries);
            appendEntries(4, info.getEvents(4), entries);
            database.insertBatch(2, entries);
        } catch (JsonParseException ignore) {
        }
    }

    @Override
    public void saveSnapshots(AttributeSet2 profiles) {
        database.deleteByType(4);
        database.clearType(2);
        database.clearType(3);
        try {
            ActivityRecord4 secondary = profiles.getPrevious();
            if (secondary != null) {
                storeSnapshot(secondary, "previous");
                Attribute attribute = secondary.getAttribute();
                if (attribute != null) {
                    insertEntry(1, toEntry(attribute, 2));
                }
            }
            ActivityRecord4 primary = profiles.getCurrent();
            storeSnapshot(primary, "current");
            Attribute attribute = primary.getAttribute();
            if (attribute != null) {
                insertEntry(1, toEntry(attribute, 3));
            }
        } catch (JsonParseException ignore) {
        }
    }

    @Override
    public void saveEvent(Attribute input) {
        database.clearType(4);
        ReportRecord2 jsonEvent = new ReportRecord2(input);
        try {
            insertEntry(1, new StateRecord.Builder()
                    .setId(input.getKey())
                    .setType(1)
                    .setStateType(4)
                    .setFingerprint(jsonEvent.toJson())
                    .build());
        } catch (JsonParseException ignore) {
        }
    }

    private void storeSnapshot(ActivityRecord4 activityRecord,
                               String type) throws JsonParseException {
        SessionPayload jsonSampleProfile = new SessionPayload(activityRecord);
        insertEntry(4, new StateRecord.Builder()
                .setId(Long.toString(clock.getValue()))
                .setType(4)
                .setState(jsonSampleProfile.toJson())
                .setOrder(type)
                .build());
    }

    private StateRecord toEntry(Attribute attribute,
                                    int dataType) throws JsonParseException {
        ReportRecord2 data = new ReportRecord2(attribute);
        return new StateRecord.Builder()
                .setId(attribute.getKey())
                .setType(1)
                .setFingerprint(data.toJson())
                .setStateType(dataType)
                .build();
    }

    private void storeModel(String key, PairValue value) {
        PairRecord jsonAlarm = new PairRecord(value);
        PrefsStore.PrefsBundle prefs = getPrefs();
        try {
            prefs.putString(key, jsonAlarm.toJson().toString()).commit();
        } catch (JsonParseException ignore) {
            prefs.remove(key).commit();
        }
    }

    private void appendEntries(int type,
                               List<DetectionEvent> data,
                               List<StateRecord> out) throws JsonParseException {
        for (DetectionEvent item : data) {
            AmfRecord jsonItem = new AmfRecord(item);
            out.add(new StateRecord.Builder()
                    .setId(TrackedItem.from(item).getKey())
                    .setType(2)
                    .setCurrentState(type)
                    .setPendingEvent(jsonItem.toJson())
                    .build());
            if (item.hasAttribute()) {
                insertEntry(1,
                        toEntry(item.getAttribute(), 1));
            }
        }
    }

    private void insertEntry(int type, StateRecord e) {
        database.insertEvent(e);
    }
}
