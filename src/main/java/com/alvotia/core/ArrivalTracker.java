package com.alvotia.core;

import android.content.Context;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class ArrivalTracker extends TrackerComponent {
	private static final int						MAX_LOCALIZATIONS	= 10;
	private static final boolean					ENABLED				= true;
	private static final String						TAG					= ClassTags.tagFor(ArrivalTracker.class);
	public static final boolean						DEBUG				= false;
	public static final int							MAX_ARRIVALS		= 10;
	public static final long						RECENT_WINDOW_MS	= TimeUnit.MINUTES.toMillis(3);
	private final CounterStore				clock;
	private final ConsentManager						healthCheck;
	private final LocationGate							locationGate;
	private final StateSource						store;
	private final AppState2						appState;
	private final SdkInfo							sdkInfo;
	private final Config							config;
	private final ActivityMonitor						activity;
	public EventSlot<TimedPayload> sessionEvents;
	public EventSlot<BooleanFlag> lifecycleEvents;
	public EventSlot<AppStateEvent>	appStateEvents;
	public StateEstimator									estimator;
	public SessionTracker						tracker;
	public boolean									isInside;
	public boolean									foreground;
	public boolean									started;
	public boolean									hasLocation;
	public Attribute								currentSession;
	public int										localizationCount;
	private String									lastSessionId;
	public AttributeSet2							state2;

	private boolean isLocationBlocked() {
		return !this.locationGate.isAllowed();
	}

	private void runDetection() {
		if (this.activity.isActive()) {
			this.isInside = true;
			this.foreground = "FOREGROUND".equals(this.appState.getState());

			if (this.isLocationBlocked()) {
				this.sendEvent(new ItemsHolder(this.sessionEvents));
			} else {
				this.ensureSession();
			}

			this.localizationCount = 0;
		}
		this.started = true;
	}

	public static void triggerDetection(final ArrivalTracker arrivalTracker) {
		arrivalTracker.runDetection();
	}

	public static boolean isDetectionReady(final ArrivalTracker arrivalTracker) {
		return arrivalTracker.canDetect();
	}

	private boolean isEnabled() {
		return this.config.getBoolean(ConfigKeys.ARRIVAL_DETECTION_ENABLED, true)
			&& this.healthCheck.isPending()
			&& this.locationGate.isReady();
	}

	private void ensureSession() {
		if (this.tracker.getCurrent() == null && !this.tracker.isClosed()) {
			final Attribute tempSession = new Attribute.Builder()
					.setId(UUID.randomUUID().toString())
					.setStart(this.clock.getValue())
					.setEnd(this.clock.getMaxValue())
					.build();
			final RequestOptions createSessionRequest = new RequestOptions.Builder()
					.setEntries(this.tracker.getHandler())
					.setDevice((this.currentSession != null) ? this.currentSession
							: tempSession)
					.setAllowCache(this.foreground)
					.setAllowLog(false)
					.setAllowRetry(this.isInside)
					.build();
			this.sendEvent(createSessionRequest);
			this.tracker.setActive(true);
		}
	}

	private boolean canDetect() {
		return this.isEnabled() && this.activity.isActive();
	}

	public static void forwardSession(final ArrivalTracker arrivalTracker, final ResultCode item) {
		arrivalTracker.onSessionIdle(item);
	}

	private void registerState() {
		this.bus.addHandler(SessionUpdate.class, this.tracker.getHandler());
	}

	private void refreshState() {
		final AttributeSet2 nextState = this.updateState(this.state2,
				this.currentSession);
		if (this.shouldPublish(nextState)) {
			this.state2 = nextState;
			this.sendEvent(this.state2);
			this.store.save(this.state2);
		}
	}

	@Override
	public void onStart() {
		this.bus.removeHandler(SessionUpdate.class, this.tracker.getHandler());
		this.bus.removeHandler(BooleanFlag.class,
				this.lifecycleEvents);
		this.started = false;
		this.hasLocation = false;
		this.currentSession = null;
		this.state2 = null;
		this.localizationCount = 0;
		this.tracker.reset();
		this.register();
	}

	@Override
	public void onConfigChanged() {
	}

	@Override
	public void onReady() {
		if (this.isEnabled()) {
			this.runDetection();
		}
	}

	@Override
	public void onNetworkChanged() {
		if (!this.started && this.isEnabled()) {
			this.registerState();
			this.runDetection();
		}
	}

	@Override
	public void prepare() {
		super.prepare();

		this.bus.addHandler(BooleanFlag.class, this.lifecycleEvents);

		this.state2 = this.store.load();

		if (this.state2 == null) {
			this.state2 = new AttributeSet2();
		}

		if (this.isEnabled()) {
			this.registerState();
		}
	}

	private ArrivalTracker(final TrackerBuilder arrivalDetectFactory) {
		super(TrackerBuilder.getCallbacks(arrivalDetectFactory));
		AppContext.init(TrackerBuilder.getContext(arrivalDetectFactory));
		this.clock = TrackerBuilder.getClock(arrivalDetectFactory);
		this.healthCheck = TrackerBuilder.getHealthCheck(arrivalDetectFactory);
		this.locationGate = TrackerBuilder.getLocationGate(arrivalDetectFactory);
		this.store = TrackerBuilder.getStore(arrivalDetectFactory);
		this.appState = TrackerBuilder.getAppState(arrivalDetectFactory);
		this.sdkInfo = TrackerBuilder.getSdkInfo(arrivalDetectFactory);
		this.config = TrackerBuilder.getConfig(arrivalDetectFactory);
		this.activity = TrackerBuilder.getActivity(arrivalDetectFactory);
		this.estimator = new MotionStateClassifier(this.config);
		this.tracker = new SessionTracker(new EventSlot<SessionUpdate>(
				new ResultCallback<SessionUpdate>(this) {
					@Override
					public void onEvent(final SessionUpdate item) {
						if (ArrivalTracker.isDetectionReady(ArrivalTracker.this)) {
							ArrivalTracker.handleStateChange(ArrivalTracker.this, item);
						}
					}

					@Override
					public void onEvent(final ResultCode item) {
						if (ArrivalTracker.isDetectionReady(ArrivalTracker.this)) {
							ArrivalTracker.handleSession(ArrivalTracker.this, item);
						}
					}
				}));
		this.sessionEvents = new EventSlot<TimedPayload>(new SessionObserver(this) {
			@Override
			public void onError(final ResultCode item) {
				if (ArrivalTracker.isDetectionReady(ArrivalTracker.this)) {
					ArrivalTracker.forwardSession(ArrivalTracker.this, item);
				}
			}

			@Override
			public void onEvent(final TimedPayload data) {
				if (ArrivalTracker.isDetectionReady(ArrivalTracker.this)) {
					ArrivalTracker.forwardEvent(ArrivalTracker.this, data);
				}
			}
		});
		this.lifecycleEvents = new EventSlot<BooleanFlag>(new ResultCallback<BooleanFlag>(this) {
			@Override
			public void onEvent(final BooleanFlag item) {
				if (!ArrivalTracker.this.started
						&& ArrivalTracker.isDetectionReady(ArrivalTracker.this)
						&& item.getEnabled()) {
					ArrivalTracker.refreshRegistration(ArrivalTracker.this);
					ArrivalTracker.triggerDetection(ArrivalTracker.this);
				}
			}
		});
		this.appStateEvents = new EventSlot<AppStateEvent>(new ResultCallback<AppStateEvent>(this) {
			@Override
			public void onEvent(final AppStateEvent item) {
				if (ArrivalTracker.isDetectionReady(ArrivalTracker.this)
						&& "FOREGROUND".equals(item.getState())) {
					ArrivalTracker.this.foreground = true;
				}
			}
		});
	}

	private boolean isLocalizationValid(final ActivityRecord4 event) {
		return event != null
				&& event.isLocated()
				&& event
					.getAttribute()
					.isComplete();
	}

	public static void handleStateChange(final ArrivalTracker arrivalTracker, final SessionUpdate item) {
		arrivalTracker.applyState(item);
	}

	public static void refreshRegistration(final ArrivalTracker arrivalTracker) {
		arrivalTracker.registerState();
	}

	public static void handleSession(final ArrivalTracker arrivalTracker, final ResultCode item) {
		arrivalTracker.clearSession(item);
	}

	private void clearSession(final ResultCode result) {
		this.tracker.setActive(false);
		this.tracker.setActive(Boolean.FALSE);
		if (!this.hasLocation) {
			this.sendEvent(new AttributeSet2());
		}
	}

	public static void forwardEvent(final ArrivalTracker arrivalTracker, final TimedPayload data) {
		arrivalTracker.applySessionEvent(data);
	}

	private void applySessionEvent(final TimedPayload event) {
		if (event == null) {
			if (this.hasLocation) {
				return;
			}
		} else {
			final BatchConfig batch = new BatchConfig.Builder()
					.setBatchSize(event
						.getPayload().getType())
					.setMaxAge(event
						.getPayload().getConfidence())
					.setTimeout(event.getTimestamp())
					.build();
			this.currentSession = new Attribute.Builder()
					.setId(UUID.randomUUID().toString())
					.setStart(this.clock.getValue())
					.setEnd(this.clock.getMaxValue())
					.setBatch(batch)
					.build();
			this.refreshState();
			if (this.state2.getRecord().isDeparture()) {
				this.isInside = false;
			} else {
				this.currentSession = null;
			}
		}
		this.ensureSession();
	}

	private void trackLocalization(final ActivityRecord4 localization) {
		if (this.isLocalizationValid(localization)
				&& this.isNewSession(localization.getAttribute())) {
			this.reportEvent("localization", localization, UUID.randomUUID().toString());
			++this.localizationCount;
			this.lastSessionId = localization.getAttribute().getId();
		}
	}

	private boolean isNewSession(final Attribute session) {
		return this.lastSessionId == null || !this.lastSessionId.equals(session.getId());
	}

	private void onSessionIdle(final ResultCode result) {
		if (this.hasLocation) {
			return;
		}
		this.ensureSession();
	}

	private void applyState(final SessionUpdate item) {
		this.tracker.setActive(false);
		final Attribute incomingSession = item.getSession();

		if (this.currentSession != null
				&& this.currentSession.isRelatedTo(incomingSession)) {
			if (!this.currentSession.equals(incomingSession)) {
				this.switchSession(incomingSession);
				this.currentSession = incomingSession;
			}
		} else if (this.currentSession == null || !this.currentSession.covers(incomingSession)) {
			final boolean shouldConsider = this.isRecent(incomingSession.getEnd());

			if (shouldConsider || this.hasLocation) {
				if (shouldConsider) {
					this.currentSession = incomingSession;
					this.tracker.setActive(Boolean.TRUE);
					this.hasLocation = true;
					this.refreshState();
				}
			} else {
				this.ensureSession();
			}
		}
	}

	private AttributeSet2 updateState(final AttributeSet2 lastState,
			final Attribute session) {
		final AttributeSet2 result = this.estimator.merge(lastState, session);
		final ActivityRecord4 localization = result.getRecord();
		final ActivityRecord4 previousLocalization = result.getPrevious();
		final Attribute newSession = localization.getAttribute();
		final Attribute lastSession = this.store.loadSession();
		final boolean isValid = this.isLocalizationValid(localization);

		if (localization.isEntry()) {
			if (!ActivityRecord4.unknown().equals(previousLocalization)
					&& (previousLocalization == null || previousLocalization.isStationary())) {
				return this.buildState(localization, previousLocalization);
			}
			this.trackLocalization(localization);
		} else if (localization.isDeparture()) {
			if (lastSession != null) {
				this.store.clear();
				this.reportDeparture(previousLocalization);
			}
			if (isValid
					&& this.localizationCount < this.config.getFloat(ConfigKeys.LOCALIZATION_LIMIT, 10.0f)) {
				this.trackLocalization(localization);
			}
		} else if (localization.isArrival()) {
			this.localizationCount = 0;
			if (!this.estimator.conflicts(lastSession, newSession) && isValid
					&& this.shouldPublish(result)) {
				this.reportEvent("arrival", localization, UUID.randomUUID().toString());
				this.store.saveSession(newSession);
			}
		}
		return result;
	}

	private void reportDeparture(final ActivityRecord4 previousLocalization) {
		if (this.isLocalizationValid(previousLocalization)) {
			this.reportEvent("departure", previousLocalization, UUID.randomUUID().toString());
		}
	}

	private boolean isRecent(final long sessionEnd) {
		return this.clock.getValue() - sessionEnd <= ArrivalTracker.RECENT_WINDOW_MS;
	}

	private void reportEvent(final String trackType, final ActivityRecord4 localization,
			final String eventUuid) {
		final Attribute s = localization.getAttribute();
		final LocationDetails location = new LocationDetails.Builder()
				.setDetails(localization.getDetails())
				.build();
		final String state = this.appState.getState();
		final String currentState = (state == null) ? "BACKGROUND" : state;
		final DetectionEvent nextEvent = new DetectionEvent.Builder()
				.setAttribute(s)
				.setType(trackType)
				.setId(eventUuid)
				.setLocation(location)
				.setSource("sdk_detection")
				.setSdk(this.sdkInfo.getVersion())
				.setState(currentState)
				.setTime(this.clock.getOptionalValue())
				.build();
		this.sendEvent(nextEvent);
	}

	private boolean shouldPublish(final AttributeSet2 state) {
		return !state.getRecord().isArrival() || state
			.isWithin(ArrivalTracker.RECENT_WINDOW_MS);
	}

	private void switchSession(final Attribute session) {
		final ActivityRecord4 localization = this.state2.getRecord();
		final ActivityRecord4 mergedLocalization = session
				.isRelatedTo(localization.getAttribute())
				? localization.toBuilder().setAttribute(session).build()
				: localization;

		if (!this.state2.getRecord().equals(mergedLocalization)) {
			final ActivityRecord4 previousLocalization = (this.state2.getPrevious() != null)
					? this.state2.getPrevious()
					: ActivityRecord4.unknown();
			final AttributeSet2 fakeState = new AttributeSet2.Builder()
					.setRecord(previousLocalization)
					.build();
			final AttributeSet2 updatedState = this.updateState(fakeState, session);
			if (!this.state2.equals(updatedState) && this.shouldPublish(updatedState)) {
				this.state2 = updatedState;
				this.sendEvent(this.state2);
				this.store.save(this.state2);
			}
		}

		final Attribute saved = this.store.loadSession();
		if (session.isRelatedTo(saved) && !session.equals(saved)) {
			this.store.saveSession(session);
		}
	}

	private AttributeSet2 buildState(final ActivityRecord4 current,
			final ActivityRecord4 previous) {
		final AttributeSet2 result = new AttributeSet2.Builder()
				.setPrevious(previous)
				.setRecord(current)
				.build();
		final Attribute currentSession = current.getAttribute();
		// the previous record may be absent on a first entry
		final Attribute previousSession = (previous != null) ? previous.getAttribute() : null;
		if (currentSession == null || !currentSession.isComplete()) {
			return this.state2;
		}
		if (previousSession != null && previousSession.isComplete()
				&& currentSession.getBatch() == null) {
			return this.state2;
		}
		return result;
	}

	public static class TrackerBuilder {
		private SdkInfo			sdkInfo;
		private ConsentManager		healthCheck;
		private CounterStore	clock;
		private StateSource				store;
		private AppState2				appState;
		private Config				config;
		private LocationGate				locationGate;
		private ActivityMonitor				activity;
		private final Context				context;

		public TrackerBuilder(final Context context, final EventSink callbackRegister) {
			this.context = context;
			this.callbacks = callbackRegister;
		}

		public static SdkInfo getSdkInfo(final TrackerBuilder arrivalDetectFactory) {
			return arrivalDetectFactory.sdkInfo;
		}

		public static ConsentManager getHealthCheck(final TrackerBuilder arrivalDetectFactory) {
			return arrivalDetectFactory.healthCheck;
		}

		public static CounterStore getClock(final TrackerBuilder arrivalDetectFactory) {
			return arrivalDetectFactory.clock;
		}

		private final EventSink callbacks;

		public static EventSink getCallbacks(final TrackerBuilder arrivalDetectFactory) {
			return arrivalDetectFactory.callbacks;
		}

		public static StateSource getStore(final TrackerBuilder arrivalDetectFactory) {
			return arrivalDetectFactory.store;
		}

		public static AppState2 getAppState(final TrackerBuilder arrivalDetectFactory) {
			return arrivalDetectFactory.appState;
		}

		public static ActivityMonitor getActivity(final TrackerBuilder arrivalDetectFactory) {
			return arrivalDetectFactory.activity;
		}

		public static Context getContext(final TrackerBuilder arrivalDetectFactory) {
			return arrivalDetectFactory.context;
		}

		public static Config getConfig(final TrackerBuilder arrivalDetectFactory) {
			return arrivalDetectFactory.config;
		}

		public static LocationGate getLocationGate(final TrackerBuilder arrivalDetectFactory) {
			return arrivalDetectFactory.locationGate;
		}

		public TrackerBuilder setClock(final CounterStore clock) {
			this.clock = clock;
			return this;
		}

		public TrackerBuilder setHealthCheck(final ConsentManager healthCheck) {
			this.healthCheck = healthCheck;
			return this;
		}

		public TrackerBuilder setLocationGate(final LocationGate locationGate) {
			this.locationGate = locationGate;
			return this;
		}

		public TrackerBuilder setStore(final StateSource store) {
			this.store = store;
			return this;
		}

		public TrackerBuilder setSdkInfo(final SdkInfo sdkInfo) {
			this.sdkInfo = sdkInfo;
			return this;
		}

		public TrackerBuilder setAppState(final AppState2 appState) {
			this.appState = appState;
			return this;
		}

		public TrackerBuilder setConfig(final Config config) {
			this.config = config;
			return this;
		}

		public TrackerBuilder setActivity(final ActivityMonitor activity) {
			this.activity = activity;
			return this;
		}

		public ArrivalTracker build() {
			return new ArrivalTracker(this);
		}
	}
}
