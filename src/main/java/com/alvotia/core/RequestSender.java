package com.alvotia.core;

public class RequestSender {

    private final TaskController executor;
    private final CounterStore config;
    private final ProviderSource deviceInfo;

    public void send(RequestData data, final SessionCallback sessionCallback) {
        NetworkRequest r = new RequestFactory.RequestFactoryBuilder()
                .withData(data)
                .withValue(this.config.getValue())
                .withOptionalValue(this.config.getOptionalValue())
                .withFirst(this.deviceInfo.getFirst())
                .build();
        this.executor.send(r.getRequest(), new RequestCallback() {
            @Override
            public void onFailure(Failure failure) {
                if (sessionCallback != null) {
                    sessionCallback.onFailure(failure);
                }
            }

            @Override
            public void onSuccess() {
                if (sessionCallback != null) {
                    sessionCallback.onSuccess();
                }
            }
        });
    }

    private RequestSender(RequestSenderBuilder builder) {
        this.executor = RequestSenderBuilder.getExecutor(builder);
        this.config = RequestSenderBuilder.getConfig(builder);
        this.deviceInfo = RequestSenderBuilder.getDeviceInfo(builder);
    }

    public static class RequestSenderBuilder {
        private ProviderSource deviceInfo;
        private TaskController executor;
        private CounterStore config;

        public static ProviderSource getDeviceInfo(RequestSenderBuilder builder) {
            return builder.deviceInfo;
        }

        public static TaskController getExecutor(RequestSenderBuilder builder) {
            return builder.executor;
        }

        public static CounterStore getConfig(RequestSenderBuilder builder) {
            return builder.config;
        }

        public RequestSenderBuilder setExecutor(TaskController executor) {
            this.executor = executor;
            return this;
        }

        public RequestSenderBuilder setConfig(CounterStore config) {
            this.config = config;
            return this;
        }

        public RequestSenderBuilder setDeviceInfo(ProviderSource deviceInfo) {
            this.deviceInfo = deviceInfo;
            return this;
        }

        public RequestSender build() {
            return new RequestSender(this);
        }
    }
}
