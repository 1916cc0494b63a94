/*
 * Puts an SDK core singleton behind a small lifecycle state machine. initialize checks its
 * arguments at once, then on the manager's executor loads the configuration, either remotely or
 * from RootDetection. It pushes that configuration into SdkCore, builds the core's helpers and
 * records success or failure in the shared, lock-guarded state field. Logging, event tracking and
 * result notification return early once the state is a failure state, and their queued tasks touch
 * SdkCore only when the state is STATE_INIT_SUCCEEDED. Activity resume and pause events toggle
 * SdkState whatever the state.
 */
package app.events;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.security.RootDetection;

import com.forter.mobile.fortersdk.b_2;
import com.forter.mobile.fortersdk.e_2;
import com.forter.mobile.fortersdk.j_2;
import com.forter.mobile.fortersdk.SdkResponse;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.ReentrantLock;

public class ForterManager implements ResultCallback {

    /**
     * States 3, 4 and 5 count as stopped in isStopped. State 1 is neither stopped nor ready, so
     * calls made while initialization is pending are queued, but they act only if init has
     * succeeded by the time their task runs.
     */
    private static final int STATE_NEVER_INIT = 1;
    private static final int STATE_INIT_SUCCEEDED = 2;
    private static final int STATE_INIT_FAILED_BAD_PARAMETERS = 3;
    private static final int STATE_INIT_FAILED = 4;
    private static final int STATE_INIT_PERMANENTLY_FAILURE = 5;

    /**
     * Event codes compared against onActivityEvent's event argument: resume enables SdkState and
     * pause disables it.
     */
    private static final int ON_RESUMED = 2;
    private static final int ON_PAUSED = 4;

    public static final ForterManager INSTANCE = new ForterManager();

    public static ForterManager getInstance() {
        return INSTANCE;
    }

    public final ExecutorService executor;

    /**
     * Although volatile, it is read and written under stateLock through getState and setState,
     * from both caller threads and executor tasks.
     */
    public volatile int state;
    public final ReentrantLock stateLock;

    public ForterManager() {
        this.executor = CommonUtils.newExecutor();
        this.state = STATE_NEVER_INIT;
        this.stateLock = new ReentrantLock();
    }

    /**
     * Every state change in this class goes through here, including those made from the executor
     * tasks in initialize.
     */
    public static void setState(final ForterManager manager, final int state) {
        manager.stateLock.lock();
        manager.state = state;
        manager.stateLock.unlock();
    }

    public int getState() {
        this.stateLock.lock();
        final int retState = this.state;
        this.stateLock.unlock();
        return retState;
    }

    public static boolean isReady(final ForterManager manager) {
        return manager.getState() == STATE_INIT_SUCCEEDED;
    }

    /**
     * Any failure state (bad parameters, a failed configuration update or a failed config load)
     * makes each public entry point a no-op until initialize resets the state; the SdkState toggle
     * in onActivityEvent is the exception.
     */
    public final boolean isStopped() {
        final int state = this.getState();

        return (state == STATE_INIT_PERMANENTLY_FAILURE)
                || (state == STATE_INIT_FAILED)
                || (state == STATE_INIT_FAILED_BAD_PARAMETERS);
    }

    /**
     * The SdkState toggle runs before the stopped check, so the enabled flag stays current even
     * after a failure. Forwarding to SdkCore happens only when ready and when an activity is
     * given.
     */
    public void onActivityEvent(final int event, final Activity activity, final Bundle savedInstanceState) {

        // update activity state
        if (event == ON_RESUMED) {
            SdkState sdkState;
            synchronized (SdkState.class) {
                sdkState = SdkState.instance;
            }
            sdkState.setEnabled(true);
        } else if (event == ON_PAUSED) {
            SdkState sdkState;
            synchronized (SdkState.class) {
                sdkState = SdkState.instance;
            }
            sdkState.setEnabled(false);
        }

        if (this.isStopped()) {
            return;
        }

        if (isReady(this)) {
            final SdkCore core = SdkCore.instance;
            if (activity != null) {
                final Intent intent;
                try {
                    core.onActivityEvent(event, activity.getApplicationContext());
                    // For any event other than 3, the work ends after forwarding to core. For
                    // event 3, the activity's intent is read and handed to ReferralIntentTask on
                    // the shared background executor.
                    if (!EnumUtil.isSame(event, 3)) {
                        return;
                    }
                    intent = activity.getIntent();
                } catch (Throwable e) {
                    core.logError(String.format("ForterClient::activityEvent(withActivity) -> got exception: %s", e.getMessage()),
                            null);
                    return;
                }
                try {
                    SharedExecutors.background.execute(new ReferralIntentTask(intent));
                } catch (Throwable ignore) {
                }
            }
        }

    }

