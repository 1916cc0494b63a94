/*
 * Hosts one of three child screens (favors list, pause screen or neighborhoods map) in
 * root_fragment_container, picking one for each RunState that RunStateManager emits while the
 * fragment is started. It also adds a settings and inbox menu whose inbox icon tracks the unread
 * count, handles the shift settings dialog callbacks through SettingsView, and shows error dialogs
 * from view model streams. Rx subscriptions and EventBus registration are made in onStart and
 * dropped in onStop, while the menu is tied to the view lifecycle at RESUMED. The host activity
 * must implement RunnerView, or attaching throws.
 */
package com.nortavo.neighborfavor.runner.feature.run

import animation.AnimationListener
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.assignment.AssignedResourceId
import app.chat2.ChatManager
import app.favor.dialogs.VisibilityState
import app.notifications.model.AlertNotification
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.base.FavorApp
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.FavorStageResolver
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.errors.UiException
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.FavorsListFragment
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.neighborhoods.view_models.NeighborhoodsViewModel
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.view_models.MainViewModel
import com.nortavo.neighborfavor.runner.feature.RunnerView
import com.nortavo.neighborfavor.runner.feature.favor.AssignmentFragment
import com.nortavo.neighborfavor.runner.feature.inbox.ui.InboxFragment
import com.nortavo.neighborfavor.runner.feature.pause.PauseFragment
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodViewModel
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodsRootMapFragment
import com.nortavo.neighborfavor.runner.feature.run.runstate.RunState
import com.nortavo.neighborfavor.runner.feature.run.runstate.RunStateManager
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.model.TerminalState
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.NotificationData
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2
import com.nortavo.neighborfavor.runner.mvp.view.SplashScreenActivity
import com.nortavo.neighborfavor.runner.notifications.NotificationType
import com.nortavo.neighborfavor.runner.thirdparty.analytics.NeighborhoodState
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerEventTracker
import com.nortavo.neighborfavor.runner.utils.DarkModeChecker
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.utils.ToastUtils
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable
import com.nortavo.neighborfavor.runner.views.ShiftSettingsBottomSheetDialog
import com.nortavo.neighborfavor.runner.views.SettingsView
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navoptions.NavOptionsPresets
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

@AndroidEntryPoint
class RunFragment : Hilt_RunFragment(R.layout.run_view), SettingsView {

  /**
   * Collects the subscriptions made in onStart; clear() in onStop unsubscribes and removes them
   * but leaves the composite usable, so the next onStart can add new ones.
   */
  private val compositeSubscription = CompositeSubscription()
  @Inject
  lateinit var mainViewModel: MainViewModel
  @Inject
  lateinit var neighborhoodsViewModel: NeighborhoodsViewModel
  /**
   * Activity-scoped, so the same instance is shared with other fragments in this activity, such as
   * the child screens.
   */
  private val neighborhoodViewModel : NeighborhoodViewModel by activityViewModels()
  private val runViewModel : RunViewModel by activityViewModels()
  @Inject
  lateinit var runStateInteractor: RunStateManager
  @Inject
  lateinit var eventBus: EventBus

  @Inject
  lateinit var nightModeUtils: DarkModeChecker

  @Inject
  lateinit var analyticsInteractors: RunnerEventTracker
  @Inject
  lateinit var chatManager: ChatManager
  @Inject
  lateinit var userManager: UserManager2

  /**
   * Assigned in onAttach from the host context; every later call that shows state, loading or tint
   * goes through it.
   */
  private lateinit var fragmentListener: RunnerView
  @Inject
  lateinit var favorStageResolver: FavorStageResolver
  /**
   * Assigned in onCreateMenu; observeLiveData and updateInboxIcon use it, so they run only after
   * the menu exists.
   */
  private lateinit var inboxIcon: MenuItem

  private val screenId = "current_favors"

  /**
   * Passed to clock-in analytics so that event reports the screen id "clock_in" instead of
   * screenId.
   */
  private val clockInTrackable =
      object : Trackable {
        override fun getContext2(): Activity {
          return requireActivity()
        }
        override fun getScreenId2(): String {
          return "clock_in"
        }
      }

