/*
 * Declares an empty final class that contains no fields or methods.
 */
package com.nortavo.neighborfavor.runner.mvp.presenter;

public final class PlaceholderPresenterV {
}
