package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ReportEvent2 extends BaseConfig {

    private Credentials data;

    private ReportEvent2(ReportEventBuilder builder) {
        super(builder);
        this.data = ReportEvent2.ReportEventBuilder.getData(builder);
    }

    @Override
    public String getType() {
        return ConstantTable.prefixKey;
    }

    @Override
    public Map<String, Serializable> toMap() {
        SdkSettings sdkSettings = new SdkSettings(data);
        return new HashMap<>(sdkSettings.toMap());
    }

    public static class ReportEventBuilder extends BaseBuilder<ReportEventBuilder> {
        private Credentials data;

        public static Credentials getData(ReportEventBuilder builder) {
            return builder.data;
        }

        @Override
        public ReportEventBuilder self() {
            return this;
        }

        public ReportEvent2 build() {
            return new ReportEvent2(this);
        }

        public ReportEvent2.ReportEventBuilder setData(Credentials data) {
            this.data = data;
            return this;
        }
    }
}
