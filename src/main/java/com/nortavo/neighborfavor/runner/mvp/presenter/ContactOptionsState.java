/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.nortavo.neighborfavor.runner.mvp.presenter;

public final class ContactOptionsState {
}
