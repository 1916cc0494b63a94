package com.alvotia.core;

import android.content.Context;

public class RemoteConfigLoader {

    private final AddressLookup client;
    private final Logger cache;
    private final Config preferences;
    private long version;

    public RemoteConfigListener listener;

    public void setListener(RemoteConfigListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    private RemoteConfigLoader(Builder builder) {
        AppContext.init(builder.context);
        this.client = builder.client;
        this.cache = builder.cache;
        this.version = builder.version;
        this.preferences = builder.preferences;
    }

    public void fetch() {
        boolean encoded = preferences.getBoolean(ConfigKeys.PAYLOAD_ENCODED, true);
        client.request(version, encoded, new ResultListener<byte[]>() {
            @Override
            public void onSuccess(byte[] payload) {
                try {
                    if (listener == null || payload == null) {
                        return;
                    }
                    byte[] data = payload;
                    if (encoded) {
                        data = StringDecoder.decodeBytes(payload);
                    }
                    TimedPayload2 parsed = TimedPayloadJson.fromJsonString(new String(data));
                    version = parsed.getStartTime();
                    listener.onLoaded(parsed);
                } catch (Throwable e) {
                    cache.reportError(TAG, e, ExecutorProvider.ERROR, false);
                }
            }

            @Override
            public void onFailure(Failure error) {
                try {
                    RemoteConfigListener listener = RemoteConfigLoader.this.listener;
                    if (listener != null) {
                        listener.onFailure(error);
                    }
                } catch (Throwable e) {
                    cache.reportError(TAG, e, ExecutorProvider.ERROR, false);
                }
            }
        });
    }


    public static class Builder {
        private Context context;
        private AddressLookup client;
        private Logger cache;
        private long version;
        private Config preferences;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setClient(AddressLookup client) {
            this.client = client;
            return this;
        }

        public Builder setCache(Logger cache) {
            this.cache = cache;
            return this;
        }

        public Builder setVersion(long version) {
            this.version = version;
            return this;
        }

        public Builder setPreferences(Config preferences) {
            this.preferences = preferences;
            return this;
        }

        public RemoteConfigLoader build() {
            return new RemoteConfigLoader(this);
        }
    }

    public static long updateVersion(RemoteConfigLoader c, long v) {
        return c.version = v;
    }
    public static Logger getCache(RemoteConfigLoader c) {
        return c.cache;
    }

    public static final String TAG = ClassTags.tagFor(RemoteConfigLoader.class);
}
