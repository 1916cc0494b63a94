/*
 * Declares one method that injects dependencies into an AddonActivity instance.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

public interface AddonActivityInjector {

	void injectAddonActivity(AddonActivity addonActivity);
}
