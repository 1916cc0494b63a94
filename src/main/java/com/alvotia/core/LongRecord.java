/*
 * Immutable value holding four nullable Long values and a nullable Boolean flag, created through
 * LongRecordBuilder. Setters fill the builder in any order, and build() hands it to the private
 * constructor, which reads each field back through the builder's static accessors. No field is
 * checked, so any of them may be null in a built record. equals and hashCode cover all five fields
 * and treat two nulls as equal, so equal records hash alike and work as map keys.
 */
package com.alvotia.core;

public class LongRecord {

	private final Long firstValue;
	private final Long secondValue;
	private final Long thirdValue;
	private final Long fourthValue;
	private final Boolean flag;

	public Long getFirstValue() {
		return this.firstValue;
	}

	public Long getThirdValue() {
		return this.thirdValue;
	}

	public Long getSecondValue() {
		return this.secondValue;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (o != null && getClass() == o.getClass()) {
			LongRecord that = (LongRecord) o;
			// Each of the five comparisons follows the same null-safe pattern: a null field
			// matches only a null field, otherwise the wrapper's equals decides, and the first
			// mismatch returns false.
			if (this.firstValue != null) {
				if (!this.firstValue.equals(that.firstValue)) {
					return false;
				}
			} else if (that.firstValue != null) {
				return false;
			}

			if (this.secondValue != null) {
				if (!this.secondValue.equals(that.secondValue)) {
					return false;
				}
			} else if (that.secondValue != null) {
				return false;
			}

			if (this.thirdValue != null) {
				if (!this.thirdValue.equals(that.thirdValue)) {
					return false;
				}
			} else if (that.thirdValue != null) {
				return false;
			}

			if (this.fourthValue != null) {
				if (!this.fourthValue.equals(that.fourthValue)) {
					return false;
				}
			} else if (that.fourthValue != null) {
				return false;
			}

			if (this.flag != null) {
				if (!this.flag.equals(that.flag)) {
					return false;
				}
			} else if (that.flag != null) {
				return false;
			}

			return true;
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Null fields contribute 0, and each step multiplies the running result by 31 before
		// adding the next field, so the order of the fields affects the hash.
		int result = this.firstValue != null ? this.firstValue.hashCode() : 0;
		result = 31 * result + (this.secondValue != null ? this.secondValue.hashCode() : 0);
		result = 31 * result + (this.thirdValue != null ? this.thirdValue.hashCode() : 0);
		result = 31 * result + (this.fourthValue != null ? this.fourthValue.hashCode() : 0);
		result = 31 * result + (this.flag != null ? this.flag.hashCode() : 0);
		return result;
	}

	public Long getFourthValue() {
		return this.fourthValue;
	}

	@Override
	public String toString() {
		return super.toString();
	}

	public Boolean getFlag() {
		return this.flag;
	}

	/**
	 * Copies the values at build time, so later changes to the builder do not affect a record
	 * already built.
	 */
	private LongRecord(LongRecordBuilder builder) {
		this.firstValue = LongRecordBuilder.getFirstValue(builder);
		this.secondValue = LongRecordBuilder.getSecondValue(builder);
		this.thirdValue = LongRecordBuilder.getThirdValue(builder);
		this.fourthValue = LongRecordBuilder.getFourthValue(builder);
		this.flag = LongRecordBuilder.getFlag(builder);
	}

	/**
	 * The fields here are declared in a different order from the outer class; the accessors match
	 * them by name, so the order has no effect.
	 */
	public static class LongRecordBuilder {

		private Long firstValue;
		private Long thirdValue;
		private Long secondValue;
		private Long fourthValue;
		private Boolean flag;

		public static Long getFourthValue(LongRecordBuilder builder) {
			return builder.fourthValue;
		}

		public static Long getThirdValue(LongRecordBuilder builder) {
			return builder.thirdValue;
		}

		public static Long getFirstValue(LongRecordBuilder builder) {
			return builder.firstValue;
		}

		public static Long getSecondValue(LongRecordBuilder builder) {
			return builder.secondValue;
		}

		public static Boolean getFlag(LongRecordBuilder builder) {
			return builder.flag;
		}

		public LongRecord.LongRecordBuilder setFirstValue(Long firstValue) {
			this.firstValue = firstValue;
			return this;
		}

		public LongRecord.LongRecordBuilder setThirdValue(Long thirdValue) {
			this.thirdValue = thirdValue;
			return this;
		}

		public LongRecord.LongRecordBuilder setSecondValue(Long secondValue) {
			this.secondValue = secondValue;
			return this;
		}

		public LongRecord.LongRecordBuilder setFourthValue(Long fourthValue) {
			this.fourthValue = fourthValue;
			return this;
		}

		public LongRecord.LongRecordBuilder setFlag(Boolean flag) {
			this.flag = flag;
			return this;
		}

		/**
		 * A builder can be reused; each call yields a new record that reflects the builder's
		 * current values.
		 */
		public LongRecord build() {
			return new LongRecord(this);
		}
	}
}
