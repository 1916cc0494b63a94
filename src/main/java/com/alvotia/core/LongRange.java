/*
 * Immutable pair of long bounds with value equality, a hash that combines both bounds, and an
 * inclusive containment test.
 */
package com.alvotia.core;

public class LongRange {

	private final long start;
	private final long end;

	public LongRange(long start, long end) {
		this.start = start;
		this.end = end;
	}

	public long getEnd() {
		return this.end;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (o != null && this.getClass() == o.getClass()) {
			LongRange longRange = (LongRange) o;
			if (this.start != longRange.start) {
				return false;
			} else {
				return this.end == longRange.end;
			}
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Folds each 64-bit bound to 32 bits by XORing its high and low halves, as Long.hashCode
		// does, then combines the two with the usual 31 multiplier.
		int result = (int) (this.start ^ this.start >>> 32);
		result = 31 * result + (int) (this.end ^ this.end >>> 32);
		return result;
	}

	public long getStart() {
		return this.start;
	}

	@Override
	public String toString() {
		return super.toString();
	}

	// Both bounds are inclusive.
	public boolean contains(long point) {
		return point >= this.start && point <= this.end;
	}
}
