/*
 * Declares a final class with an empty body, so it carries no data.
 */
package com.nortavo.neighborfavor.runner.mvp.presenter;

public final class ErrorUserState {
}
