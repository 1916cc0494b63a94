package com.alvotia.core;

import java.util.Map;

public class KeyValueBundle implements Keyed {
	private String key;

	private Map<String, String> values;

	public KeyValueBundle(String key, Map<String, String> values) {
		this.key = key;
		this.values = values;
	}

	public String getKey() {
		return key;
	}

	@Override
	public String toString() {
		return super.toString();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		KeyValueBundle bundle = (KeyValueBundle) o;

		if (key != null ? !key.equals(bundle.key) : bundle.key != null) {
			return false;
		}

		if (values != null ?

				!values.equals(bundle.values) :

				bundle.values != null) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		int result = key != null ? key.hashCode() : 0;
		result = 31 *

				result +

				(values != null ?

						values.hashCode() :

						0);
		return result;
	}

	public Map<String, String> getValues() {
		return values;
	}

}
