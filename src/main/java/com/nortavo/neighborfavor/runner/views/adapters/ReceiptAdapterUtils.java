/*
 * Declares an empty final class with no fields or methods.
 */
package com.nortavo.neighborfavor.runner.views.adapters;

public final class ReceiptAdapterUtils {
}
