/*
 * An empty final type with no members beyond the implicit default constructor.
 */
package com.nortavo.neighborfavor.runner.mvp.presenter;

public final class InternetCheckState {
}
