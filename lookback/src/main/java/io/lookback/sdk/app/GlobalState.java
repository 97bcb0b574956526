/*
 * Builds and holds one process-wide instance that wires the SDK's shared services together: the
 * recording database, upload manager, recorder and recording controller, settings and a UI event
 * bus. Call initialize or initializeState once before getInstance, register or unregister, because
 * those throw until an instance exists. Besides wiring, the constructor hooks the recording
 * controller to screen-off and shutdown broadcasts and registers a connectivity receiver for the
 * uploader. It also starts a background thread that runs RecordingInitializer over the database
 * and uploader. Other code reaches each piece through the getters.
 */
package io.lookback.sdk.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import io.lookback.sdk.experience.RecordingDb;
import io.lookback.sdk.experience.RecordingInitializer;
import io.lookback.sdk.record.RecorderManager;
import io.lookback.sdk.record.RecordingController;
import io.lookback.sdk.record.start.RecordingStarter;
import io.lookback.sdk.service.ServiceLauncher;
import io.lookback.sdk.service.ServiceManager;
import io.lookback.sdk.ui.ActivityConfig;
import io.lookback.sdk.ui.AppSettings;
import io.lookback.sdk.ui.bus.UiBus;
import io.lookback.sdk.ui.recording.RecordingEndpoint;
import io.lookback.sdk.upload.UploadManager;
import io.lookback.sdk.upload.connectivity.ConnectivityReceiver;
import io.lookback.sdk.upload.connectivity.NetworkMonitor;
import io.lookback.sdk.upload.rest.UploadApiFactory;
import io.lookback.sdk.upload.task.FileUploader;
import io.lookback.sdk.util.NotificationHelper;
import io.lookback.sdk.util.crash.CrashLogger;
import io.lookback.sdk.util.crash.NoOpCrashLogger;

import java.io.File;

public class GlobalState {

    /**
     * Volatile, so threads other than the constructing one read the assigned reference without
     * taking a lock.
     */
    private volatile RecordingController recordingController;
    /**
     * Guarded by the class lock, because initializeState and getInstance are both static
     * synchronized.
     */
    private static GlobalState instance;

    /**
     * Uses the application context, a crash logger that does nothing and the default activity
     * config.
     */
    public static void initialize(Application app) {
        Context applicationContext = app.getApplicationContext();
        initializeState(applicationContext, new NoOpCrashLogger(), ActivityConfig.createDefault());
    }

    /**
     * Only the first call builds the instance and starts the service. Later calls are ignored,
     * even with different arguments, and the first instance stays.
     */
    public static synchronized void initializeState(Context context,
                                             CrashLogger crashHandler, ActivityConfig uiHost) {
        if (instance == null) {
            // A null FileUploader makes the constructor build its default one on top of the
            // NetworkMonitor.
            instance = new GlobalState(context, crashHandler, uiHost,
                    new UploadApiFactory(), null);
            ServiceLauncher.start(context);
        }
    }

    /**
     * Throws RuntimeException until an initialize call has run, so callers never receive null.
     */
    public static synchronized GlobalState getInstance() {
        if (instance == null) {
            throw new RuntimeException("GlobalState not initialized");
        }
        return instance;
    }

    /**
     * Goes through getInstance, so subscribing before initialization throws.
     */
    public static void register(final Object subscriber) {
        getInstance().getEventBus().register(subscriber);
    }

    public static void unregister(final Object subscriber) {
        getInstance().getEventBus().unregister(subscriber);
    }

    private final ServiceManager serviceManager;
    private final UiBus eventBus;
    private final UploadManager uploader;
    private final RecordingDb recordingDb;
    private final AppSettings uiState;
    private final CrashLogger crashHandler;
    private final ActivityConfig uiHost;
    /**
     * Null until setPreview runs. Volatile, so readers on other threads see the latest endpoint.
     */
    private volatile RecordingEndpoint preview;

    /**
     * Order matters here. RecordingDb must exist before UploadManager and RecorderManager, which
     * take it. The controller must exist before the screen-off and shutdown receivers that call it
     * are registered.
     */
    @SuppressWarnings("checkstyle:MethodLength")
    public GlobalState(Context context, CrashLogger crashHandler, ActivityConfig uiHost,
                       UploadApiFactory endpointFactory, FileUploader fileUploader) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // The lock is created but not acquired here; UploadManager receives it.
        WifiManager.WifiLock wifiLock = wifiManager.createWifiLock("upload wifi lock");
        // Recordings live in an experiences folder under the app's private files directory, and
        // RecordingDb gives each recording a subfolder there.
        File rootDir = new File(context.getFilesDir(), "experiences");
        NotificationHelper notificationHelper = new NotificationHelper(context);

        serviceManager = new ServiceManager();
        this.crashHandler = crashHandler;
        this.uiHost = uiHost;
        eventBus = new UiBus();
        uiState = AppSettings.create(context);
        RecordingStarter recordingStarter = RecordingStarter.create(context, endpointFactory);
        NetworkMonitor networkMonitor = new NetworkMonitor(uiState, connectivityManager);

        // Loads the cached recordings now and posts change events on this bus.
        recordingDb = RecordingDb.recordingDb(context, rootDir, eventBus);

        if (fileUploader == null) {
            fileUploader = new FileUploader(networkMonitor);
        }
        uploader = new UploadManager(endpointFactory, fileUploader,
                notificationHelper, wifiLock, recordingDb);

        RecorderManager recorderManager = new RecorderManager(context, recordingDb,
                notificationHelper, uploader, recordingStarter);


        recordingController = new RecordingController(recorderManager, uiState, eventBus);

        // Each receiver is handed the controller directly, so its callbacks do not go through
        // getInstance.
        registerScreenOffReceiver(context, recordingController);
        registerShutdownReceiver(context, recordingController);

        ConnectivityReceiver.register(context, networkMonitor, uploader, uiState);

        // Runs off the calling thread, so construction returns without waiting for
        // RecordingInitializer.
        new Thread(new RecordingInitializer(recordingDb, uploader)).start();
    }

    private void registerScreenOffReceiver(Context context, RecordingController recordingController) {
        ScreenOffReceiver screenOffReceiver = new ScreenOffReceiver(this, recordingController);
        context.registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    private void registerShutdownReceiver(Context context, RecordingController recordingController) {
        ShutdownReceiver shutdownReceiver = new ShutdownReceiver(this, recordingController);
        context.registerReceiver(shutdownReceiver, new IntentFilter(Intent.ACTION_SHUTDOWN));
    }

    public void setPreview(RecordingEndpoint preview) {
        this.preview = preview;
    }

    public ServiceManager getServiceManager() {
        return serviceManager;
    }

    public RecordingController getRecordingController() {
        return recordingController;
    }

    public UiBus getEventBus() {
        return eventBus;
    }

    public UploadManager getUploader() {
        return uploader;
    }

    public RecordingDb getRecordingDb() {
        return recordingDb;
    }

    public AppSettings getUiState() {
        return uiState;
    }

    public CrashLogger getCrashHandler() {
        return crashHandler;
    }

    public RecordingEndpoint getPreview() {
        return preview;
    }

    public ActivityConfig getUiHost() {
        return uiHost;
    }
}
