/*
 * Abstract type joining Hilt's ViewModelComponent, its factories entry point and the
 * GeneratedComponent marker, with no members of its own.
 */
package com.nortavo.neighborfavor.runner.base;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AbstractRunnerCallbacks implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent{};