  /**
   * Seeds the icon from chatManager.total so it is right before the LiveData emits; existing
   * observers are removed first because onCreateMenu can run again for the same view, which would
   * otherwise stack duplicate observers.
   */
  private fun observeLiveData() {
    updateInboxIcon(chatManager.total)
    neighborhoodViewModel.showInbox.removeObservers(viewLifecycleOwner)
    runViewModel.totalUnreadCountLiveData.removeObservers(viewLifecycleOwner)
    neighborhoodViewModel.showInbox.observe(viewLifecycleOwner) {
      inboxIcon.isVisible = it
    }
    runViewModel.totalUnreadCountLiveData.observe(viewLifecycleOwner) {
      updateInboxIcon(it)
    }
  }

  private fun showShiftSettings() {
    ShiftSettingsBottomSheetDialog(
      accountManager.currentUser?.isAssignDoubles ?: false,
      isNightModeEnabled,
      runViewModel.isPaused,
      runViewModel.isPauseAvailable,
      this,
      requireContext()
    ).show()
  }

  /**
   * Counts 1 to 4 get their own icon, 5 and above share the 5 icon, and 0 or any negative value
   * uses the default. For example, 7 gives the 5 icon and 0 gives the default.
   */
  private fun updateInboxIcon(totalUnreadCount: Int) {
    val iconId = when  {
      totalUnreadCount >= 5 -> {
        R.drawable.ic_inbox_switch_svgomg_5
      }
      totalUnreadCount == 1 -> {
        R.drawable.ic_inbox_switch_svgomg_1
      }
      totalUnreadCount == 2 -> {
        R.drawable.ic_inbox_switch_svgomg_2
      }
      totalUnreadCount == 3 -> {
        R.drawable.ic_inbox_switch_svgomg_3
      }
      totalUnreadCount == 4 -> {
        R.drawable.ic_inbox_switch_svgomg_4
      }
      else ->  {
        R.drawable.ic_inbox_switch_svgomg_default
      }
    }
    inboxIcon.setIcon(iconId)
  }

  private fun updateSettingsIcon(settingsItem: MenuItem?) {
    settingsItem?.setIcon(R.drawable.ic_settings)
  }

  /**
   * HAS_FAVORS shows the list only while neighborhoodsViewModel.isRunning; otherwise it falls
   * through like every state other than SHOW_PAUSED and shows the neighborhoods map.
   */
  private fun applyRunState(runState: RunState) {
    if (runState === RunState.HAS_FAVORS
      && neighborhoodsViewModel.isRunning) {
      showFavorsList()
    } else if (runState === RunState.SHOW_PAUSED) {
      showPause()
    } else {
      showNeighborhoods()
    }
  }

