package com.alvotia.core;

import java.util.concurrent.TimeUnit;

public class LocalizedEventReporter implements EventPublisher {
	public static final long ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1);
	private final EventSink bus;
	private final EventRecorder store;
	private final Config scheduler;

	public static class Builder {
		private EventSink bus;
		private EventRecorder store;
		private Config scheduler;

		public Builder setBus(EventSink bus) {
			this.bus = bus;
			return this;
		}

		public Builder setStore(EventRecorder store) {
			this.store = store;
			return this;
		}

		public Builder setScheduler(Config scheduler) {
			this.scheduler = scheduler;
			return this;
		}

		public LocalizedEventReporter build() {
			return new LocalizedEventReporter(this);
		}
	}

	private LocalizedEventReporter(Builder builder) {
		bus = builder.bus;
		store = builder.store;
		scheduler = builder.scheduler;
	}

	@Override
	public void publish(final ResultFactory result) {
		publishEvent(new Listener3() {
			@Override
			public void onResult(DetectionEvent event) {
				bus.add(result.create(event));
			}

			@Override
			public void onReady() {
				bus.add(result.create(null));
			}
		});
	}

	@Override
	public void publishEvent(Listener3 mapper) {
		long ttl = scheduler.getLong(ConfigKeys.LOCALIZED_EVENT_TTL, ONE_MINUTE_MILLIS);
		store.record("localized_event", mapper, ttl);
	}
}