    public void logMessage(final String message) {
        if (this.isStopped()) {
            return;
        }

        // The ready check is repeated inside the task because the state can change between queuing
        // and running. A message queued while initialization is still pending is dropped, not
        // delayed.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (isReady(ForterManager.this)) {
                    SdkCore.instance.logError(message, null);
                }
            }
        });
    }

    public void logMessageWithData(final String message, final String data) {
        if (this.isStopped()) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (isReady(ForterManager.this)) {
                    SdkCore.instance.logError(message, data);
                }
            }
        });
    }

    /**
     * Returns false only when stopped. True means the event was queued, not delivered; it is
     * dropped if core is not ready when the task runs.
     */
    public boolean trackEvent(final TrackedEvent event) {
        boolean success = false;
        if (this.isStopped()) {
            return success;
        }

            executor.execute(new Runnable() {
            @Override
            public void run() {
                if (isReady(ForterManager.this)) {
                SdkCore.instance.enqueue(event, true);
                }
            }
        });

        return true;
    }

    public boolean initialize(final Context context, final RootDetection rootDetection) {

        // Resetting to STATE_NEVER_INIT first clears any earlier failure, so calling initialize
        // again retries after a stopped state.
        setState(this, STATE_NEVER_INIT);

        if ((context == null) || (context.getApplicationContext() == null)) {
            // onResult is called while the state is still not a failure state, because once a
            // failure state is set onResult returns without notifying.
            this.onResult(SdkResponse.INIT_FAILURE, null);
            setState(this, STATE_INIT_FAILED_BAD_PARAMETERS);
            return false;
        }

        if (rootDetection == null) {
            this.onResult(SdkResponse.INIT_FAILURE, null);
            setState(this, STATE_INIT_FAILED_BAD_PARAMETERS);
            return false;
        }

        // The method returns true as soon as this task is queued; the real outcome shows up later
        // in the state and through notifyResult.
        executor.execute(new Runnable() {

            @Override
            public void run() {

                final InitResult ret;
                // When remote config is enabled, the credentials from rootDetection go to the
                // configuration loader, with fixed fallbacks if the key or secret is empty.
                // Otherwise a status-1 InitResult marked fromCache is built around rootDetection
                // itself.
                if (rootDetection.isRemoteConfigEnabled()) {
                    final RootDetection rootDetection2 = rootDetection;
                    final e_2 configLoader = new e_2();
                    final String apikKey = rootDetection2.getApiKey();
                    final String apiSecret = rootDetection2.getApiSecret();
                    final int appId = 3;
                    ret = configLoader.a(
                            CommonUtils.isEmpty(apikKey) ? "deadbeefcafe" : apikKey,
                            CommonUtils.isEmpty(apiSecret) ? "null" : apiSecret,
                            new j_2(new NoOpConfigListener()),
                            appId
                    );
                } else {
                    final RootDetection rootDetection2 = rootDetection;
                    ret = new InitResult();
                    ret.status = 1;
                    ret.rootDetection = rootDetection2;
                    ret.fromCache = true;
                }

                // Status 1 is the only accepted outcome; any other status goes to the
                // permanent-failure branch below.
                if (ret.status == 1) {
                    // Under the result's lock, its error is cleared and its rootDetection is
                    // replaced by a new RootDetection built from the caller's instance, before
                    // SdkCore reads the result.
                    final RootDetection rootDetectionCopy = new RootDetection(rootDetection);
                    InitResult initResult = ret;
                    synchronized (initResult) {
                        initResult.error = null;
                        initResult.rootDetection = rootDetectionCopy;
                    }

                    final SdkCore core = SdkCore.instance;
                    final int newState;
                    // Both failures here notify through core directly instead of onResult and end
                    // in STATE_INIT_FAILED.
                    if (context != null && context.getApplicationContext() != null) {
                        if (core.updateConfiguration(initResult)) {
                            final Context applicationContext = context.getApplicationContext();
                            synchronized (core) {
                                core.contextRef = new WeakReference<>(applicationContext);
                                core.eventSender = new EventSender(new b_2());
                            }
                            // If core already reports itself initialized, only its events buffer
                            // is reloaded. Otherwise it gets a new buffer, handler thread and
                            // handler, records its start time and is started.
                            if (core.isInitialized(true, false)) {
                                core.eventsBuffer.reload();
                            } else {
                                core.contextRef = new WeakReference<>(context.getApplicationContext());
                                core.eventSender = new EventSender(new b_2());
                                try {
                                    core.eventsBuffer = new EventsBuffer();
                                } catch (Throwable e) {
                                    String.format("ForterClient::initHelpers() -> got exception while creating new events_buffer!! : %s",
                                            e.getMessage());
                                }
                                // If the handler thread fails to start, the error is logged and
                                // initialization still goes on to core.start and
                                // STATE_INIT_SUCCEEDED.
                                try {
                                    (core.handlerThread = new HandlerThread("ForterClient")).start();
                                    final Looper looper = core.handlerThread.getLooper();
                                    core.handler = new Handler(looper);
                                } catch (Throwable e) {
                                    core.logError(String.format("ForterClient::initHelpers() -> got exception while creating new handlerThread!! : %s",
                                            e.getMessage()), null);
                                }
                                core.startTime = System.currentTimeMillis();
                                core.start();
                            }
                            newState = STATE_INIT_SUCCEEDED;
                        } else {
                            LogUtil.log("ForterClient", "Failed to initiate SDK -> failed updating conf internally");
                            core.notifyResult(SdkResponse.INIT_FAILURE, null);
                            newState = STATE_INIT_FAILED;
                        }
                    } else {
                        LogUtil.log("ForterClient", "Failed to initiate SDK -> context was null");
                        core.notifyResult(SdkResponse.INIT_FAILURE, null);
                        newState = STATE_INIT_FAILED;
                    }
                    // State is set only after all core setup, so tasks that pass isReady run
                    // against a core that has finished setup.
                    setState(ForterManager.this, newState);
                } else {
                    // As in the argument checks, the failure is reported before the state changes,
                    // because onResult does nothing once stopped.
                    onResult(SdkResponse.INIT_FAILURE, null);
                    setState(ForterManager.this, STATE_INIT_PERMANENTLY_FAILURE);
                }

            }
        });

        return true;

    }

    @Override
    public void onResult(final SdkResponse response, final Object verdict) {

        // Nothing is sent once stopped or while SdkCore.instance is null. Otherwise the
        // notification runs on the executor, and any exception it throws is swallowed.
        if (this.isStopped() || SdkCore.instance == null) {
            return;
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    SdkCore.instance.notifyResult(response, verdict);
                } catch (Throwable ignore) {
                }
            }
        });

    }

}
