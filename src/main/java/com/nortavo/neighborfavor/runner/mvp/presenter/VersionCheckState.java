/*
 * Declares an empty, non-extendable class that stores nothing and does nothing.
 */
package com.nortavo.neighborfavor.runner.mvp.presenter;

public final class VersionCheckState {
}
