/*
 * Declares an empty final class with no declared fields or methods.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors;

public final class FavorsHolder {
}
