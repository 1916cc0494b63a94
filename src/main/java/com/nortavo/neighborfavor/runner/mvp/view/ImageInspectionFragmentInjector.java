/*
 * Declares one method that injects dependencies into an ImageInspectionFragment.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

public interface ImageInspectionFragmentInjector {

	void injectImageInspectionFragment(ImageInspectionFragment fragment);
}
