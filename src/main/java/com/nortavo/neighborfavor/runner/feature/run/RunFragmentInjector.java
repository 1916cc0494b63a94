/*
 * Contract a component implements to fill a RunFragment's injected fields.
 */
package com.nortavo.neighborfavor.runner.feature.run;

public interface RunFragmentInjector {
  void injectRunFragment(RunFragment runFragment);
}
