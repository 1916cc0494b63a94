/*
 * Immutable pairing of a Payload with a long timestamp, usable as a Keyed event; equality and
 * hashing cover both parts.
 */
package com.alvotia.core;

public class TimedPayload implements Keyed {
	private final Payload payload;

	public Payload getPayload() {
		return payload;
	}

	/**
	 * The payload must be non-null, because equals and hashCode call its methods directly.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		final TimedPayload that = (TimedPayload) o;

		if (timestamp != that.timestamp) return false;
		return payload.equals(that.payload);
	}

	@Override
	public int hashCode() {
		int result = payload.hashCode();
		// Folds the long timestamp into an int by XOR of its high and low halves before mixing it
		// in with the multiplier 31.
		result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
		return result;
	}

	public long getTimestamp() {
		return timestamp;
	}

	@Override
	public String toString() {
		return super.toString();
	}

	private final long timestamp;

	public TimedPayload(Payload payload, long timestamp) {
		this.payload = payload;
		this.timestamp = timestamp;
	}
}
