package com.alvotia.core;

public class TimedPayloadHolder implements Keyed {

	private TimedPayload2 payload;

	public TimedPayloadHolder(TimedPayload2 payload) {
		this.payload = payload;
	}

	public TimedPayload2 getPayload() {
		return payload;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		TimedPayloadHolder holder = (TimedPayloadHolder) o;

		return payload != null ? payload.equals(holder.payload) : holder.payload == null;

	}

	@Override
	public int hashCode() {
		return payload != null ? payload.hashCode() : 0;
	}


}
