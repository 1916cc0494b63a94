package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ContextRequest extends BaseConfig {
    private final EventPayload options;
    private final ItemSets source;

    public ContextRequest(RequestBuilder builder) {
        super(builder);
        this.options = RequestBuilder.getOptions(builder);
        this.source = RequestBuilder.getSource(builder);
    }

    @Override
    public Map<String, Serializable> toMap() {
        return new HashMap<>(PayloadMapper.toMap(options, source));
    }

    @Override
    public String getType() {
        return Constants2.CONTEXT_EVENT_TYPE;
    }

    public static class RequestBuilder extends BaseBuilder<RequestBuilder> {
        private EventPayload options;
        private ItemSets source;

        public static EventPayload getOptions(RequestBuilder builder) {
            return builder.options;
        }

        public static ItemSets getSource(RequestBuilder builder) {
            return builder.source;
        }

        @Override
        public RequestBuilder self() {
            return this;
        }

        @Override
        public RequestBuilder setOptions(EventPayload options) {
            super.setOptions(options);
            this.options = options;
            return self();
        }

        public RequestBuilder setSource(ItemSets source) {
            this.source = source;
            return self();
        }

        public ContextRequest build() {
            return new ContextRequest(this);
        }
    }
}
