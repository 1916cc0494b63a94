package com.alvotia.core;

import java.util.concurrent.TimeUnit;

public class ActivityWindowHandler implements ResultCallback4 {
	private final Config windowProvider;
	private final ActivityDetector detector;
	private final int resultKey;

	@Override
	public void deliver(Keyed event, ProfileRegistry scope) {
		if (event instanceof BucketQueryEvent) {
			final Integer activity = ((BucketQueryEvent) event).getValue();
			detector.update(activity);
		}

		final ScanConfig cfg = applyWindow(scope, detector.getState());

		scope.register(resultKey, cfg);
	}

	private ActivityWindowHandler(Builder builder) {
		detector = Builder.getDetector(builder);
		resultKey = Builder.getResultKey(builder);
		windowProvider = Builder.getWindowProvider(builder);
	}

	public final static long WINDOW_MILLIS = TimeUnit.MINUTES.toMillis(15);

	private ScanConfig applyWindow(ProfileRegistry scope, Integer activityType) {
		ScanConfig config = scope.getCurrent();

		if (AppConfig.getInstance().isWindowEnabled() && activityType != null
				&& activityType.intValue() != 10) {
			config = scope.getCurrent()
					.toBuilder()
					.setShortWindow(
							windowProvider.getLong(
									StringConstants2.ACTIVITY_WINDOW_KEY, WINDOW_MILLIS))
					.setLongWindow(
							windowProvider.getLong(
									StringConstants2.ACTIVITY_WINDOW_KEY, WINDOW_MILLIS))
					.build();
		}

		return config;
	}

	static public class Builder {
		public static Config getWindowProvider(Builder builder) {
			return builder.windowProvider;
		}

		public static ActivityDetector getDetector(Builder builder) {
			return builder.detector;
		}

		public static int getResultKey(Builder builder) {
			return builder.resultKey;
		}

		private Config windowProvider;
		private ActivityDetector detector;
		private int resultKey;

		public Builder setWindowProvider(Config windowProvider) {
			this.windowProvider = windowProvider;
			return this;
		}

		public Builder setResultKey(int resultKey) {
			this.resultKey = resultKey;
			return this;
		}

		public Builder setDetector(ActivityDetector detector) {
			this.detector = detector;
			return this;
		}

		public ActivityWindowHandler build() {
			return new ActivityWindowHandler(this);
		}
	}
}
