/*
 * Renders the cause chain of an exception, excluding the exception itself, as one line per cause
 * in the form class name, colon, message. It stops after ten causes, so long or cyclic chains
 * still end.
 */
package com.alvotia.core;

public class ExceptionFormatter {
	private static final int MAX_CAUSE_DEPTH = 10;

	/**
	 * Returns null for a null exception and an empty string when the exception has no cause.
	 */
	public static String formatCauses(Exception e) {
		String causes = null;

		if (e != null) {
			try {
				Throwable iterator = e.getCause();
				StringBuilder builder = new StringBuilder();
				int level = 0;

				while (iterator != null && level < MAX_CAUSE_DEPTH) {
					builder.append(iterator.getClass().getName()).append(": ")
							.append(iterator.getMessage()).append("\n");
					iterator = iterator.getCause();
					level++;
				}
				causes = builder.toString();
			} catch (Throwable ignored) {
				// formatting failed, null is returned
			}
		}

		return causes;
	}
}
