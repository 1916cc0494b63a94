/*
 * A final class with an empty body and no behavior of its own.
 */
package com.nortavo.neighborfavor.runner.mvp.presenter;

public final class UserStateCheckState {
}
