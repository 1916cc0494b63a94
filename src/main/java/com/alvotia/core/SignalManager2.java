package com.alvotia.core;

import android.Manifest;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SignalManager2 implements SdkComponent
{
    private final EventBus eventBus;
    private final IdentifierProvider dataProvider;
    private final LocationServicesState locationSource;
    private final WifiScanner wifiScanner;
    private final SdkInfo sdkInfo;
    private final ProcessStateSource stateSource;
    private final SimInfoSource eventSource;
    private final ScreenInfoSource telemetrySource;
    private final SensorConfigProvider providerSource;
    private final PermissionState locationGate;
    private final CounterStore counterStore;
    private final ConfigStore permissionChecker;
    private final AppStateProvider appState;
    private final ComponentState eventSink2;
    private final SessionController controller;
    private final TelemetrySource visitSource;
    private final VisitRepository visitRepository;
    private final BatteryStatusSource batteryStatusSource;
    private final DisplayInfoSource displayInfoSource;
    private final TimingState timingState;
    private final NetworkQueryService networkQueryService;
    private final ProbeSource probeSource;
    private final CarrierSource carrierSource;

    public static final long SESSION_MAX_AGE_MILLIS = TimeUnit.HOURS.toMillis(8L);
    public static final long LONG_TERM_EXPIRY_MILLIS = TimeUnit.DAYS.toMillis(7L);
    public static final long SYNC_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10L);

    /**
     * Full permission list used by filterGrantedPermissions. Entries not reported as granted end
     * up in requiredPerms.
     */
    public static final String[] ALL_PERMISSIONS =
            {
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.CHANGE_WIFI_STATE,
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_ADMIN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.RECEIVE_BOOT_COMPLETED,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                    Manifest.permission.ACTIVITY_RECOGNITION,
                    "com.google.android.gms.permission.ACTIVITY_RECOGNITION",
                    Manifest.permission.QUERY_ALL_PACKAGES
            };

    private static final String LOG_TAG = ClassTags.tagFor(SignalManager2.class);
    /**
     * Fallback values passed to permissionChecker.getBoolean for each config key.
     */
    private static final boolean DEFAULT_VISITS_ENABLED = false;
    private static final boolean DEFAULT_FOREGROUND_REPORT_ENABLED = true;
    private static final boolean DEFAULT_CARRIER_ENTRIES_ENABLED = true;
    private static final boolean DEFAULT_NETWORK_OPERATOR_ENABLED = false;
    private static final boolean DEFAULT_NETWORK_COUNTRY_ENABLED = false;
    private static final boolean DEFAULT_WIFI_CHANGE_REPORT_ENABLED = true;
    private static final boolean DEFAULT_BLUETOOTH_CHANGE_REPORT_ENABLED = true;
    private static final boolean DEFAULT_STATE_CHANGE_REPORT_ENABLED = true;
    private static final boolean DEFAULT_SIM_NETWORK_ENABLED = false;
    private static final boolean DEFAULT_SESSION_CHANGE_REPORT_ENABLED = true;
    private static final boolean DEFAULT_SDK_INFO_CHANGE_REPORT_ENABLED = true;
    public static final String SIMPLE_NAME = SignalManager2.class.getSimpleName();

    /**
     * Becomes true after the first report is rotated out, which stops later reloads of the session
     * count.
     */
    public boolean sessionStarted;
    public long sessionNumber;
    public SignalStateStore stateStore;
    /**
     * True until the first collection has completed. It is restored from the saved state, and
     * while true it adds code 2.
     */
    public boolean isDirty;
    /**
     * Becomes true after the first report is rotated out, which stops later reloads of the boot
     * time.
     */
    public boolean skipPersist;
    public EventHandler<SessionInfoChangedEvent> onSignalsChanged;
    public EventHandler<AppStateEvent> onSessionChanged;
    public EventHandler<DetectionUpdatedEvent> onLocationChanged;
    public EventHandler<WifiChangedEvent> onWifiChanged;
    public EventHandler<BluetoothChangedEvent> onBluetoothChanged;
    public EventHandler<RefreshRequestedEvent> onRefreshRequested;
    public String primaryId;
    public String secondaryId;
    public String sessionId;
    public String processState;
    public String lastKey;
    public String detectionLabel;
    public Long lastPacketTime;
    public Double latitudeValue;
    public Double longitudeValue;
    public Float accuracyValue;
    public Long lastEventTime;
    public String providerName;
    public Boolean locationUpdated;
    public Boolean locationValid;
    public String wifiBssid;
    public String wifiSsid;
    public Integer wifiLevel;
    public Long wifiScanTime;
    public Integer cellId;
    public Integer cellMcc;
    public Integer cellMnc;
    public Integer screenWidth;
    public Double screenDensity;
    public Integer screenHeight;
    public Boolean screenOn;
    public Integer priority;
    public String simOperator;
    public Boolean simActive;
    public String simCountry;
    public Long simTimestamp;
    public Long lastKnownId;
    public Boolean locationServicesEnabled;
    public Boolean wifiScanAvailable;
    public List<String> sensorNames;
    public List<String> permissionList;
    public List<String> requiredPerms;
    /**
     * Reason codes of the pending report. It is null between reports.
     */
    public List<Integer> signalSources;
    public UserAddress userAddress;
    public Boolean componentEnabled;
    public Long primaryIdTimestamp;
    public Long secondaryIdTimestamp;
    public Integer installSourceCode;
    public String installerName;
    public String installSourceName;
    public String deviceId;
    public String buildFingerprint;
    public Boolean developerModeEnabled;
    public Boolean adbEnabled;
    public String manufacturer;
    public String appVersion;
    public String brand;
    public String product;
    public String board;
    public String hardware;
    public String appName;
    public String osVersion;
    public String modelName;
    public String buildId;
    public String buildTags;
    public String timezone;
    public String sourceLabel;
    public List<String> installedPackages;
    public List<String> systemFeatures;
    public List<String> sharedLibraries;
    public List<String> inputMethods;
    public List<String> accessibilityServices;
    public List<String> deviceAdmins;
    public List<String> notificationListeners;
    public List<String> homeApps;
    public String localeTag;
    public List<KeyKind> keyKinds;
    public List<String> systemApps;
    public List<String> extraTags;
    public Map<String, String> propertyMap;
    public Boolean vpnActive;
    public List<String> networkInterfaces;
    public List<String> dnsServers;
    public String kernelVersion;
    public Boolean mockLocationEnabled;
    public List<String> signatures;
    public List<String> installerPackages;
    public List<String> mountPoints;
    public List<String> processNames;
    public List<String> cameraIds;
    public Boolean screenLockSet;
    public List<String> abis;
    public List<String> accountTypes;
    public List<String> storageVolumes;
    public Boolean hookDetected;
    public Boolean overlayActive;
    public String bootloader;
    public String radioVersion;
    public List<Identity> identities;
    public List<Visit> visits;
    public Long telemetryFirstTime;
    public Long telemetryLastTime;
    public String deviceName;
    public Long deviceNameTimestamp;
    public Long batteryStatus;
    public Long sessionCount;
    public String serialNumber;
    public Integer sdkLevel;
    public String hostName;
    public String networkType;
    public String carrierName;
    public Long fourthRecordValue;
    public List<String> sensorVendors;
    public Long uptime;
    public String displayName;
    public String lastState2;
    public Long elapsedSinceSync;
    public String deviceLanguage;
    public Integer cpuCount;
    public String networkOperator;
    public String networkCountry;
    public String simNetwork;
    public List<DeviceEntry> deviceEntries;
    public String probeName;
    public String carrierLabel;
    public Long firstRecordValue;
    public List<StringPair> stringPairs;
    public Long bootTime;
    public List<DeviceRecord> deviceRecords;

    public static class SignalManagerBuilder
    {
        private Context context;
        private EventBus eventSink;
        private IdentifierProvider dataProvider;
        private LocationServicesState locationSource;
        private WifiScanner wifiScanner;
        private SdkInfo sdkInfo;
        private ProcessStateSource stateSource;
        private SimInfoSource eventSource;
        private ScreenInfoSource telemetrySource;
        private SensorConfigProvider providerSource;
        private PermissionState locationGate;
        private SdkLogger logger;
        private CounterStore counterStore;
        private ConfigStore config;
        private AppStateProvider appState;
        private ComponentState eventSink2;
        private SessionController controller;
        private TelemetrySource visitSource;
        private VisitRepository visitRepository;
        private BatteryStatusSource batteryStatusSource;
        private DisplayInfoSource displayInfoSource;
        private TimingState timingState;
        private NetworkQueryService networkQueryService;
        private ProbeSource probeSource;
        private CarrierSource carrierSource;

        public SignalManagerBuilder setContext(Context context)
        {
            this.context = context;
            return this;
        }

        public SignalManagerBuilder setEventSink(EventBus eventSink)
        {
            this.eventSink = eventSink;
            return this;
        }

        public SignalManagerBuilder setDataProvider(IdentifierProvider dataProvider)
        {
            this.dataProvider = dataProvider;
            return this;
        }

        public SignalManagerBuilder setLocationSource(LocationServicesState locationSource)
        {
            this.locationSource = locationSource;
            return this;
        }

        public SignalManagerBuilder setWifiScanner(WifiScanner wifiScanner)
        {
            this.wifiScanner = wifiScanner;
            return this;
        }

        public SignalManagerBuilder setSdkInfo(SdkInfo sdkInfo)
        {
            this.sdkInfo = sdkInfo;
            return this;
        }

        public SignalManagerBuilder setStateSource(ProcessStateSource stateSource)
        {
            this.stateSource = stateSource;
            return this;
        }

        public SignalManagerBuilder setEventSource(SimInfoSource eventSource)
        {
            this.eventSource = eventSource;
            return this;
        }

        public SignalManagerBuilder setTelemetrySource(ScreenInfoSource telemetrySource)
        {
            this.telemetrySource = telemetrySource;
            return this;
        }

        public SignalManagerBuilder setProviderSource(SensorConfigProvider providerSource)
        {
            this.providerSource = providerSource;
            return this;
        }

        public SignalManagerBuilder setLocationGate(PermissionState locationGate)
        {
            this.locationGate = locationGate;
            return this;
        }

        public SignalManagerBuilder setLogger(SdkLogger logger)
        {
            this.logger = logger;
            return this;
        }

        public SignalManagerBuilder setCounterStore(CounterStore counterStore)
        {
            this.counterStore = counterStore;
            return this;
        }

        public SignalManagerBuilder setConfig(ConfigStore config)
        {
            this.config = config;
            return this;
        }

        public SignalManagerBuilder setAppState(AppStateProvider appState)
        {
            this.appState = appState;
            return this;
        }

        public SignalManagerBuilder setEventSink2(ComponentState eventSink2)
        {
            this.eventSink2 = eventSink2;
            return this;
        }

        public SignalManagerBuilder setController(SessionController controller)
        {
            this.controller = controller;
            return this;
        }

        public SignalManagerBuilder setVisitSource(TelemetrySource visitSource)
        {
            this.visitSource = visitSource;
            return this;
        }

        public SignalManagerBuilder setVisitRepository(VisitRepository visitRepository)
        {
            this.visitRepository = visitRepository;
            return this;
        }

        public SignalManagerBuilder setBatteryStatusSource(BatteryStatusSource batteryStatusSource)
        {
            this.batteryStatusSource = batteryStatusSource;
            return this;
        }

        public SignalManagerBuilder setDisplayInfoSource(DisplayInfoSource displayInfoSource)
        {
            this.displayInfoSource = displayInfoSource;
            return this;
        }

        public SignalManagerBuilder setTimingState(TimingState timingState)
        {
            this.timingState = timingState;
            return this;
        }

        public SignalManagerBuilder setNetworkQueryService(NetworkQueryService networkQueryService)
        {
            this.networkQueryService = networkQueryService;
            return this;
        }

        public SignalManagerBuilder setProbeSource(ProbeSource probeSource)
        {
            this.probeSource = probeSource;
            return this;
        }

        public SignalManagerBuilder setCarrierSource(CarrierSource carrierSource)
        {
            this.carrierSource = carrierSource;
            return this;
        }

        public SignalManager2 build()
        {
            // Every dependency, including the logger, must be set before build.
            SdkUtils.checkNotNull(context);
            SdkUtils.checkNotNull(eventSink);
            SdkUtils.checkNotNull(dataProvider);
            SdkUtils.checkNotNull(locationSource);
            SdkUtils.checkNotNull(wifiScanner);
            SdkUtils.checkNotNull(sdkInfo);
            SdkUtils.checkNotNull(stateSource);
            SdkUtils.checkNotNull(eventSource);
            SdkUtils.checkNotNull(telemetrySource);
            SdkUtils.checkNotNull(providerSource);
            SdkUtils.checkNotNull(locationGate);
            SdkUtils.checkNotNull(logger);
            SdkUtils.checkNotNull(counterStore);
            SdkUtils.checkNotNull(config);
            SdkUtils.checkNotNull(appState);
            SdkUtils.checkNotNull(eventSink2);
            SdkUtils.checkNotNull(controller);
            SdkUtils.checkNotNull(visitSource);
            SdkUtils.checkNotNull(visitRepository);
            SdkUtils.checkNotNull(batteryStatusSource);
            SdkUtils.checkNotNull(displayInfoSource);
            SdkUtils.checkNotNull(timingState);
            SdkUtils.checkNotNull(networkQueryService);
            SdkUtils.checkNotNull(probeSource);
            SdkUtils.checkNotNull(carrierSource);
            return new SignalManager2(this);
        }
    }

    private SignalManager2(SignalManagerBuilder builder)
    {
        // AppContext is initialised from the builder's context before the state store is created
        // from that same context.
        AppContext.init(builder.context);
        stateStore = new SignalStateStore(builder.context, builder.logger);
        eventBus = builder.eventSink;
        dataProvider = builder.dataProvider;
        locationSource = builder.locationSource;
        wifiScanner = builder.wifiScanner;
        sdkInfo = builder.sdkInfo;
        stateSource = builder.stateSource;
        eventSource = builder.eventSource;
        telemetrySource = builder.telemetrySource;
        providerSource = builder.providerSource;
        locationGate = builder.locationGate;
        counterStore = builder.counterStore;
        permissionChecker = builder.config;
        appState = builder.appState;
        eventSink2 = builder.eventSink2;
        controller = builder.controller;
        visitSource = builder.visitSource;
        visitRepository = builder.visitRepository;
        batteryStatusSource = builder.batteryStatusSource;
        displayInfoSource = builder.displayInfoSource;
        timingState = builder.timingState;
        networkQueryService = builder.networkQueryService;
        probeSource = builder.probeSource;
        carrierSource = builder.carrierSource;
        WorkQueues.Queue queue = WorkQueues.DEFAULT;
        String simpleName = SIMPLE_NAME;
        onSignalsChanged = new EventHandler<>(queue, simpleName, new EventCallback<SessionInfoChangedEvent>()
        {
            @Override
            public void onEvent(SessionInfoChangedEvent signalsEvent)
            {
                // Events without session info are ignored.
                if (signalsEvent.getSessionInfo() != null)
                {
                    applySessionInfo(signalsEvent.getSessionInfo());
                }
            }
        });
        onSessionChanged = new EventHandler<>(queue, simpleName, new EventCallback<AppStateEvent>()
        {
            @Override
            public void onEvent(AppStateEvent appStateEvent)
            {
                applyAppState(appStateEvent);
            }
        });
        onLocationChanged = new EventHandler<>(queue, simpleName, new EventCallback<DetectionUpdatedEvent>()
        {
            @Override
            public void onEvent(DetectionUpdatedEvent detectionEvent)
            {
                // The state is persisted after every detection, so location, Wi-Fi and cell values
                // survive a restart even without a report.
                if (detectionEvent.getDetection() != null)
                {
                    applyDetection(detectionEvent.getDetection());
                    stateStore.setCurrentEvent(buildState());
                }
            }
        });
        onWifiChanged = new EventHandler<>(queue, simpleName, new EventCallback<WifiChangedEvent>()
        {
            @Override
            public void onEvent(WifiChangedEvent wifiEvent)
            {
                // Wi-Fi changes report with code 4 and Bluetooth changes with code 5, each only
                // while its config flag is on (default true).
                if (permissionChecker.getBoolean(ConfigKeys.WIFI_CHANGE_REPORT_ENABLED, DEFAULT_WIFI_CHANGE_REPORT_ENABLED))
                {
                    applySignals(4);
                }
            }
        });
        onBluetoothChanged = new EventHandler<>(queue, simpleName, new EventCallback<BluetoothChangedEvent>()
        {
            @Override
            public void onEvent(BluetoothChangedEvent bluetoothEvent)
            {
                if (permissionChecker.getBoolean(ConfigKeys.BLUETOOTH_CHANGE_REPORT_ENABLED, DEFAULT_BLUETOOTH_CHANGE_REPORT_ENABLED))
                {
                    applySignals(5);
                }
            }
        });
        onRefreshRequested = new EventHandler<>(queue, simpleName, new EventCallback<RefreshRequestedEvent>()
        {
            @Override
            public void onEvent(RefreshRequestedEvent refreshEvent)
            {
                // A refresh request sends a report only if reportAllSignals finds code 8 or 6 due.
                reportAllSignals();
            }
        });
    }

    @Override
    public void initialize()
    {
        eventBus.register(SIMPLE_NAME);
        isDirty = true;
        // Restores the last saved state so values collected before a restart carry over. Without
        // saved state, isDirty stays true.
        SignalState saved = stateStore.getCurrentEvent();
        if (saved != null)
        {
            isDirty = saved.isDirty();
            primaryId = saved.getPrimaryId();
            secondaryId = saved.getSecondaryId();
            sessionId = saved.getSessionId();
            processState = saved.getProcessState();
            lastKey = saved.getLastKey();
            detectionLabel = saved.getDetectionLabel();
            lastPacketTime = saved.getLastPacketTime();
            latitudeValue = saved.getLatitude();
            longitudeValue = saved.getLongitude();
            accuracyValue = saved.getAccuracy();
            lastEventTime = saved.getLastEventTime();
            providerName = saved.getProviderName();
            locationUpdated = saved.getLocationUpdated();
            locationValid = saved.getLocationValid();
            wifiBssid = saved.getWifiBssid();
            wifiSsid = saved.getWifiSsid();
            wifiLevel = saved.getWifiLevel();
            wifiScanTime = saved.getWifiScanTime();
            cellId = saved.getCellId();
            cellMcc = saved.getCellMcc();
            cellMnc = saved.getCellMnc();
            screenWidth = saved.getScreenWidth();
            screenDensity = saved.getScreenDensity();
            screenHeight = saved.getScreenHeight();
            screenOn = saved.getScreenOn();
            priority = saved.getPriority();
            simOperator = saved.getSimOperator();
            simActive = saved.getSimActive();
            lastKnownId = saved.getLastKnownId();
            locationServicesEnabled = saved.getLocationServicesEnabled();
            wifiScanAvailable = saved.getWifiScanAvailable();
            sensorNames = saved.getSensorNames();
            permissionList = saved.getPermissionList();
            requiredPerms = saved.getRequiredPermissions();
            sessionNumber = saved.getSessionNumber();
            signalSources = saved.getSignalSources();
            userAddress = saved.getUserAddress();
            componentEnabled = saved.getComponentEnabled();
            primaryIdTimestamp = saved.getPrimaryIdTimestamp();
            secondaryIdTimestamp = saved.getSecondaryIdTimestamp();
            installSourceName = saved.getInstallSourceName();
            deviceId = saved.getDeviceId();
            buildFingerprint = saved.getBuildFingerprint();
            developerModeEnabled = saved.getDeveloperModeEnabled();
            adbEnabled = saved.getAdbEnabled();
            manufacturer = saved.getManufacturer();
            appVersion = saved.getAppVersion();
            brand = saved.getBrand();
            product = saved.getProduct();
            board = saved.getBoard();
            hardware = saved.getHardware();
            appName = saved.getAppName();
            osVersion = saved.getOsVersion();
            modelName = saved.getModelName();
            buildId = saved.getBuildId();
            buildTags = saved.getBuildTags();
            timezone = saved.getTimezone();
            sourceLabel = saved.getSourceLabel();
            installedPackages = saved.getInstalledPackages();
            systemFeatures = saved.getSystemFeatures();
            sharedLibraries = saved.getSharedLibraries();
            inputMethods = saved.getInputMethods();
            accessibilityServices = saved.getAccessibilityServices();
            deviceAdmins = saved.getDeviceAdmins();
            notificationListeners = saved.getNotificationListeners();
            homeApps = saved.getHomeApps();
            localeTag = saved.getLocaleTag();
            keyKinds = saved.getKeyKinds();
            systemApps = saved.getSystemApps();
            extraTags = saved.getExtraTags();
            propertyMap = saved.getPropertyMap();
            vpnActive = saved.getVpnActive();
            networkInterfaces = saved.getNetworkInterfaces();
            dnsServers = saved.getDnsServers();
            kernelVersion = saved.getKernelVersion();
            mockLocationEnabled = saved.getMockLocationEnabled();
            signatures = saved.getSignatures();
            installerPackages = saved.getInstallerPackages();
            mountPoints = saved.getMountPoints();
            processNames = saved.getProcessNames();
            installSourceCode = saved.getInstallSourceCode();
            cameraIds = saved.getCameraIds();
            screenLockSet = saved.getScreenLockSet();
            abis = saved.getAbis();
            storageVolumes = saved.getStorageVolumes();
            accountTypes = saved.getAccountTypes();
            simCountry = saved.getSimCountry();
            telemetryFirstTime = saved.getTelemetryFirstTime();
            telemetryLastTime = saved.getTelemetryLastTime();
            deviceNameTimestamp = saved.getDeviceNameTimestamp();
            deviceName = saved.getDeviceName();
            installerName = saved.getInstallerName();
            hookDetected = saved.getHookDetected();
            overlayActive = saved.getOverlayActive();
            bootloader = saved.getBootloader();
            radioVersion = saved.getRadioVersion();
            identities = saved.getIdentities();
            visits = saved.getVisits();
            batteryStatus = saved.getBatteryStatus();
            bootTime = saved.getBootTime();
            sessionCount = saved.getSessionCount();
            serialNumber = saved.getSerialNumber();
            sdkLevel = saved.getSdkLevel();
            hostName = saved.getHostName();
            fourthRecordValue = saved.getFourthRecordValue();
            networkType = saved.getNetworkType();
            carrierName = saved.getCarrierName();
            sensorVendors = saved.getSensorVendors();
            displayName = saved.getDisplayName();
            lastState2 = saved.getLastState2();
            elapsedSinceSync = saved.getElapsedSinceSync();
            deviceLanguage = saved.getDeviceLanguage();
            cpuCount = saved.getCpuCount();
            networkOperator = saved.getNetworkOperator();
            networkCountry = saved.getNetworkCountry();
            simNetwork = saved.getSimNetwork();
            deviceEntries = saved.getDeviceEntries();
            probeName = saved.getProbeName();
            carrierLabel = saved.getCarrierLabel();
            firstRecordValue = saved.getFirstRecordValue();
            stringPairs = saved.getStringPairs();
            simTimestamp = saved.getSimTimestamp();
            deviceRecords = saved.getDeviceRecords();
        }
        // Handlers are added only after the restore, so an event cannot update a field that the
        // restore then overwrites.
        eventBus.addHandler(SessionInfoChangedEvent.class, onSignalsChanged);
        eventBus.addHandler(AppStateEvent.class, onSessionChanged);
        eventBus.addHandler(DetectionUpdatedEvent.class, onLocationChanged);
        eventBus.addHandler(WifiChangedEvent.class, onWifiChanged);
        eventBus.addHandler(BluetoothChangedEvent.class, onBluetoothChanged);
        eventBus.addHandler(RefreshRequestedEvent.class, onRefreshRequested);
    }

    @Override
    public void start()
    {
        // Runs on WorkQueues.DEFAULT, the same queue the event handlers were created with.
        eventBus.schedule(
            SIMPLE_NAME,
            WorkQueues.DEFAULT,
                new Runnable()
                {
                    @Override
                    public void run()
                    {
                        eventBus.removeHandler(SessionInfoChangedEvent.class, onSignalsChanged);
                        eventBus.removeHandler(AppStateEvent.class, onSessionChanged);
                        eventBus.removeHandler(DetectionUpdatedEvent.class, onLocationChanged);
                        eventBus.removeHandler(WifiChangedEvent.class, onWifiChanged);
                        eventBus.removeHandler(BluetoothChangedEvent.class, onBluetoothChanged);
                        eventBus.removeHandler(RefreshRequestedEvent.class, onRefreshRequested);
                        clearState();
                    }
                }
        );
    }

    @Override
    public void startCollection()
    {
        eventBus.schedule(
            SIMPLE_NAME,
            WorkQueues.DEFAULT,
                new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The process state must be loaded before isForegroundAllowed below, which
                        // reads it.
                        processState = appState.getProcessState();
                        lastKey = appState.getLastKey();
                        loadDeviceIdentifiers();
                        loadSensorConfig();

                        // updateLastKnownId overwrites lastKnownId, so it must be called exactly
                        // once per pass. A second call would always return false.
                        boolean needStateUpdate = updateLastKnownId(sdkInfo.getLastKnownId());
                        boolean shouldReportCore = isForegroundAllowed();
                        boolean sessionChanged = refreshSessionState();
                        List<Integer> signals = new ArrayList<>();

                        // Code 1 marks a foreground open. The open timestamp is stored so the next
                        // foreground report waits for the configured interval.
                        if (shouldReportCore)
                        {
                            signals.add(1);
                            stateStore.setLastAppOpenTimestamp(counterStore.getMaxValue());
                        }

                        // isDirty starts true when nothing was saved, so the first collection on a
                        // fresh install always reports with code 2.
                        if (isDirty)
                        {
                            signals.add(2);
                        }

                        if (needStateUpdate)
                        {
                            signals.add(3);
                        }

                        // Code 0 marks a change of session id or user address since the last saved
                        // state.
                        if (sessionChanged)
                        {
                            signals.add(0);
                        }

                        // Any reason code sends a report straight away. With none,
                        // reportAllSignals decides whether to send (codes 8 and 6), and the
                        // current state is saved either way.
                        if (signals.size() > 0)
                        {
                            applySignals(signals.toArray(new Integer[0]));
                        }
                        else
                        {
                            reportAllSignals();
                            stateStore.setCurrentEvent(buildState());
                        }

                        // This check runs after the report so the report itself still carries the
                        // dirty flag. Saving again with false means a restart that restores this
                        // state will not add code 2 again.
                        if (isDirty)
                        {
                            isDirty = false;
                            stateStore.setCurrentEvent(buildState());
                        }
                    }
                }
        );
    }

    private void applySessionInfo(SessionInfo sessionInfo)
    {
        sessionId = sessionInfo.getSessionId();
        userAddress = sessionInfo.getUserAddress();
        // When session-change reporting is off, the new session id and address are still saved,
        // and they go out with the next report for another reason.
        if (permissionChecker.getBoolean(ConfigKeys.SESSION_CHANGE_REPORT_ENABLED, DEFAULT_SESSION_CHANGE_REPORT_ENABLED))
        {
            applySignals(0);
            // The long-term timestamp is reset here as well, so a session-change report also
            // restarts the 7-day window that adds code 7.
            stateStore.setLegacyTriggerReasonSentTimestamp(counterStore.getMaxValue());
        }
        else
        {
            stateStore.setCurrentEvent(buildState());
        }
    }

    private boolean refreshSessionState()
    {
        boolean result = false;
        SessionInfo sessionInfo = controller.getState();
        // Returns true if the session id, the user address, or both changed. Both fields are
        // updated before returning.
        if (!SetUtil.areEqual(sessionId, sessionInfo.getSessionId()))
        {
            sessionId = sessionInfo.getSessionId();
            result = true;
        }

        if (!SetUtil.areEqual(userAddress, sessionInfo.getUserAddress()))
        {
            userAddress = sessionInfo.getUserAddress();
            result = true;
        }

        return result;
    }

    private void applyAppState(AppStateEvent stateEvent)
    {
        processState = stateEvent.getState();
        // The last key is read again from appState, while the process state comes from the event
        // itself.
        lastKey = appState.getLastKey();
        List<Integer> signals = new ArrayList<>();

        if (isForegroundAllowed())
        {
            signals.add(1);
            stateStore.setLastAppOpenTimestamp(counterStore.getMaxValue());
        }

        // Code 3 is considered only in the foreground. Because && short-circuits, lastKnownId is
        // not updated while in the background, so a change made then is still seen on the next
        // foreground event. If the config flag is off, the id is updated anyway and that change
        // produces no report.
        if (isForeground() && updateLastKnownId(sdkInfo.getLastKnownId()) &&
                permissionChecker.getBoolean(ConfigKeys.SDK_INFO_CHANGE_REPORT_ENABLED, DEFAULT_SDK_INFO_CHANGE_REPORT_ENABLED))
        {
            signals.add(3);
        }

        // With no reason code, the new process state is only persisted and no report is sent.
        if (signals.size() > 0)
        {
            applySignals(signals.toArray(new Integer[0]));
        }
        else
        {
            stateStore.setCurrentEvent(buildState());
        }
    }

    public void collectMissingPermissions()
    {
        boolean hasCoarseLocation = locationGate.hasCoarseLocation();
        boolean hasFineLocation = locationGate.hasFineLocation();
        boolean hasBackgroundLocation = locationGate.hasBackgroundLocation();
        boolean hasActivityRecognition = locationGate.hasActivityRecognition();
        boolean hasBluetoothConnect = locationGate.hasBluetoothConnect();
        boolean hasBluetoothScan = locationGate.hasBluetoothScan();
        List<String> missing = new ArrayList<>();

        if (!hasCoarseLocation)
        {
            missing.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        if (!hasFineLocation)
        {
            missing.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // Background location and activity recognition are checked only on Android 10 and later,
        // and Bluetooth connect and scan only on 12 and later. On older versions these are not
        // runtime permissions, so they are never listed as missing.
        if (SdkUtils.isAndroid10OrLater())
        {
            if (!hasBackgroundLocation)
            {
                missing.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            }

            if (!hasActivityRecognition)
            {
                missing.add(Manifest.permission.ACTIVITY_RECOGNITION);
            }
        }

        if (SdkUtils.isAndroid12OrLater())
        {
            if (!hasBluetoothConnect)
            {
                missing.add(Manifest.permission.BLUETOOTH_CONNECT);
            }

            if (!hasBluetoothScan)
            {
                missing.add(Manifest.permission.BLUETOOTH_SCAN);
            }
        }

        // permissionList holds only the runtime permissions checked above. requiredPerms covers
        // the full ALL_PERMISSIONS list.
        permissionList = missing;
        requiredPerms = filterGrantedPermissions();
        locationServicesEnabled = locationSource.isLocationEnabled();
        wifiScanAvailable = wifiScanner.isScanAvailable();
    }

    /**
     * Returns every entry of ALL_PERMISSIONS that is not reported as granted. null means the
     * granted set was unknown, and an empty list means all were granted.
     */
    private List<String> filterGrantedPermissions()
    {
        // Copied into an ArrayList because removeAll on the fixed-size list from Arrays.asList
        // would throw UnsupportedOperationException.
        List<String> required = new ArrayList<>(Arrays.asList(ALL_PERMISSIONS));
        List<String> granted = locationGate.getGrantedPermissions();
        if (granted != null)
        {
            required.removeAll(granted);
            return required;
        }
        return null;
    }

    public void loadTelemetry()
    {
        TelemetrySnapshot snapshot = visitSource.getSnapshot();
        if (snapshot != null)
        {
            telemetryFirstTime = snapshot.getFirstTime();
            telemetryLastTime = snapshot.getLastTime();
        }
    }

    public void loadBatteryStatus()
    {
        batteryStatus = batteryStatusSource.getStatus();
    }

    public void loadDeviceInfo()
    {
        // The snapshot and its key are used without a null check, so sdkInfo must always return
        // both.
        SdkInfoSnapshot snapshot = sdkInfo.getSnapshot(false);
        lastKnownId = snapshot.getId();
        Payload descriptor = snapshot.getKey();
        // Install source fields change only when a source is present. Otherwise they keep their
        // earlier values.
        InstallSource source = descriptor.getInstallSource();
        if (source != null)
        {
            installSourceCode = source.getCode();
            installerName = source.getInstallerName();
            installSourceName = source.getSourceName();
        }
        deviceId = descriptor.getDeviceId();
        buildFingerprint = descriptor.getBuildFingerprint();
        developerModeEnabled = descriptor.getDeveloperModeEnabled();
        adbEnabled = descriptor.getAdbEnabled();
        manufacturer = descriptor.getManufacturer();
        appVersion = descriptor.getAppVersion();
        brand = descriptor.getBrand();
        product = descriptor.getProduct();
        board = descriptor.getBoard();
        hardware = descriptor.getHardware();
        appName = descriptor.getAppName();
        osVersion = descriptor.getOsVersion();
        modelName = descriptor.getModelName();
        buildId = descriptor.getBuildId();
        buildTags = descriptor.getBuildTags();
        timezone = descriptor.getTimezone();
        sourceLabel = descriptor.getSourceLabel();
        installedPackages = descriptor.getInstalledPackages();
        systemFeatures = descriptor.getSystemFeatures();
        sharedLibraries = descriptor.getSharedLibraries();
        inputMethods = descriptor.getInputMethods();
        accessibilityServices = descriptor.getAccessibilityServices();
        deviceAdmins = descriptor.getDeviceAdmins();
        notificationListeners = descriptor.getNotificationListeners();
        homeApps = descriptor.getHomeApps();
        localeTag = descriptor.getLocaleTag();
        keyKinds = descriptor.getKeyKinds();
        systemApps = descriptor.getSystemApps();
        extraTags = descriptor.getExtraTags();
        propertyMap = descriptor.getPropertyMap();
        vpnActive = descriptor.getVpnActive();
        networkInterfaces = descriptor.getNetworkInterfaces();
        dnsServers = descriptor.getDnsServers();
        kernelVersion = descriptor.getKernelVersion();
        mockLocationEnabled = descriptor.getMockLocationEnabled();
        signatures = descriptor.getSignatures();
        installerPackages = descriptor.getInstallerPackages();
        mountPoints = descriptor.getMountPoints();
        processNames = descriptor.getProcessNames();
        cameraIds = descriptor.getCameraIds();
        screenLockSet = descriptor.getScreenLockSet();
        abis = descriptor.getAbis();
        storageVolumes = descriptor.getStorageVolumes();
        accountTypes = descriptor.getAccountTypes();
        hookDetected = descriptor.getHookDetected();
        overlayActive = descriptor.getOverlayActive();
        bootloader = descriptor.getBootloader();
        radioVersion = descriptor.getRadioVersion();
        identities = descriptor.getIdentities();

        serialNumber = descriptor.getSerialNumber();
        sdkLevel = descriptor.getSdkLevel();
        hostName = descriptor.getHostName();
        networkType = descriptor.getNetworkType();
        carrierName = descriptor.getCarrierName();

        displayName = descriptor.getDisplayName();
        lastState2 = descriptor.getLastState2();
        deviceLanguage = descriptor.getDeviceLanguage();
        cpuCount = descriptor.getCpuCount();
        deviceEntries = descriptor.getDeviceEntries();
        deviceRecords = descriptor.getDeviceRecords();

        // Boot time is only sent until the first report has gone out
        if (!skipPersist)
        {
            bootTime = descriptor.getBootTime();
        }

        // Visits are loaded only when enabled (default false). Otherwise the restored or earlier
        // list stays in place.
        if (permissionChecker.getBoolean(ConfigKeys.VISITS_ENABLED, DEFAULT_VISITS_ENABLED))
        {
            visits = visitRepository.getVisits();
        }
    }

    public void loadSensorConfig()
    {
        SensorConfig snapshot = providerSource.getSensorConfig();
        sensorNames = snapshot.getSensorNames();
        sensorVendors = snapshot.getSensorVendors();
    }

    public void loadDeviceIdentifiers()
    {
        primaryId = dataProvider.getPrimaryId();
        secondaryId = dataProvider.getSecondaryId();
        primaryIdTimestamp = dataProvider.getPrimaryIdTimestamp();
        secondaryIdTimestamp = dataProvider.getSecondaryIdTimestamp();

        Device source = dataProvider.getDevice();
        if (source != null)
        {
            deviceName = source.getName();
            deviceNameTimestamp = source.getNameTimestamp();
        }
    }

    public void loadNetworkDetails()
    {
        // Cached results are not allowed, so each load asks for fresh network details.
        NetworkQuery query = new NetworkQuery.Builder()
                .setAllowCached(false)
                .setIncludeOperator(permissionChecker.getBoolean(ConfigKeys.NETWORK_OPERATOR_ENABLED, DEFAULT_NETWORK_OPERATOR_ENABLED))
                .setIncludeCountry(permissionChecker.getBoolean(ConfigKeys.NETWORK_COUNTRY_ENABLED, DEFAULT_NETWORK_COUNTRY_ENABLED))
                .setIncludeSimNetwork(permissionChecker.getBoolean(ConfigKeys.SIM_NETWORK_ENABLED, DEFAULT_SIM_NETWORK_ENABLED))
                .build();
        // When all three options are off, no query is made and the fields are set to null, so no
        // earlier value carries into the next report.
        if (query.hasAnyEnabled())
        {
            NetworkDetails details = networkQueryService.query(query);
            networkOperator = details.getOperator();
            networkCountry = details.getCountry();
            simNetwork = details.getSimNetwork();
        }
        else
        {
            networkOperator = null;
            networkCountry = null;
            simNetwork = null;
        }
    }

    public void loadSessionCount()
    {
        sessionCount = timingState.getSessionCount();
    }

    public void loadDisplayInfo()
    {
        LongRecord record = displayInfoSource.getRecord();
        fourthRecordValue = record.getFourthValue();
        firstRecordValue = record.getFirstValue();
    }

    public void loadCarrierInfo()
    {
        // When carrier entries are disabled, stringPairs keeps whatever value it had. The label is
        // read in either case.
        if (permissionChecker.getBoolean(ConfigKeys.CARRIER_ENTRIES_ENABLED, DEFAULT_CARRIER_ENTRIES_ENABLED))
        {
            stringPairs = carrierSource.getEntries();
        }
        carrierLabel = carrierSource.getLabel();
    }

    public void loadLocaleInfo()
    {
        probeName = probeSource.getName();
    }

    public void loadSimInfo()
    {
        SimInfo source = eventSource.getSimInfo();
        // With no SIM info, all SIM fields keep their earlier values.
        if (source != null)
        {
            simOperator = source.getOperator();
            simCountry = source.getCountry();
            simTimestamp = source.getTimestamp();
            // SIM state "0" means inactive, and any other non-null value means active. A null
            // state leaves simActive as it was.
            if (source.getState() != null)
            {
                simActive = !source.getState().equals("0");
            }
        }
    }

    public void loadEnabledState()
    {
        componentEnabled = eventSink2.isEnabled();
    }

    public void loadProcessInfo()
    {
        ProcessInfo snapshot = stateSource.getProcessInfo();
        if (snapshot != null)
        {
            priority = snapshot.getPriority();
        }
    }

    public void loadScreenInfo()
    {
        ScreenInfo snapshot = telemetrySource.getScreenInfo();
        if (snapshot != null)
        {
            screenWidth = snapshot.getWidth();
            screenDensity = snapshot.getDensity();
            screenHeight = snapshot.getHeight();
            screenOn = snapshot.isOn();
        }
    }

    public void setElapsedSinceSync(Long currentTime)
    {
        // This is the later reading minus the given one. For example, readings of 5 000 and 5 180
        // store 180. A null argument throws NullPointerException on unboxing.
        elapsedSinceSync = counterStore.getMaxValue() - currentTime;
    }

    private boolean isForeground()
    {
        // Only the exact string "FOREGROUND" counts. A null state counts as background.
        return processState != null && processState.equals("FOREGROUND");
    }

    /**
     * All three conditions must hold: the exact state "FOREGROUND", the config flag (default
     * true), and the interval check against the last app-open.
     */
    private boolean isForegroundAllowed()
    {
        return isForeground() &&
                permissionChecker.getBoolean(ConfigKeys.FOREGROUND_REPORT_ENABLED, DEFAULT_FOREGROUND_REPORT_ENABLED) &&
                isSessionFresh();
    }

    private boolean isSessionFresh()
    {
        // Takes the last app-open timestamp and the configured interval, which defaults to
        // SYNC_TIMEOUT_MILLIS (10 s = 10 000 ms).
        return counterStore.compareAndSet(
                stateStore.getLastAppOpenTimestamp(),
                permissionChecker.getLong(ConfigKeys.FOREGROUND_REPORT_INTERVAL, SYNC_TIMEOUT_MILLIS)
        );
    }

    public boolean isSessionExpired()
    {
        // A stored value of 0 means no periodic refresh has been recorded, which counts as expired
        // and adds code 6. SESSION_MAX_AGE_MILLIS is 8 hours = 28 800 000 ms.
        long lastEventTime = stateStore.getLastPeriodicRefreshTimestamp();
        return lastEventTime == 0L || counterStore.compareAndSet(lastEventTime, SESSION_MAX_AGE_MILLIS);
    }

    private boolean isLongTermExpired()
    {
        // A stored value of 0 means no long-term report has been sent yet, which counts as
        // expired.
        long lastEventTime = stateStore.getLegacyTriggerReasonSentTimestamp();
        return lastEventTime == 0L || counterStore.compareAndSet(lastEventTime, LONG_TERM_EXPIRY_MILLIS);
    }

    public boolean shouldReportSession()
    {
        // When this flag is off, code 8 is never added. When it is on, a report is due if nothing
        // was sent yet or if the current snapshot differs from the last one sent.
        if (permissionChecker.getBoolean(ConfigKeys.STATE_CHANGE_REPORT_ENABLED, DEFAULT_STATE_CHANGE_REPORT_ENABLED))
        {
            SignalState lastState = stateStore.getLastSentEvent();
            // buildState here sees the values just reloaded by refreshAllSignals, so the
            // comparison reflects the device as it is now.
            return lastState == null || !lastState.matches(buildState());
        }
        return false;
    }

    public void reportAllSignals()
    {
        refreshAllSignals();

        List<Integer> signals = new ArrayList<>();
        if (shouldReportSession())
        {
            signals.add(8);
        }

        if (isSessionExpired())
        {
            signals.add(6);
        }

        if (signals.size() > 0)
        {
            applySignals(signals.toArray(new Integer[0]));
        }
    }

    private void refreshAllSignals()
    {
        // The time is read before the loads run. setElapsedSinceSync then subtracts it from a
        // second reading taken after the loads.
        long currentTime = counterStore.getMaxValue();
        loadScreenInfo();
        loadProcessInfo();
        loadSimInfo();
        collectMissingPermissions();
        loadEnabledState();
        loadDeviceInfo();
        loadTelemetry();
        loadBatteryStatus();
        loadDisplayInfo();
        loadNetworkDetails();
        loadLocaleInfo();
        loadCarrierInfo();

        lastKey = appState.getLastKey();
        // The session count is loaded only until the first report has been rotated out. After that
        // it stays null.
        if (!sessionStarted)
        {
            loadSessionCount();
        }
        uptime = timingState.getUptime();

        setElapsedSinceSync(currentTime);
    }

    // The numeric reason codes tell the receiver what triggered this report
    public void applySignals(final Integer... signals)
    {
        // Every report reloads all collected values first, so a report triggered by a single event
        // still carries the full current state.
        refreshAllSignals();

        // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and the
        // add of code 7 below would throw UnsupportedOperationException on it.
        signalSources = new ArrayList<>(Arrays.asList(signals));
        // Code 7 is added at most once per LONG_TERM_EXPIRY_MILLIS (7 days = 604 800 000 ms), and
        // also when no timestamp has been stored yet (0).
        if (isLongTermExpired())
        {
            signalSources.add(7);
            stateStore.setLegacyTriggerReasonSentTimestamp(counterStore.getMaxValue());
        }

        rotateSession();
    }

    /**
     * The report is built and queued first; only then are the one-shot fields cleared and the
     * session number advanced. Reversing this order would send a report without its reason codes,
     * session count or boot time.
     */
    private void rotateSession()
    {
        // Snapshot of the report as it is sent. It is also kept as the last sent event, which
        // shouldReportSession compares against later.
        SignalState completedSession = buildState();
        stateStore.setLastSentEventTimestamp(counterStore.getMaxValue());
        stateStore.setLastSentEvent(completedSession);

        eventBus.add(completedSession);
        // Reason codes, session count and boot time travel in a single report only. Clearing them
        // keeps the next snapshot from repeating them.
        signalSources = null;
        sessionCount = null;
        // Once true, refreshAllSignals stops reloading the session count, so the count stays null
        // in every later report of this instance.
        sessionStarted = true;
        bootTime = null;
        // Once true, loadDeviceInfo stops reloading the boot time, so it is sent only until the
        // first report has gone out.
        skipPersist = true;
        // The stored current state already carries the next number. For example, after report 3 is
        // sent, the saved state holds 4.
        sessionNumber++;

        // This snapshot is the one persisted as current. It holds the cleared one-shot fields and
        // the advanced session number.
        SignalState prevSession = buildState();
        stateStore.setCurrentEvent(prevSession);
    }

    public boolean updateLastKnownId(Long newKnownId)
    {
        // The new id is stored whether or not it changed. The return value tells the caller if it
        // differed from the previous one.
        boolean changed = !SetUtil.areEqual(newKnownId, lastKnownId);
        lastKnownId = newKnownId;
        return changed;
    }

    /**
     * The label and timestamp are updated for every detection. Location, cell and Wi-Fi fields
     * change only when their part of the attribute is present.
     */
    private void applyDetection(DetectionEvent event)
    {
        detectionLabel = event.getLabel();
        lastPacketTime = event.getTimestamp();

        if (!event.hasAttribute())
        {
            return;
        }
        Attribute attribute = event.getAttribute();

        if (attribute.hasAccuracyInfo())
        {
            applyAccuracyInfo(attribute.getAccuracyInfo());
        }

        if (attribute.hasScanBatch())
        {
            applyScanBatch(attribute.getScanBatch());
        }

        if (attribute.hasWifiScan())
        {
            applyEventBatch(attribute.getWifiScan());
        }
    }

    public void applyAccuracyInfo(AccuracyInfo info)
    {
        locationValid = info.isValid();
        locationUpdated = info.isUpdated();

        // Validity flags are taken even without a sample. Coordinates, accuracy, time and provider
        // change only when a sample is present.
        if (info.getSample() != null)
        {
            LocationSample sample = info.getSample();
            latitudeValue = sample.getLatitude();
            longitudeValue = sample.getLongitude();
            accuracyValue = sample.getAccuracy();
            lastEventTime = sample.getTime();
            providerName = sample.getProvider();
        }
    }

    public void applyEventBatch(WifiScan record)
    {
        // The scan time is updated even when no access point is flagged. In that case the BSSID,
        // SSID and level from an earlier scan remain.
        wifiScanTime = record.getTimestamp();
        WifiAccessPoint wifi = findActiveRecord(record.getAccessPoints());

        if (wifi != null)
        {
            wifiBssid = wifi.getBssid();
            wifiSsid = wifi.getSsid();
            wifiLevel = wifi.getLevel();
        }
    }

    /**
     * Returns the first access point flagged as recorded on scan, in iteration order, or null if
     * none is flagged or the collection is empty.
     */
    public WifiAccessPoint findActiveRecord(Collection<WifiAccessPoint> wifiAccessPoints)
    {
        for (WifiAccessPoint wifi : wifiAccessPoints)
        {
            if (wifi.isRecordedOnScan())
            {
                return wifi;
            }
        }
        return null;
    }

    public void applyScanBatch(ScanBatch record)
    {
        // Without cells, the previous cell id, MCC and MNC are kept.
        if (record.getCells() != null)
        {
            CellTower cell = pickNewestRecord(record.getCells());
            if (cell != null)
            {
                cellId = cell.getCellId();
                cellMcc = cell.getMcc();
                cellMnc = cell.getMnc();
            }
        }
    }

    /**
     * Returns the cell with the largest timestamp, or null for an empty collection. A copy is
     * sorted, so the caller's collection keeps its order.
     */
    public CellTower pickNewestRecord(Collection<CellTower> cells)
    {
        if (cells.size() == 0)
        {
            return null;
        }

        List<CellTower> cellList = new ArrayList<>(cells);
        Collections.sort(
            cellList,
            new Comparator<CellTower>()
            {
                @Override
                public int compare(CellTower o1, CellTower o2)
                {
                    // Sorts newest first. Collections.sort is stable, so cells with equal
                    // timestamps keep their input order.
                    if (o1.getTimestamp() == o2.getTimestamp()) return 0;
                    return o1.getTimestamp() > o2.getTimestamp() ? -1 : 1;
                }
            }
        );
        return cellList.get(0);
    }

    public SignalState buildState()
    {
        return new SignalState.Builder()
                .setDirty(isDirty)
                .setProcessState(processState)
                .setLastKey(lastKey)
                .setPrimaryId(primaryId)
                .setSecondaryId(secondaryId)
                .setDeviceId(deviceId)
                .setBuildFingerprint(buildFingerprint)

                .setSessionId(sessionId)
                .setLocationServicesEnabled(locationServicesEnabled)
                .setWifiScanAvailable(wifiScanAvailable)
                .setManufacturer(manufacturer)
                .setAppVersion(appVersion)
                .setBrand(brand)
                .setProduct(product)

                .setLastKnownId(lastKnownId)
                .setInstallSourceName(installSourceName)
                .setPriority(priority)
                .setSimOperator(simOperator)
                .setSimActive(simActive)
                .setDeveloperModeEnabled(developerModeEnabled)
                .setAdbEnabled(adbEnabled)
                .setScreenWidth(screenWidth)
                .setScreenDensity(screenDensity)
                .setScreenHeight(screenHeight)
                .setScreenOn(screenOn)
                .setBoard(board)

                .setHardware(hardware)
                .setAppName(appName)
                .setOsVersion(osVersion)
                .setModelName(modelName)
                .setBuildId(buildId)
                .setBuildTags(buildTags)
                .setTimezone(timezone)
                .setSourceLabel(sourceLabel)

                .setDetectionLabel(detectionLabel)
                .setLastPacketTime(lastPacketTime)
                .setLatitude(latitudeValue)
                .setLongitude(longitudeValue)
                .setAccuracy(accuracyValue)
                .setLastEventTime(lastEventTime)
                .setProviderName(providerName)

                .setLocationUpdated(locationUpdated)
                .setLocationValid(locationValid)
                .setWifiBssid(wifiBssid)
                .setWifiSsid(wifiSsid)
                .setWifiLevel(wifiLevel)
                .setWifiScanTime(wifiScanTime)
                .setCellId(cellId)
                .setCellMcc(cellMcc)
                .setCellMnc(cellMnc)
                .setSensorNames(sensorNames)
                .setPermissionList(permissionList)
                .setRequiredPermissions(requiredPerms)
                .setSessionNumber(sessionNumber)
                .setSignalSources(signalSources)
                .setUserAddress(userAddress)
                .setComponentEnabled(componentEnabled)
                .setPrimaryIdTimestamp(primaryIdTimestamp)
                .setSecondaryIdTimestamp(secondaryIdTimestamp)

                .setInstalledPackages(installedPackages)
                .setSystemFeatures(systemFeatures)
                .setSharedLibraries(sharedLibraries)
                .setInputMethods(inputMethods)
                .setAccessibilityServices(accessibilityServices)
                .setDeviceAdmins(deviceAdmins)
                .setNotificationListeners(notificationListeners)
                .setHomeApps(homeApps)
                .setLocaleTag(localeTag)
                .setKeyKinds(keyKinds)
                .setSystemApps(systemApps)
                .setExtraTags(extraTags)
                .setPropertyMap(propertyMap)
                .setVpnActive(vpnActive)
                .setNetworkInterfaces(networkInterfaces)
                .setDnsServers(dnsServers)
                .setKernelVersion(kernelVersion)

                .setMockLocationEnabled(mockLocationEnabled)
                .setSignatures(signatures)
                .setInstallerPackages(installerPackages)
                .setMountPoints(mountPoints)
                .setProcessNames(processNames)
                .setInstallSourceCode(installSourceCode)

                .setCameraIds(cameraIds)
                .setScreenLockSet(screenLockSet)
                .setAbis(abis)
                .setStorageVolumes(storageVolumes)
                .setAccountTypes(accountTypes)
                .setSimCountry(simCountry)
                .setTelemetryFirstTime(telemetryFirstTime)
                .setTelemetryLastTime(telemetryLastTime)
                .setDeviceNameTimestamp(deviceNameTimestamp)
                .setDeviceName(deviceName)
                .setInstallerName(installerName)

                .setHookDetected(hookDetected)
                .setOverlayActive(overlayActive)
                .setBootloader(bootloader)
                .setRadioVersion(radioVersion)
                .setIdentities(identities)
                .setVisits(visits)
                .setBootTime(bootTime)

                .setBatteryStatus(batteryStatus)
                .setSessionCount(sessionCount)
                .setSerialNumber(serialNumber)
                .setSdkLevel(sdkLevel)
                .setHostName(hostName)
                .setFourthRecordValue(fourthRecordValue)
                .setNetworkType(networkType)
                .setCarrierName(carrierName)
                .setSensorVendors(sensorVendors)
                .setUptime(uptime)
                .setDisplayName(displayName)
                .setLastState2(lastState2)
                .setElapsedSinceSync(elapsedSinceSync)
                .setDeviceLanguage(deviceLanguage)
                .setCpuCount(cpuCount)
                .setNetworkOperator(networkOperator)
                .setNetworkCountry(networkCountry)
                .setSimNetwork(simNetwork)
                .setDeviceEntries(deviceEntries)
                .setProbeName(probeName)
                .setCarrierLabel(carrierLabel)
                .setFirstRecordValue(firstRecordValue)
                .setStringPairs(stringPairs)
                .setSimTimestamp(simTimestamp)
                .setDeviceRecords(deviceRecords)
                .build();
    }

    private void clearState()
    {
        primaryId = null;
        secondaryId = null;
        sessionId = null;
        processState = null;
        lastKey = null;
        detectionLabel = null;
        lastPacketTime = null;
        latitudeValue = null;
        longitudeValue = null;
        accuracyValue = null;
        lastEventTime = null;
        providerName = null;
        locationUpdated = null;
        locationValid = null;
        wifiBssid = null;
        wifiSsid = null;
        wifiLevel = null;
        wifiScanTime = null;
        cellId = null;
        cellMcc = null;
        cellMnc = null;
        screenWidth = null;
        screenDensity = null;
        screenHeight = null;
        screenOn = null;
        priority = null;
        simOperator = null;
        simActive = null;
        lastKnownId = null;
        locationServicesEnabled = null;
        wifiScanAvailable = null;
        sensorNames = null;
        permissionList = null;
        requiredPerms = null;
        signalSources = null;
        userAddress = null;
        componentEnabled = null;
        primaryIdTimestamp = null;
        secondaryIdTimestamp = null;
        installSourceName = null;
        deviceId = null;
        buildFingerprint = null;
        developerModeEnabled = null;
        adbEnabled = null;
        manufacturer = null;
        appVersion = null;
        brand = null;
        product = null;
        board = null;
        hardware = null;
        appName = null;
        osVersion = null;
        modelName = null;
        buildId = null;
        buildTags = null;
        timezone = null;
        sourceLabel = null;
        installedPackages = null;
        systemFeatures = null;
        sharedLibraries = null;
        inputMethods = null;
        accessibilityServices = null;
        deviceAdmins = null;
        notificationListeners = null;
        homeApps = null;
        localeTag = null;
        keyKinds = null;
        systemApps = null;
        extraTags = null;
        propertyMap = null;
        vpnActive = null;
        networkInterfaces = null;
        dnsServers = null;
        kernelVersion = null;
        mockLocationEnabled = null;
        signatures = null;
        installerPackages = null;
        mountPoints = null;
        processNames = null;
        cameraIds = null;
        screenLockSet = null;
        abis = null;
        simCountry = null;
        telemetryFirstTime = null;
        deviceNameTimestamp = null;
        deviceName = null;
        installerName = null;
        accountTypes = null;
        storageVolumes = null;
        hookDetected = null;
        overlayActive = null;
        bootloader = null;
        radioVersion = null;
        identities = null;
        visits = null;
        bootTime = null;
        batteryStatus = null;
        sessionCount = null;
        serialNumber = null;
        sdkLevel = null;
        hostName = null;
        networkType = null;
        carrierName = null;
        fourthRecordValue = null;
        sensorVendors = null;
        uptime = null;
        displayName = null;

        lastState2 = null;
        elapsedSinceSync = null;
        deviceLanguage = null;
        cpuCount = null;
        networkOperator = null;
        networkCountry = null;
        simNetwork = null;
        deviceEntries = null;
        probeName = null;
        carrierLabel = null;
        firstRecordValue = null;
        stringPairs = null;
        simTimestamp = null;
        deviceRecords = null;
    }
}
