/*
 * Starts pending uploads whenever the network or the app settings change, as long as the network
 * monitor allows uploading. register builds one receiver, hooks it to settings through a
 * CheckRunnable, and registers it for connectivity broadcasts, so both triggers end in
 * checkAndUpload.
 */
package io.lookback.sdk.upload.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import io.lookback.sdk.ui.AppSettings;
import io.lookback.sdk.upload.UploadManager;

/**
 * Restarts upload when connectivity or settings change.
 * Specifically, when:
 * - the network connectivity changes
 * - the settings notify a change
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    private final NetworkMonitor monitor;
    private final UploadManager manager;

    public ConnectivityReceiver(NetworkMonitor monitor, UploadManager manager) {
        this.monitor = monitor;
        this.manager = manager;
    }

    /**
     * When the monitor refuses, e.g. Wi-Fi-only is on and the phone is on mobile data, nothing is
     * queued, so only the next trigger checks again.
     */
    final void checkAndUpload() {
        if (monitor.canUpload())
            manager.uploadPending();
    }

    private static void registerReceiver(Context context, ConnectivityReceiver receiver) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION); // WiFi changes and Connectivity changes

        context.registerReceiver(receiver, intentFilter);
    }

    public static void register(Context context, NetworkMonitor monitor, UploadManager manager, AppSettings settings) {
        ConnectivityReceiver receiver = new ConnectivityReceiver(monitor, manager);

        // The same receiver instance serves both the settings listener and the broadcast, so both
        // go through one check.
        settings.addChangeListener(new CheckRunnable(receiver));

        registerReceiver(context, receiver);
    }

    /**
     * The intent's contents are ignored; any broadcast matching the filter runs the same check.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        checkAndUpload();
    }
}
