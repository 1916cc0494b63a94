/*
 * Immutable value made of a label, a nullable count and a double score, built through
 * ScoreRecordBuilder, whose fields the private constructor reads through static accessors. equals
 * and hashCode cover all three fields, so equal records hash alike.
 */
package com.alvotia.core;

public class ScoreRecord {

	private final String label;
	private final Integer count;
	private final double score;

	public double getScore() {
		return this.score;
	}

	public Integer getCount() {
		return this.count;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (o != null && getClass() == o.getClass()) {
			ScoreRecord that = (ScoreRecord) o;
			// Double.compare rather than == makes NaN equal to NaN and tells 0.0 apart from -0.0,
			// which keeps equals consistent with the hash below.
			if (Double.compare(that.score, this.score) != 0) {
				return false;
			}

			if (this.label != null) {
				if (!this.label.equals(that.label)) {
					return false;
				}
			} else if (that.label != null) {
				return false;
			}

			if (this.count != null) {
				if (!this.count.equals(that.count)) {
					return false;
				}
			} else if (that.count != null) {
				return false;
			}

			return true;
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		int result;
		long temp;
		result = this.label != null ? this.label.hashCode() : 0;
		result = 31 * result + (this.count != null ? this.count.hashCode() : 0);
		// Hashing the raw bits matches Double.compare: 0.0 and -0.0 hash differently, and every
		// NaN collapses to one canonical bit pattern.
		temp = Double.doubleToLongBits(this.score);
		result = 31 * result + (int) (temp ^ temp >>> 32);
		return result;
	}

	public String getLabel() {
		return this.label;
	}

	@Override
	public String toString() {
		return super.toString();
	}

	private ScoreRecord(ScoreRecordBuilder builder) {
		this.label = ScoreRecordBuilder.getLabel(builder);
		this.count = ScoreRecordBuilder.getCount(builder);
		this.score = ScoreRecordBuilder.getScore(builder);
	}

	public static class ScoreRecordBuilder {
		private String label;
		private Integer count;

		public static double getScore(ScoreRecordBuilder builder) {
			return builder.score;
		}

		public static String getLabel(ScoreRecordBuilder builder) {
			return builder.label;
		}

		public static Integer getCount(ScoreRecordBuilder builder) {
			return builder.count;
		}

		public ScoreRecord.ScoreRecordBuilder setLabel(String label) {
			this.label = label;
			return this;
		}

		public ScoreRecord.ScoreRecordBuilder setCount(Integer count) {
			this.count = count;
			return this;
		}

		public ScoreRecord.ScoreRecordBuilder setScore(double score) {
			this.score = score;
			return this;
		}

		/**
		 * This field is a primitive, so a score that is never set defaults to 0.0.
		 */
		private double score;


		/**
		 * Nothing is checked, so label and count may be null in the result.
		 */
		public ScoreRecord build() {
			return new ScoreRecord(this);
		}
	}
}
