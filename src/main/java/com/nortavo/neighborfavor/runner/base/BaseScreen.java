/*
 * Abstract class with an empty body that gathers the activity-level injector interfaces,
 * SplashScreenCallback, and Hilt's ActivityComponent with its view-model factory and
 * activity-creator entry points into a single type. It also carries
 * FragmentComponentManager.FragmentComponentBuilderEntryPoint, the Hilt entry point through which
 * fragment components are built. That entry point ties this activity-level type to fragment-level
 * types such as BaseFeatureFragment, which implements FragmentComponent. It extends only Object.
 */
package com.nortavo.neighborfavor.runner.base;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import com.nortavo.neighborfavor.runner.chat.ChatChannelActivityInjector;
import com.nortavo.neighborfavor.runner.chat.ChatPushEntryActivityInjector;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.LoginActivityInjector;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.VerifyNumberInjector;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroActivityMembersInjector;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.FavorNotesActivityInjector;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.receipt.LegacyReceiptActivityInjector;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.LaunchActivityInjector;
import com.nortavo.neighborfavor.runner.feature.NavigationActivityInjector;
import com.nortavo.neighborfavor.runner.feature.cancel.CancelFavorActivityInjector;
import com.nortavo.neighborfavor.runner.feature.cancel.CancelFavorReasonActivityInjector;
import com.nortavo.neighborfavor.runner.feature.customCamera.CameraActivityInjector;
import com.nortavo.neighborfavor.runner.feature.help.HelpWebActivityInjector;
import com.nortavo.neighborfavor.runner.feature.locationwarning.TellUsIssueActivityInjector;
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptFTUEActivityInjector;
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.VerifyOrderDetailsActivityInjector;
import com.nortavo.neighborfavor.runner.feature.shopping.ShoppingActivityInjector;
import com.nortavo.neighborfavor.runner.mvp.view.AddonActivityInjector;
import com.nortavo.neighborfavor.runner.mvp.view.ApplicantActivityMembers;
import com.nortavo.neighborfavor.runner.mvp.view.CheckoutFlowInjector;
import com.nortavo.neighborfavor.runner.mvp.view.IdVerifyActivityInjector;
import com.nortavo.neighborfavor.runner.mvp.view.OnboardingWizardActivityMembers;
import com.nortavo.neighborfavor.runner.mvp.view.ReceiptDetailsInjector;
import com.nortavo.neighborfavor.runner.mvp.view.ReturnFavorActivityInjector;
import com.nortavo.neighborfavor.runner.mvp.view.SplashScreenCallback;
import com.nortavo.neighborfavor.runner.mvp.view.web.DocSignWebviewActivityInjector;

/**
 * All listed types are interfaces. Being abstract, the class leaves their abstract methods to a
 * concrete subclass, which must implement every one of them; a signature shared by several
 * interfaces needs only one implementation. Taking an interface out of the list breaks code that
 * treats an instance as that type, and adding one adds methods the subclass must supply. Hilt's
 * EntryPoints lookup works by casting a component to the entry-point interface, so dropping one of
 * the entry points at the end makes that lookup fail.
 */
public abstract class BaseScreen implements
    ChatChannelActivityInjector,
    ChatPushEntryActivityInjector,
    LoginActivityInjector,
    VerifyNumberInjector,
    DranoTroActivityMembersInjector,
    FavorNotesActivityInjector,
    LegacyReceiptActivityInjector,
    LaunchActivityInjector,
    NavigationActivityInjector,
    CancelFavorActivityInjector,
    CancelFavorReasonActivityInjector,
    CameraActivityInjector,
    HelpWebActivityInjector,
    TellUsIssueActivityInjector,
    ReceiptFTUEActivityInjector,
    VerifyOrderDetailsActivityInjector,
    ShoppingActivityInjector,
    AddonActivityInjector,
    ApplicantActivityMembers,
    CheckoutFlowInjector,
    IdVerifyActivityInjector,
    OnboardingWizardActivityMembers,
    ReceiptDetailsInjector,
    ReturnFavorActivityInjector,
    SplashScreenCallback,
    DocSignWebviewActivityInjector,
    ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    GeneratedComponent {
}
