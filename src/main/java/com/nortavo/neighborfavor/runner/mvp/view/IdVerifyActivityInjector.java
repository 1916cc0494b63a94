/*
 * Declares one method that injects dependencies into an IdVerifyActivity instance.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

public interface IdVerifyActivityInjector {

	void inject(IdVerifyActivity activity);
}
