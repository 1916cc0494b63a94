/*
 * An empty final class that holds no state and defines no behavior.
 */
package com.nortavo.neighborfavor.runner.mvp.presenter;

public final class DoneState {
}
