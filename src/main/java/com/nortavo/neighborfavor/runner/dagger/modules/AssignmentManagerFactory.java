/*
 * Builds the AssignmentView for the dependency graph by pulling ten dependencies from their
 * providers and passing them to AppModule.provideAssignmentManager. The instance method get()
 * resolves the dependencies, and the static provide() makes the module call and applies Dagger's
 * non-null check. Because provide() is static, code that already holds resolved values can call it
 * without going through the providers.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import com.nortavo.neighborfavor.runner.base.FavorApp;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentDetailsRouter;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentTimeCalculator;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentTitleResolver;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentUpdateRouter;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentView;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentRouter;
import com.nortavo.neighborfavor.runner.model.manager.WarningManager;
import com.nortavo.neighborfavor.runner.notifications.analytics.NotificationChannelManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerEventTracker;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.flow.AppScope;

public final class AssignmentManagerFactory implements Factory<AssignmentView> {
  /**
   * Module whose provideAssignmentManager does the actual construction; this factory only gathers
   * its arguments.
   */
  private AppModule module;

  /**
   * Supplies the FavorApp passed as the first, context argument.
   */
  private Provider<FavorApp> contextProvider;

  private Provider<AssignmentUpdateRouter> ackAssignmentReceivedUseCaseProvider;

  private Provider<AssignmentDetailsRouter> ackAssignmentDisplayedUseCaseProvider;

  private Provider<AssignmentRouter> declineAssignmentUseCaseProvider;

  private Provider<NotificationChannelManager> favorNotificationManagerProvider;

  private Provider<WarningManager> notificationWarningsManagerProvider;

  private Provider<RunnerEventTracker> analyticsInteractorsProvider;

  private Provider<AssignmentTimeCalculator> assignmentTimeUtilsProvider;

  private Provider<AppScope> appScopeProvider;

  private Provider<AssignmentTitleResolver> getImplicitDeclineNotificationMessageProvider;

  /**
   * Passes every argument through unchanged, in the module method's parameter order.
   * checkNotNullFromProvides throws a NullPointerException when provideAssignmentManager returns
   * null, so callers never receive a null AssignmentView.
   */
  public static AssignmentView provide(AppModule module, FavorApp context,
      AssignmentUpdateRouter ackAssignmentReceivedUseCase,
      AssignmentDetailsRouter ackAssignmentDisplayedUseCase,
      AssignmentRouter declineAssignmentUseCase,
      NotificationChannelManager favorNotificationManager,
      WarningManager notificationWarningsManager,
      RunnerEventTracker analyticsInteractors, AssignmentTimeCalculator assignmentTimeUtils,
      AppScope appScope, AssignmentTitleResolver getImplicitDeclineNotificationMessage) {
    return Preconditions.checkNotNullFromProvides(module.provideAssignmentManager(context, ackAssignmentReceivedUseCase, ackAssignmentDisplayedUseCase, declineAssignmentUseCase, favorNotificationManager, notificationWarningsManager, analyticsInteractors, assignmentTimeUtils, appScope, getImplicitDeclineNotificationMessage));
  }

  @Override
  public AssignmentView get() {
    // Each call asks every provider again and caches nothing here. Whether the dependencies, and
    // so the AssignmentView, are shared or new on each call depends on how those providers are
    // scoped.
    return provide(module, contextProvider.get(), ackAssignmentReceivedUseCaseProvider.get(), ackAssignmentDisplayedUseCaseProvider.get(), declineAssignmentUseCaseProvider.get(), favorNotificationManagerProvider.get(), notificationWarningsManagerProvider.get(), analyticsInteractorsProvider.get(), assignmentTimeUtilsProvider.get(), appScopeProvider.get(), getImplicitDeclineNotificationMessageProvider.get());
  }
}
