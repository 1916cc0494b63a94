package com.alvotia.core;

import android.content.Context;

public class DrmInfoProvider implements ResultProvider {
    private static final boolean FLAG_2 = true;
    private static final boolean FLAG_1 = true;
    private static final String TAG = ClassTags.tagFor(DrmInfoProvider.class);

    public static final String EMPTY_A = "";
    public static final String EMPTY_B = "";
    public static final String PREFS_NAME = "com.alvotia.core.core.device.info.drm";

    private final ResultFactory2 reader;
    private final Config config;
    private final AppState2 processState;

    private PrefsStore.PrefsBundle getPrefs() {
        try {
            return PrefsStore.getInstance(AppContext.get()).getPrefs(PREFS_NAME);
        } catch (IllegalArgumentException e) {
            // Retries the same lookup once.
            return PrefsStore.getInstance(AppContext.get()).getPrefs(PREFS_NAME);
        }
    }

    private StringPair loadCachedInfo() {
        final String first = getPrefs().getString(EMPTY_A);
        final String second = getPrefs().getString(EMPTY_B);

        if (first == null && second == null) {
            return null;
        }

        return new StringPair(first, second);
    }

    @Override
    public StringPair getResult() {
        if (config.getBoolean(StringConstants2.constant068, FLAG_2)) {
            if ("FOREGROUND".equals(processState.getState())) {
                final StringPair result = reader.createResult(config.getBoolean(StringConstants2.constant069, FLAG_2));
                saveInfo(result);
                return result;
            } else {
                return loadCachedInfo();
            }
        }
        return null;
    }

    private DrmInfoProvider(DrmInfoProviderBuilder drmInfoProviderBuilder) {
        AppContext.set(DrmInfoProviderBuilder.getContext(drmInfoProviderBuilder));
        reader = DrmInfoProviderBuilder.getReader(drmInfoProviderBuilder);
        config = DrmInfoProviderBuilder.getConfig(drmInfoProviderBuilder);
        processState = DrmInfoProviderBuilder.getProcessState(drmInfoProviderBuilder);
    }

    private void saveInfo(final StringPair result) {
        getPrefs()
                .putString(EMPTY_A, result != null ? result.getFirst() : null)
                .putString(EMPTY_B, result != null ? result.getSecond() : null)
                .commit();
    }
    public static class DrmInfoProviderBuilder {

        private Context context;
        private ResultFactory2 reader;
        private Config config;
        private AppState2 processState;
        public static AppState2 getProcessState(final DrmInfoProviderBuilder drmInfoProviderBuilder) {
            return drmInfoProviderBuilder.processState;
        }

        public static Config getConfig(final DrmInfoProviderBuilder drmInfoProviderBuilder) {
            return drmInfoProviderBuilder.config;
        }

        public static Context getContext(final DrmInfoProviderBuilder drmInfoProviderBuilder) {
            return drmInfoProviderBuilder.context;
        }

        public static ResultFactory2 getReader(final DrmInfoProviderBuilder drmInfoProviderBuilder) {
            return drmInfoProviderBuilder.reader;
        }

        public DrmInfoProviderBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public DrmInfoProviderBuilder setReader(ResultFactory2 reader) {
            this.reader = reader;
            return this;
        }

        public DrmInfoProviderBuilder setConfig(Config config) {
            this.config = config;
            return this;
        }

        public DrmInfoProviderBuilder setProcessState(AppState2 processState) {
            this.processState = processState;
            return this;
        }

        public DrmInfoProvider build() {
            return new DrmInfoProvider(this);
        }

    }

}
