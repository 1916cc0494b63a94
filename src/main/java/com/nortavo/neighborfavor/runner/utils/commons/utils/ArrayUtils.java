/*
 * Null-safe emptiness check for arrays: null and zero length both count as empty.
 */
package com.nortavo.neighborfavor.runner.utils.commons.utils;

public abstract class ArrayUtils {
	public static <T> boolean isEmpty(T[] items) {
		return items == null || items.length == 0;
	}
}
