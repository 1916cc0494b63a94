package com.nortavo.neighborfavor.runner.base;

import android.app.Activity;
import android.app.Service;
import androidx.fragment.app.Fragment;

import com.nortavo.neighborfavor.runner.dagger.modules.ActivityModule;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.ResetPasswordFragment;
import com.nortavo.neighborfavor.runner.feature.cancel.AdditionalCommentsFragment;
import com.nortavo.neighborfavor.runner.feature.customCamera.CameraFragment;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.NeighborhoodsOverlayFragment;
import com.nortavo.neighborfavor.runner.feature.settings.debit.VerificationHelpOptionsFragment;
import com.nortavo.neighborfavor.runner.feature.settings.deposit_preferences.DepositPreferencesFragment;
import com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.RunnerCardManagementFragment;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationImageCaptureFragment;
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures.ExperimentalFeaturesFragment;
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.faq.FaqExperimentalFeaturesFragment;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.ShoppingItemDetailsFragment;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.list.ShoppingListFragment;

/**
 * Component tree for the app. Each builder carries references to its parent components, so a child
 * component can resolve bindings from any enclosing scope.
 */
public final class DaggerAppComponent {

  /**
   * Fragment-level component. It keeps the singleton, activity-retained and activity components so
   * fragment injections can draw on all three scopes.
   */
  private static final class FragmentCImpl extends FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Each inject method hands the fragment to its own member-injection routine. A new fragment
     * type needs its own pair of methods.
     */
    @Override
    public void injectRunnerCardManagementFragment(RunnerCardManagementFragment fragment) {
      injectRunnerCardManagementFragmentMembers(fragment);
    }

    @Override
    public void injectFaqExperimentalFeaturesFragment(FaqExperimentalFeaturesFragment fragment) {
      injectFaqExperimentalFeaturesFragmentMembers(fragment);
    }

    @Override
    public void injectShoppingItemDetailsFragment(ShoppingItemDetailsFragment fragment) {
      injectShoppingItemDetailsFragmentMembers(fragment);
    }

    @Override
    public void injectAdditionalCommentsFragment(AdditionalCommentsFragment fragment) {
      injectAdditionalCommentsFragmentMembers(fragment);
    }

    @Override
    public void injectInsulationImageCaptureFragment(InsulationImageCaptureFragment fragment) {
      injectInsulationImageCaptureFragmentMembers(fragment);
    }

    @Override
    public void injectExperimentalFeaturesFragment(ExperimentalFeaturesFragment fragment) {
      injectExperimentalFeaturesFragmentMembers(fragment);
    }

    @Override
    public void injectShoppingListFragment(ShoppingListFragment fragment) {
      injectShoppingListFragmentMembers(fragment);
    }

    @Override
    public void injectVerificationHelpOptionsFragment(VerificationHelpOptionsFragment fragment) {
    }

    @Override
    public void injectCameraFragment(CameraFragment fragment) {
      injectCameraFragmentMembers(fragment);
    }

    @Override
    public void injectNeighborhoodsOverlayFragment(NeighborhoodsOverlayFragment fragment) {
      injectNeighborhoodsOverlayFragmentMembers(fragment);
    }

    @Override
    public void injectResetPasswordFragment(ResetPasswordFragment fragment) {
      injectResetPasswordFragmentMembers(fragment);
    }

    @Override
    public void injectDepositPreferencesFragment(DepositPreferencesFragment fragment) {
      injectDepositPreferencesFragmentMembers(fragment);
    }

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragment) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Builds a service component from the singleton component alone. Service bindings cannot reach
   * activity or fragment scopes.
   */
  private static final class ServiceCBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    private Service service;

    private final SingletonCImpl singletonCImpl;

    @Override
    public ServiceC build() {
      // Throws if service(...) was never called. The null check in the setter cannot cover a
      // setter that was skipped.
      dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null service fails here, at the call that passed it, rather than later in build().
      this.service = dagger.internal.Preconditions.checkNotNull(service);
      return this;
    }

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  /**
   * The view-model builder gets the singleton and activity-retained components but no activity
   * component. Nothing activity-scoped is reachable from a view model.
   */
  private static final class ViewModelCBuilder implements com.nortavo.neighborfavor.runner.base.ViewModelComponentBuilder {
    private androidx.lifecycle.SavedStateHandle savedStateHandle;

    private dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    @Override
    public ViewModelC build() {
      // Both the handle and the lifecycle must be set before build(). Either one missing throws
      // here, and the other is not checked after that failure.
      dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, androidx.lifecycle.SavedStateHandle.class);
      dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle, dagger.hilt.android.ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }

    @Override
    public ViewModelCBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
      savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
      viewModelLifecycle = dagger.internal.Preconditions.checkNotNull(lifecycle);
      return this;
    }

    private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }
  }

  /**
   * Needs the activity component as well as its ancestors, because fragments are built inside an
   * activity's graph.
   */
  private static final class FragmentCBuilder implements com.nortavo.neighborfavor.runner.base.FragmentComponentBuilder {
    private Fragment fragment;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    @Override
    public FragmentC build() {
      // Rejects a build() with no fragment set, even though the fragment itself is not stored by
      // the component.
      dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
      return this;
    }

    private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Returns this from activity(...) so calls can be chained into build().
   */
  private static final class ActivityCBuilder implements com.nortavo.neighborfavor.runner.base.ActivityComponentBuilder {
    private Activity activity;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = dagger.internal.Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityC build() {
      dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Every build() creates fresh module instances. Any state held by these modules belongs to
      // one activity component and is never shared across activities. The argument order must
      // match ActivityCImpl's constructor, and the activity comes last.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, new activitymodules.ActivityBindingsModule(),
          new activitymodules.ActivityProvidersModule(), new activitysupport.ActivitySupportModule(),
          new activitymodules.ActivityServicesModule(), new activitymodules.ActivityResourcesModule(),
          new ActivityModule(), new activitycore.ActivityCoreModule(),
          new com.nortavo.neighborfavor.runner.feature.NavigatorFactory(),
          new activitymodules.ActivityFactoriesModule(), new activityextras.ActivityExtrasModule(),
          new activitymodules.ActivityHandlersModule(),
          activity);
    }

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }
  }

  /**
   * Builds the activity-retained component. It is the parent of both the activity and view-model
   * builders.
   */
  private static final class ActivityRetainedCBuilder implements com.nortavo.neighborfavor.runner.base.ActivityRetainedComponentBuilder {
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

    private final SingletonCImpl singletonCImpl;

    @Override
    public ActivityRetainedC build() {
      // The holder is required. A missing holder fails here before any retained module is created.
      dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandleHolder,
          dagger.hilt.android.internal.managers.SavedStateHandleHolder.class);
      // A new UserSettingsRetainedModule per retained component. Its state follows that
      // component's lifetime, not the singleton's.
      return new ActivityRetainedCImpl(singletonCImpl,
          new com.nortavo.neighborfavor.runner.feature.settings.user.UserSettingsRetainedModule(),
          savedStateHandleHolder);
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
      savedStateHandleHolder = dagger.internal.Preconditions.checkNotNull(holder);
      return this;
    }

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }
  }
}
