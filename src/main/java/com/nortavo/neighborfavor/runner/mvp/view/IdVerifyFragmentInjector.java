/*
 * Declares one method that injects dependencies into an IdVerifyFragment.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

public interface IdVerifyFragmentInjector {

	void injectIdVerifyFragment(IdVerifyFragment fragment);
}
