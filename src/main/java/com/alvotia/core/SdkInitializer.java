package com.alvotia.core;

import android.content.Context;
import android.os.SystemClock;

import com.alvotia.AlvotiaOptions;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Initializes the SDK modules registered in the SDK registry.
 */
public class SdkInitializer {
    private static final String TAG = ClassTags.tagFor(SdkInitializer.class);

    private static boolean initialized = false;

    public static boolean isInitialized() {
        return initialized;
    }

    // Set once the duration of the first initialization call has been recorded.
    private static final AtomicBoolean initializing = new AtomicBoolean(false);

    /**
     * Initializes the SDK with only the context.
     *
     * @param context The context provided by the SDK.
     */
    public static void initWithContext(Context context) {
        initCore(context, null, null);
    }

    /**
     * Initializes the SDK with context and options.
     *
     * @param context The context provided by the SDK.
     * @param options The options used to initialize the SDK.
     */
    public static void initWithOptions(Context context, AlvotiaOptions options) {
        initCore(context, options, null);
    }

    /**
     * Starts every registered module with the application context.
     * @param context The context provided by the SDK.
     */
    public static void autoInit(Context context) {
        startModules(context);
    }

    public static boolean isEnabled() {
        return SdkInfo2.isEnabled();
    }

    private static void startModules(Context context) {
        try {
            for (SdkRegistry.SdkType t : SdkRegistry.getInstance().getTypes()) {
                startModule(context.getApplicationContext(), t);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Disables the SDK and starts the registered modules in a dispatched task.
     *
     * @param context The context provided by the SDK.
     */
    public static void initInBackground(Context context) {
        SdkInfo2.setEnabled(false);

        final Context appContext = context.getApplicationContext();
        TaskDispatcher.getInstance()
                .withClock(ClockSource.getInstance())
                .withTask(new BaseTask() {
                    @Override public void run() {
                        autoInit(appContext);
                    }
                })
                .execute();
    }

    /**
     * Notifies the given callback whether the SDK is initialized.
     *
     * @param callback completion callback, or null
     */
    public static void initWithCallback(final StatusListener callback) {
        notifyCallback(callback);
    }

    /**
     * Initializes the SDK synchronously with the given context and options.
     *
     * @param context Application context
     * @param options Alvotia options to configure the SDK
     */
    public static void initSync(Context context, AlvotiaOptions options) {
        initModulesWithOptions(context, options);
    }

    /**
     * Initializes the SDK, using the given callback also as indicator of completeness.
     *
     * @param context Application context
     * @param callback completion callback, or null
     */
    public static void initWithCallbackAndContext(final Context context,
                                                  final StatusListener callback) {
        initCore(context, null, callback);
    }

    private static void initCore(Context context,
                                 AlvotiaOptions options,
                                 final StatusListener callback) {
        try {
            final long mainThreadStartTimestamp = System.currentTimeMillis();
            final long startRealTime = android.os.SystemClock.elapsedRealtime();
            final Context appContext = context.getApplicationContext();
            AppContext.attach(context);
            TaskDispatcher.getInstance()
                    .withClock(ClockSource.getInstance())
                    .withTask(new BaseTask() {
                        @Override public void run() {
                            if (!SdkInfo2.isEnabled()) {
                                Logger2.warn("Alvotia SDK is disabled and won't auto " +
                                        "initialize from any method call " +
                                        "except Alvotia.init(). " +
                                        "Please explicitly call InLoco.init() " +
                                        "to re-enable the SDK");

                                if (callback != null) {
                                    callback.onFinish();
                                }
                                return;
                            }

                            if (initialized) {
                                if (callback != null) {
                                    callback.onError(
                                            InstallationId.getInstance().get());
                                }
                                initWithCallback(callback);
                                return;
                            }

                            TimingState.getInstance()
                                    .setSecond(mainThreadStartTimestamp);

                            RegionConfigStore.getInstance()
                                    .loadConfig(context);

                            ComponentLoader.forContext(context).load();

                            AlvotiaOptions newSdkOptions =
                                    OptionsManager.getInstance(appContext)
                                            .initOptions(options);

                            String clientId = newSdkOptions != null ?
                                    newSdkOptions.getAppId() : null;

                            InstallationId.getInstance()
                                    .initialize(clientId);

                            if (callback != null) {
                                callback.onError(
                                        InstallationId.getInstance().get());
                            }

                            if (newSdkOptions != null && newSdkOptions.getAppId() != null) {
                                Policy.getInstance().setInstalledAppsCollectionEnabled(
                                        newSdkOptions.isInstalledAppsCollectionEnabled()
                                );

                                initSync(appContext, newSdkOptions);
                            } else {
                                Logger2.log("App ID not found. Please check if it" +
                                        " is present in the alvotia.xml file");
                            }

                            initWithCallback(callback);
                        }
                    })
                    .withHandler(ExecutorProvider.exceptionHandler)
                    .execute();

            if (initializing.compareAndSet(false, true)) {
                final long duration = android.os.SystemClock.elapsedRealtime() - startRealTime;

                TimingState.getInstance().setFirst(duration);
            }
        } catch (Throwable throwable) {
            Logger2.error("Failed to initialize Alvotia SDK", throwable);
            if (callback != null) {
                TaskDispatcher.getInstance()
                        .withClock(ClockSource.getInstance())
                        .withTask(new BaseTask() {
                            @Override public void run() {
                                callback.onFinish();
                            }
                        })
                        .execute();
            }
        }
    }

    private static void initModulesWithOptions(Context context, AlvotiaOptions options) {
        try {
            for (SdkRegistry.SdkType t : SdkRegistry.getInstance().getTypes()) {
                initModule(t, context.getApplicationContext(), options);
            }
            initialized = true;
        } catch (Throwable throwable) {
            Logger2.log("Alvotia SDK Initialization error: " + throwable.getMessage());
            ExecutorProvider.exceptionHandler.uncaughtException(Thread.currentThread(), throwable);
        }
    }

    private static void notifyCallback(final StatusListener callback) {
        if (callback == null) {
            return;
        }
        try {
            if (initialized) {
                callback.onStart();
            } else {
                callback.onFinish();
            }
        } catch (Throwable t) {
            Logger2.log("Could not complete operation", t);
        }
    }

    private static void initModule(SdkRegistry.SdkType sdkType,
                                   Context appContext,
                                   AlvotiaOptions options) {
        final SdkDescriptor descriptor = SdkRegistry.getInstance().getDescriptor(sdkType);
        if (descriptor != null) {
            final ManifestChecker checker = ManifestChecker.forContext(appContext);
            if (!checker.hasComponents(descriptor.getRequiredComponents())) {
                Logger2.warn("Missing required manifest components" +
                        " for " + descriptor.getDescription() + ".");
            }
            final ModuleInitializer initializer = descriptor.getInitializer();
            if (initializer != null) {
                initializer.initialize(appContext, options);
            }
        }
    }

    private static void startModule(Context appContext, SdkRegistry.SdkType sdkType) {
        final SdkDescriptor descriptor = SdkRegistry.getInstance().getDescriptor(sdkType);
        if (descriptor != null) {
            final ModuleInitializer initializer = descriptor.getInitializer();
            if (initializer != null) {
                initializer.initialize(appContext);
            }
        }
    }
}
