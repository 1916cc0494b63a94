package com.nortavo.neighborfavor.runner.utils.commons.utils;

import android.os.Looper;

/**
 * Simple static methods to be called at the start of your own methods to verify
 * correct arguments and state.
 */
public final class Preconditions {
	/**
	 * Ensures the truth of an expression involving one or more parameters to the calling
	 * method.
	 *
	 * @param expression a boolean expression
	 * @param message    the exception message to use if the check fails
	 * @throws IllegalArgumentException if {@code expression} is false
	 */
	public static void checkArgument(boolean expression, String message) {
		if (!expression) {
			throw new IllegalArgumentException(message);
		}
	}

	/**
	 * Ensures that an object reference passed as a parameter to the calling method is not
	 * null.
	 *
	 * @param reference an object reference
	 * @return the non-null reference that was validated
	 * @throws NullPointerException if {@code reference} is null
	 */
	public static <T> T checkNotNull(T reference) {
		if (reference == null) {
			// Thrown without a message.
			throw new NullPointerException();
		}
		return reference;
	}

	/**
	 * Ensures the truth of an expression involving the state of the calling instance, but
	 * not involving any parameters to the calling method.
	 *
	 * @param expression a boolean expression
	 * @param message    the exception message to use if the check fails
	 * @throws IllegalStateException if {@code expression} is false
	 */
	public static void checkState(boolean expression, String message) {
		if (!expression) {
			throw new IllegalStateException(message);
		}
	}

	public static void checkMainThread(String message) {
		// Fails on any thread other than the main one. This includes threads with no Looper, where
		// myLooper() is null.
		Preconditions.checkState(Looper.myLooper() == Looper.getMainLooper(), message);
	}
}