  /**
   * Registered against viewLifecycleOwner at RESUMED, so the items are added only while the view
   * is resumed and removed when it drops below that state or is destroyed.
   */
  private fun setupMenu() {
    val menuHost: MenuHost = requireActivity() as MenuHost
    menuHost.addMenuProvider(object: MenuProvider {
      override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return if (R.id.menu_settings == menuItem.itemId) {
          showShiftSettings()
          true
        } else if (R.id.menu_inbox == menuItem.itemId) {
          navigateToInbox()
          true
        }else  {
          false
        }
      }

      override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.runner_main, menu)
        // Takes the inbox item by position, so it relies on the inbox being the first item in
        // runner_main.
        inboxIcon = menu.getItem(0)
        updateSettingsIcon(menu.findItem(R.id.menu_settings))
        observeLiveData()
      }
    }, viewLifecycleOwner, Lifecycle.State.RESUMED)
  }

  /**
   * True only when the payload has no warning and either has no resource id or its id differs from
   * the assignment now shown. For example, resourceId "A" while AssignmentFragment shows "A" gives
   * false, so no toast appears.
   */
  private fun shouldShowReassignment(payload: AlertNotification): Boolean {
    val favorId = payload.resourceId
    return (null == favorId ||
      !isAssignmentSelected(AssignedResourceId(favorId))
      ) &&
      null == payload.warning
  }

  /**
   * Does nothing when the activity is gone or finishing, or when the current child already has
   * this tag. Repeated emissions of the same RunState therefore leave the existing child in place,
   * and the newly built fragment is discarded.
   */
  private fun replaceChildFragment(
    fragment: Fragment,
    tag: String,
  ) {
    if (activity != null && !requireActivity().isFinishing) {
      val fm = childFragmentManager
      val currentFragment = fm.findFragmentById(R.id.root_fragment_container)
      if (null == currentFragment ||
        tag != currentFragment.tag) {
        fm.beginTransaction()
          .replace(R.id.root_fragment_container, fragment, tag)
          .commit()
      }
    }
  }

  private fun showFavorsList() {
    fragmentListener.setTint(R.color.tab_assigned)
    fragmentListener.setStatusColor(R.color.tab_assigned)

    fragmentListener.refresh()

    // The map is shown only when no InboxFragment is found by tag in the parent fragment manager.
    val isInboxVisible =  parentFragmentManager.findFragmentByTag(InboxFragment::class.java.simpleName) != null

    val fragment = FavorsListFragment.newInstance()
    fragmentListener.setMapVisible(!isInboxVisible)
    replaceChildFragment(fragment, EXTRA_FAVORS_LIST_FRAGMENT_ID)
  }

  private fun navigateToInbox() {
    analyticsInteractors.trackEvent(
      this,
      EVENT_SYSTEM_INBOX_ICON,
      EVENT_INBOX_ELEMENT_INBOX_ICON,
      null
    )
    findNavController().navigate("/inbox", navOptions { NavOptionsPresets.applyDefault(this) })
  }

  private fun showNeighborhoods() {
    val fragment = NeighborhoodsRootMapFragment.newInstance()
    fragmentListener.setMapVisible(false)
    replaceChildFragment(fragment, EXTRA_NEIGHBORHOODS_FRAGMENT_ID)
  }

  private fun showPause() {
    val fragment: Fragment = PauseFragment()
    fragmentListener.setMapVisible(false)
    replaceChildFragment(fragment, EXTRA_PAUSE_FRAGMENT_ID)
  }

  /**
   * Sends nothing when the name or nickname is missing.
   */
  private fun performClockIn(neighborhoodId: String, scheduleState: String) {
    sendAnalyticsEvent { organizationId, organizationName, name, nickName ->
      if (name == null || nickName == null) {
        return@sendAnalyticsEvent
      }
      runnerAnalyticsManager.trackNeighborhoodScheduleChange(
        this.clockInTrackable,
        organizationId!!,
        organizationName!!,
        name,
        nickName,
        neighborhoodId,
        scheduleState
      )
    }
  }

  /**
   * Outside tests, a missing bootstrap logs the problem, relaunches the splash screen and finishes
   * this activity; the call runs from onViewCreated after the menu is set up.
   */
  private fun ensureBootstrapped() {
    if (!FavorApp.isRunningInTest()
        &&
      neighborhoodsViewModel.bootStrapManager.currentBootstrap() == null) {
      LogHelper.logThrowable(
        RunFragment::class.java.simpleName,
        Throwable("Splash checks did not succeed or bootstrap is null")
      )
      SplashScreenActivity.launchFresh(activity)
      requireActivity().finish()
    }
  }

  /**
   * Uses causeDetails when it has text; TextUtils.isEmpty treats null and "" alike, so both fall
   * back to the exception's string resource.
   */
  private fun showUiError(uiException: UiException) {
    var msg = uiException.causeDetails
    if (TextUtils.isEmpty(msg)) {
      msg = getString(uiException.messageResId)
    }
    fragmentListener.showState(TerminalState(R.drawable.ic_cloud_off, msg), AnimationListener())
  }

  /**
   * Finds AssignmentFragment by its simple class name in the activity's fragment manager; false
   * when there is none.
   */
  private fun isAssignmentSelected(favorId: AssignedResourceId): Boolean {
    val fragManager = requireActivity().supportFragmentManager
    val assignmentFragment = fragManager
      .findFragmentByTag(AssignmentFragment::class.java.simpleName) as AssignmentFragment?
    return (null != assignmentFragment
      &&
      favorId == assignmentFragment.getAssignmentInfo())
  }

  /**
   * True only when the stored preference is 2, the value setNightMode writes when enabling;
   * AppCompatDelegate reads 2 as MODE_NIGHT_YES and 1 as MODE_NIGHT_NO.
   */
  private val isNightModeEnabled: Boolean
    get() {
      val value = preferencesManager.nightModePreference
      return null != value
        &&
        null != value.value
        &&
        2 == value.value
    }

  /**
   * nightModeAction is read before the preference is overwritten, so analytics records the
   * previous value, and skips the event when that value is null.
   */
  override fun setNightMode(enabled: Boolean) {
    val nightModePreference = preferencesManager.nightModePreference
    val nightModeAction = nightModePreference.value
    sendAnalyticsEvent { organizationId, organizationName, name, nickName ->
      if (name == null || nickName == null || nightModeAction == null) {
        return@sendAnalyticsEvent
      }
      runnerAnalyticsManager
        .trackNightMode(
          this,
          organizationId,
          organizationName,
          name,
          nickName,
          nightModeAction)
    }
    // Enabled maps to 2 and disabled to 1; the value is stored first, then applied app-wide.
    val value = if (enabled) 2 else 1
    nightModePreference.value = value
    AppCompatDelegate.setDefaultNightMode(value)
  }

  /**
   * Only informs the user: the OK action has an empty handler and no setting is changed here.
   */
  override fun resetSettings() {
    SimpleFavorDialog.Builder(
      requireContext(),
      R.string.reset_shift_settings_title_dialog,
      R.string.reset_shift_settings_subtitle_dialog
    )
      .addAction(
        SimpleFavorDialog.Action(
          getString(R.string.btn_text_ok),
          {
          },
          true
        )
      )
      .setCancelable2(true)
      .build()
      .show()
  }
  override fun setAllowEarlyAssignments(enabled: Boolean) {
    mainViewModel.refreshSettings(enabled)
  }

  /**
   * Ends the run session, then tracks an on-demand clock-in; the string template turns a null
   * selected neighborhood into "null".
   */
  override fun showSettings() {
    neighborhoodViewModel.endRunSession()
    performClockIn("${neighborhoodViewModel.selectedNeighborhoodUpdates.value}", NeighborhoodState.OnDemandClockIn.value)
  }

  override fun dismissSettings() {
    // The error text is chosen while favors are held; any other state gets the normal dialog text.
    val dialogSubtitle = if(runStateInteractor.currentState == RunState.HAS_FAVORS) R.string.dismiss_shift_title_error else R.string.dismiss_shift_title_dialog
    SimpleFavorDialog.Builder(
      requireContext(),
      R.string.dismiss_alert_subtitle_dialog,
      dialogSubtitle
    )
      .setIconResId(R.drawable.ic_alert_icon_rounded_warning_filled)
      .addAction(
        SimpleFavorDialog.Action(
          getString(R.string.btn_text_ok),
          {
          },
          true
        )
      )
      .setCancelable2(true)
      .build()
      .show()
  }

  /**
   * A host that is not a RunnerView is logged and the cast failure rethrown, so the fragment
   * cannot attach without it.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    try {
      fragmentListener = context as RunnerView
    } catch (e: ClassCastException) {
      LogHelper.logException(e, "$context must implement RunFragmentListener")
      throw ClassCastException("$context must implement RunFragmentListener")
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val liveData = neighborhoodViewModel.pauseLiveData
    // Observed with the fragment's own lifecycle rather than the view's; any non-error state sets
    // loading, true only for LoadingState.
    liveData.observe(this) {
      if (it is LoadState.ErrorState) {
        val errorState = it
        showUiError(errorState.error as UiException)
      } else {
        fragmentListener.setLoading(it is LoadState.LoadingState)
      }
    }
  }

  /**
   * The injected view models are disposed here, after the last onStop.
   */
  override fun onDestroy() {
    mainViewModel.dispose()
    neighborhoodsViewModel.dispose()
    super.onDestroy()
  }

  override fun onDestroyView() {
    // Clears loading so the host does not keep a spinner once this view is gone.
    fragmentListener.setLoading(false)
    super.onDestroyView()
  }

  /**
   * Received on the main thread only while registered, between onStart and onStop.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onPushNotificationEvent(event: NotificationData) {


    // Events without a payload are ignored.
    var notificationListener = event.payload
    if(notificationListener==null)
      return

    when (notificationListener.type) {

      NotificationType.NOTIFICATION_TYPE_FAVOR_REASSIGNED,
      NotificationType.NOTIFICATION_TYPE_FAVOR_CANCELLED -> {

        LogHelper.log(
          RunFragment::class.java.simpleName,
          "Calling performRefreshFavorsCommand: onPushNotificationEvent"
        )
        // Favors are refreshed for every reassigned or cancelled notification, whether or not the
        // toast is shown.
        neighborhoodsViewModel.refreshFavors(true)
        if (shouldShowReassignment(notificationListener)) {
          ToastUtils.makeNotificationToast(
            requireContext(),
            notificationListener.type,
            event.notificationBody,
            true
          )
            .show()
        }
      }
      else -> {

      }
    }


  }

  override fun onStart() {
    super.onStart()
    // The model is marked active and the bus registered before the streams start; onStop undoes
    // these in reverse order.
    mainViewModel.setActive(true)
    eventBus.register(this)
    compositeSubscription.addAll(
      neighborhoodsViewModel.clockOutFailures
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Subscriber<UiException>() {
          // Errors on this stream are ignored, which ends the subscription until the next onStart.
          override fun onError(throwable: Throwable) {}
          override fun onNext(throwable: UiException) {
            // Falls back to a fixed string when the failure has no cause details.
            val errorMsg =
              if (null == throwable.causeDetails) getString(R.string.toast_pay_error_test) else throwable.causeDetails
            SimpleFavorDialog.Builder(
              requireActivity(),
              R.string.title_terrible,
              R.string.alert_unknown_api_error,
              errorMsg
            )
              .addAction(
                SimpleFavorDialog.Action(
                  getString(R.string.dialog_button_close),
                  {
                  },
                  true
                )
              )
              .setCancelable2(true)
              .build()
              .show()
          }

          override fun onCompleted() {}
        }),

      runStateInteractor.observeState()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Subscriber<RunState>() {
          override fun onError(throwable: Throwable) {
            throwable.printStackTrace()
          }

          override fun onNext(runState: RunState) {
            applyRunState(runState)
          }

          override fun onCompleted() {}
        }))
  }

  override fun onStop() {
    super.onStop()
    LogHelper.log("RUN_STATE", "run fragment stopped, clearing subscription.")
    compositeSubscription.clear()
    eventBus.unregister(this)
    mainViewModel.setActive(false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Clearing FLAG_SECURE lets this window's content be captured in screenshots and shown in
    // recents.
    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    setupMenu()
    ensureBootstrapped()
    // consume() yields the error once and null afterwards, so a re-observed event does not show
    // the dialog again.
    neighborhoodViewModel.runSessionErrorLiveData.observe(viewLifecycleOwner) {
      it.consume()?.let {
        val errorMsg =
          if (null == it.message)
            getString(R.string.toast_pay_error_test)
          else
            it.message
        SimpleFavorDialog.Builder(
          requireActivity(),
          R.string.title_terrible,
          R.string.alert_unknown_api_error,
          errorMsg
        )
          .addAction(
            SimpleFavorDialog.Action(
              getString(R.string.dialog_button_close) ,
              {
              },
              true
            )
          )
          .setCancelable2(true)
          .build()
          .show()
      }
    }

  }

  /**
   * The tags let replaceChildFragment tell which child is showing; the event names are passed to
   * inbox tracking.
   */
  companion object {
    private const val EXTRA_NEIGHBORHOODS_FRAGMENT_ID = "NeighborhoodsFragment"
    private const val EXTRA_FAVORS_LIST_FRAGMENT_ID = "FavorsListFragment"
    private const val EXTRA_PAUSE_FRAGMENT_ID = "PAUSE_FRAGMENT"

    private const val EVENT_INBOX_ELEMENT_INBOX_ICON = "inbox_icon"
    private const val EVENT_SYSTEM_INBOX_ICON = "inbox_icon__press"
  }
  override fun getScreenId(): String {
    return screenId
  }
  /**
   * The dialog is dismissed before the pause starts or ends.
   */
  override fun setPauseAssignments(paused: Boolean, dialog: Dialog?) {
    dialog?.dismiss()
    if (paused) {
      neighborhoodViewModel.startPause()
    } else {
      neighborhoodViewModel.endPause()
    }
  }

  /**
   * Forwards VisibilityState events from the bus to the host's loading indicator.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun showLoading(visibilityState: VisibilityState) {
    fragmentListener.setLoading(visibilityState.show)
  }

}
