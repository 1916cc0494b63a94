/*
 * Immutable value object describing one enter or exit transition, created only through its nested
 * Builder, either directly or by the fromTransition factory. The factory copies timestamp, label,
 * details and source from a DetectionEvent and sets the enter and exit flags from a transition
 * code. The extras are a fresh LocationSample derived from the event's accuracy sample, or null
 * when the event has none. equals and hashCode compare all seven fields with null-tolerant checks,
 * so records can be deduplicated or used as map keys.
 */
package com.alvotia.core;

/**
 * Object which represents an enter or exit transition built from a
 * {@link DetectionEvent}.
 */
public class ActivityRecord {
	/**
	 * Timestamp from the point where the transition was observed.
	 */
	private final long timestamp;

	/**
	 * Label of the detection event.
	 */
	private final String label;

	/**
	 * {@link LocationDetails} related to this transition.
	 */
	private final LocationDetails details;

	/**
	 * Informs where these informations came from.
	 */
	private final String source;

	/**
	 * Location sample observed with the transition, if any.
	 */
	private final LocationSample extras;

	/**
	 * Flag which indicates that this is an "enter" transition.
	 */
	private final boolean enter;

	/**
	 * Flag which indicates that this is an "exit" transition.
	 */
	private final boolean exit;

	public LocationDetails getDetails() {
		return details;
	}

	public String getLabel() {
		return label;
	}

	public boolean isExit() {
		return exit;
	}

	public String getSource() {
		return source;
	}

	public boolean isEnter() {
		return enter;
	}

	public LocationSample getExtras() {
		return extras;
	}

	public long getTimestamp() {
		return timestamp;
	}

	/**
	 * Two records are equal only when all seven fields match; reference fields may be null on both
	 * sides, so a record without extras equals another record without extras if everything else
	 * matches.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ActivityRecord that = (ActivityRecord) o;

		if (timestamp != that.timestamp) return false;
		if (enter != that.enter) return false;
		if (exit != that.exit) return false;
		if (label != null ? !label.equals(that.label) : that.label != null) return false;
		if (details != null ? !details.equals(that.details) : that.details != null) return false;
		if (source != null ? !source.equals(that.source) : that.source != null) return false;
		return extras != null ? extras.equals(that.extras) : that.extras == null;
	}

	/**
	 * Uses the same seven fields as equals, keeping the hash consistent with it. The long
	 * timestamp is folded into an int by XOR of its high and low halves, each later field is mixed
	 * in with the multiplier 31, and null fields contribute 0.
	 */
	@Override
	public int hashCode() {
		int result = (int) (timestamp ^ (timestamp >>> 32));
		result = 31 * result + (label != null ? label.hashCode() : 0);
		result = 31 * result + (details != null ? details.hashCode() : 0);
		result = 31 * result + (source != null ? source.hashCode() : 0);
		result = 31 * result + (extras != null ? extras.hashCode() : 0);
		result = 31 * result + (enter ? 1 : 0);
		result = 31 * result + (exit ? 1 : 0);
		return result;
	}

	/**
	 * A transition code other than 0 or 1 yields a record with both flags false; for example, code
	 * 2 gives enter=false and exit=false. The detection must be non-null because its getters are
	 * called directly.
	 */
	public static ActivityRecord fromTransition(DetectionEvent detection, int transition) {
		// transition 0 is an enter, 1 an exit
		return new ActivityRecord.Builder()
				.setTimestamp(detection.getTimestamp())
				.setLabel(detection.getLabel())
				.setDetails(detection.getDetails())
				.setSource(detection.getSource())
				.setExtras(buildExtras(detection))
				.setEnter(transition == 0)
				.setExit(transition == 1)
				.build();
	}

	@Override
	public String toString() {
		return super.toString();
	}

	/**
	 * Reads every field through the Builder's static accessors, so a builder left unset produces
	 * timestamp 0, both flags false and null references.
	 */
	private ActivityRecord(Builder builder) {
		timestamp = Builder.getTimestamp(builder);
		label = Builder.getLabel(builder);
		details = Builder.getDetails(builder);
		source = Builder.getSource(builder);
		extras = Builder.getExtras(builder);
		enter = Builder.getEnter(builder);
		exit = Builder.getExit(builder);
	}

	/**
	 * Returns null unless the detection reports a location and its accuracy info carries a sample.
	 * Otherwise it copies only provider, accuracy, latitude and longitude into a newly built
	 * LocationSample, so the record holds its own instance rather than the event's sample object.
	 */
	private static LocationSample buildExtras(DetectionEvent detection) {
		LocationSample extras = null;

		if (detection.hasLocation()) {
			AccuracyInfo locInfo = detection.getLocationInfo().getAccuracyInfo();
			if (locInfo != null && locInfo.getSample() != null) {
				LocationSample loc = locInfo.getSample();
				extras = new LocationSample.LocationSampleBuilder()
						.setProvider(loc.getProvider())
						.setAccuracy(loc.getAccuracy())
						.setLatitude(loc.getLatitude())
						.setLongitude(loc.getLongitude())
						.build();
			}
		}

		return extras;
	}

	/**
	 * Helper builder for {@link ActivityRecord} object
	 */
	public static class Builder {

		public static long getTimestamp(Builder builder) {
			return builder.timestamp;
		}

		public static String getLabel(Builder builder) {
			return builder.label;
		}

		public static LocationDetails getDetails(Builder builder) {
			return builder.details;
		}

		public static String getSource(Builder builder) {
			return builder.source;
		}

		public static boolean getEnter(Builder builder) {
			return builder.enter;
		}

		public static boolean getExit(Builder builder) {
			return builder.exit;
		}

		public static LocationSample getExtras(Builder builder) {
			return builder.extras;
		}

		/**
		 * Mutable state filled by the setters. build() may be called more than once, and each call
		 * creates a new ActivityRecord from the values set at that moment.
		 */
		private long timestamp;
		private String label;
		private LocationDetails details;
		private String source;
		private LocationSample extras;
		private boolean enter;
		private boolean exit;

		public Builder setTimestamp(long timestamp) {
			this.timestamp = timestamp;
			return this;
		}

		public Builder setLabel(String label) {
			this.label = label;
			return this;
		}

		public Builder setDetails(LocationDetails details) {
			this.details = details;
			return this;
		}

		public Builder setEnter(boolean enter) {
			this.enter = enter;
			return this;
		}

		public Builder setSource(String source) {
			this.source = source;
			return this;
		}

		public Builder setExtras(LocationSample extras) {
			this.extras = extras;
			return this;
		}

		public Builder setExit(boolean exit) {
			this.exit = exit;
			return this;
		}

		public ActivityRecord build() {
			return new ActivityRecord(this);
		}
	}

}
