/*
 * Immutable value of a token, label and level, filled through IdentityBuilder, with null-aware
 * equality and hashing over all three fields.
 */
package com.alvotia.core;

public class Identity2 {
	private final String	token;
	private final String	label;
	private final Integer	level;

	private Identity2(final IdentityBuilder builder) {
		this.level = IdentityBuilder.getLevel(builder);
		this.token = IdentityBuilder.getToken(builder);
		this.label = IdentityBuilder.getLabel(builder);
	}

	public Integer getLevel() {
		return this.level;
	}

	public String getLabel() {
		return this.label;
	}

	public String getToken() {
		return this.token;
	}

	/**
	 * Returns Object's default text, not the field values.
	 */
	@Override
	public String toString() {
		return super.toString();
	}

	/**
	 * Requires the exact same class, so a subclass instance is never equal; a null field matches
	 * only a null field.
	 */
	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || this.getClass() != o.getClass()) {
			return false;
		}

		final Identity2 that = (Identity2) o;

		if (this.level != null ? !this.level.equals(that.level) : that.level != null) {
			return false;
		}
		if (this.token != null ? !this.token.equals(that.token) : that.token != null) {
			return false;
		}
		return this.label != null ? this.label.equals(that.label) : that.label == null;
	}

	/**
	 * Consistent with equals; e.g. level 1 with null token and label gives 31 then 961.
	 */
	@Override
	public int hashCode() {
		int result = (this.level != null) ? this.level.hashCode() : 0;
		result = 31 * result + ((this.token != null) ? this.token.hashCode() : 0);
		result = 31 * result + ((this.label != null) ? this.label.hashCode() : 0);
		return result;
	}

	/**
	 * Unset fields stay null, and each build call snapshots the builder's current values into a
	 * new Identity2.
	 */
	public static class IdentityBuilder {
		private Integer	level;
		private String	token;
		private String	label;

		public IdentityBuilder() {
		}

		public static String getLabel(final IdentityBuilder identity2Builder) {
			return identity2Builder.label;
		}

		public IdentityBuilder setLabel(final String label) {
			this.label = label;
			return this;
		}

		public IdentityBuilder setToken(final String token) {
			this.token = token;
			return this;
		}

		public static Integer getLevel(final IdentityBuilder identity2Builder) {
			return identity2Builder.level;
		}

		public IdentityBuilder setLevel(final Integer level) {
			this.level = level;
			return this;
		}

		public static String getToken(final IdentityBuilder identity2Builder) {
			return identity2Builder.token;
		}

		public Identity2 build() {
			return new Identity2(this);
		}
	}
}
