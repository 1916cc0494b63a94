package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class VisitReportEvent extends BaseConfig {
	public static class Builder extends BaseBuilder<Builder> {
		public static EventPayload getSettings(Builder builder) {
			return builder.settings;
		}

		public static DetectionEvent getVisit(Builder builder) {
			return builder.visit;
		}

		private EventPayload settings;
		private DetectionEvent visit;

		@Override
		public Builder setSettings(EventPayload settings) {
			super.setSettings(settings);
			this.settings = settings;
			return this;
		}

		public Builder setVisit(DetectionEvent visit) {
			this.visit = visit;
			return this;
		}

		@Override
		public Builder self() {
			return this;
		}

		public VisitReportEvent build() {
			return new VisitReportEvent(this);
		}
	}

	private final EventPayload settings;
	private final DetectionEvent visit;

	@Override
	public String getType() {
		return EventKeys.VISIT_REPORT;
	}

	@Override
	public Map<String, Serializable> toMap() {
		return new HashMap<>(PayloadMapper.toPayload(settings, visit, true));
	}

	public VisitReportEvent(Builder builder) {
		super(builder);

		settings = Builder.getSettings(builder);
		visit = Builder.getVisit(builder);
	}
}
