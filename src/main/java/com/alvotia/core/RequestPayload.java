package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class RequestPayload extends BaseConfig {
    private final ApiResponse requestInfo;

    private RequestPayload(RequestBuilder builder) {
        super(builder);
        this.requestInfo = RequestBuilder.getInfo(builder);
    }

    public static class RequestBuilder extends BaseBuilder<RequestBuilder> {
        private ApiResponse info;

        public RequestBuilder setInfo(ApiResponse info) {
            this.info = info;
            return this;
        }

        @Override
        public RequestBuilder self() {
            return this;
        }

        public RequestPayload build() {
            return new RequestPayload(this);
        }

        public static ApiResponse getInfo(RequestBuilder builder) {
            return builder.info;
        }
    }

    @Override
    public String getType() {
        return Constants2.requestPayloadType;
    }

    @Override
    public Map<String, Serializable> toMap() {
        return new HashMap(new ApiResponseMapper(requestInfo).toMap());
    }
}
