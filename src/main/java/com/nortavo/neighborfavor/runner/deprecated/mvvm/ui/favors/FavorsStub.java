/*
 * Declares no fields or methods and cannot be subclassed.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors;

public final class FavorsStub {
}
