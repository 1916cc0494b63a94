package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ReportEvent extends BaseConfig {

  private final ReportConfig config;

  private ReportEvent(Builder builder) {
      super(builder);

      config = Builder.extractConfig(builder);
  }

  @Override public String getType() {
      return ConstantTable.sessionKey;
  }

  @Override public Map<String, Serializable> toMap() {
      Map<String, Serializable> attributes = new HashMap<>();

      MapUtils.putIfNotNull(attributes, AttributeKeys.ATTR_A, config.getA());
      MapUtils.putIfNotNull(attributes, AttributeKeys.ATTR_B, config.getB());
      MapUtils.putIfNotNull(attributes, AttributeKeys.ATTR_C, config.getC());
      MapUtils.putIfNotNull(attributes, AttributeKeys.ATTR_D, config.getD());
      MapUtils.putIfNotNull(attributes, AttributeKeys.ATTR_E, config.getE());

      return attributes;
  }

  public static class Builder extends BaseBuilder<Builder> {

    private static ReportConfig extractConfig(Builder builder) {
        return builder.config;
    }

    private ReportConfig config;

    @Override public Builder self() {
        return this;
    }

    public ReportEvent build() {
        return new ReportEvent(this);
    }

    public Builder setConfig(ReportConfig config) {
        this.config = config;
        return this;
    }

    }
}
