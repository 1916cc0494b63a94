/*
 * Empty final class with no members, so instances carry no state.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors;

public final class FavorsPlaceholder {
}
