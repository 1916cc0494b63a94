package com.alvotia.core;

import org.json.JSONObject;

public class PrivacyEventTracker implements Lifecycle2 {
	private final CounterStore clock;
	private final ConsentManager deviceState;
	private final EventSink eventBus;

	private static final String TAG = ClassTags.tagFor(PrivacyEventTracker.class);
	private static final String SIMPLE_NAME = PrivacyEventTracker.class.getSimpleName();
	public static final String LAST_PRIVACY_EVENT_KEY = "last_privacy_event";
	public static final String LAST_EVENT_TIMESTAMP_KEY = "last_event_timestamp";

	public Subscription<FlagValue> aoSubscriber;
	public Subscription<ValueWrapper> uzSubscriber;

	@Override
	public void start() {
		eventBus.schedule(SIMPLE_NAME, ExecutorProvider.BACKGROUND, new Runnable() {
			@Override
			public void run() {
				runCheck(PrivacyEventTracker.this);
			}
		});
	}

	@Override
	public void stop() {
		eventBus.addHandler(FlagValue.class, aoSubscriber);
		eventBus.addHandler(ValueWrapper.class, uzSubscriber);
	}

	private PrefsStore.PrefsBundle getPrefsEditor() {
		try {
			return PrefsStore.getInstance(AppContext.get())
					.getPrefs(IntentActions.PREFS_FILE.get());
		} catch (IllegalArgumentException ex) {
			return PrefsStore.getInstance(AppContext.get())
					.getPrefs(IntentActions.PREFS_FILE.get());
		}
	}

	private Credentials loadLastEvent() {
		try {
			return new SdkSettings(new JSONObject(
					getPrefsEditor().getString(LAST_PRIVACY_EVENT_KEY))).toCredentials();
		} catch (Throwable ex) {
			getPrefsEditor().remove(LAST_PRIVACY_EVENT_KEY).commit();
		}
		return null;
	}

	private void checkAndSave() {
		final Credentials newEvent = new Credentials.Builder()
				.setLabel(deviceState.getConsentValue())
				.setTertiaryFlag(deviceState.isGranted())
				.setPayload(deviceState.getConsentSource())
				.setPrimaryFlag(deviceState.isRequired())
				.setSecondaryFlag(deviceState.isSdkConsent())
				.build();

		if (isNewEvent(newEvent)) {
			saveEvent(newEvent);
			saveTimestamp(clock.getValue());
			eventBus.add(newEvent);
		}
	}

	private void saveEvent(Credentials settings) {
		if (settings != null) {
			try {
				final String serializedSettings =
						new SdkSettings(settings).toJson().toString();
				getPrefsEditor()
						.putString(LAST_PRIVACY_EVENT_KEY, serializedSettings)
						.commit();
			} catch (JsonParseException ex) {
				getPrefsEditor().remove(LAST_PRIVACY_EVENT_KEY).commit();
			}
		}
	}

	private boolean isNewEvent(Credentials settings) {
		Credentials lastEvent = loadLastEvent();
		return settings != null && !settings.equals(lastEvent);
	}

	private void saveTimestamp(long t) {
		getPrefsEditor().putLong(LAST_EVENT_TIMESTAMP_KEY, t).commit();
	}

	private PrivacyEventTracker(Builder builder) {
		deviceState = Builder.getStorage(builder);
		clock = Builder.getClock(builder);
		eventBus = Builder.getEventBus(builder);

		aoSubscriber = new Subscription<FlagValue>(ExecutorProvider.BACKGROUND, SIMPLE_NAME,
				new EventCallback<FlagValue>() {
					@Override
					public void onEvent(FlagValue s) {
						runCheck(PrivacyEventTracker.this);
					}
				});
		uzSubscriber = new Subscription<ValueWrapper>(ExecutorProvider.BACKGROUND, SIMPLE_NAME,
				new EventCallback<ValueWrapper>() {
					@Override
					public void onEvent(ValueWrapper uz) {
						runCheck(PrivacyEventTracker.this);
					}
				});
	}

	public static void runCheck(PrivacyEventTracker tracker) {
		tracker.checkAndSave();
	}

	public static class Builder {
		private ConsentManager storage;
		private CounterStore clock;
		private EventSink eventBus;

		public static EventSink getEventBus(Builder builder) {
			return builder.eventBus;
		}

		public static ConsentManager getStorage(Builder builder) {
			return builder.storage;
		}

		public static CounterStore getClock(Builder builder) {
			return builder.clock;
		}

		public Builder setStorage(ConsentManager storage) {
			this.storage = storage;
			return this;
		}

		public Builder setClock(CounterStore clock) {
			this.clock = clock;
			return this;
		}

		public Builder setEventBus(EventSink eventBus) {
			this.eventBus = eventBus;
			return this;
		}

		public PrivacyEventTracker build() {
			return new PrivacyEventTracker(this);
		}
	}
}
