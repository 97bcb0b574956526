/*
 * Decides whether uploading may proceed by combining the Wi-Fi-only setting with the active
 * network's state.
 */
package io.lookback.sdk.upload.connectivity;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.lookback.sdk.ui.AppSettings;
import io.lookback.sdk.upload.task.exception.GenericUploadException;

/**
 * Monitor network's state + use setting to decide on whether upload can proceed or not
 */
public class NetworkMonitor {
    private final AppSettings settings;
    private final ConnectivityManager connectivityManager;

    public NetworkMonitor(AppSettings settings, ConnectivityManager connectivityManager) {
        this.settings = settings;
        this.connectivityManager = connectivityManager;
    }

    private boolean isWifiConnected() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        // No active network gives false; a Wi-Fi network that is still connecting already counts.
        return info != null && info.isConnectedOrConnecting() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Throws with the message "No Wi-Fi." whenever canUpload is false.
     */
    public void requireWifi() throws GenericUploadException {
        if (!canUpload())
            throw new GenericUploadException("No Wi-Fi.");
    }

    public boolean canUpload() {
        // True whenever Wi-Fi-only is off, whatever the network; with it on, true only on Wi-Fi.
        return !settings.isUseWifiOnly() || isWifiConnected();
    }
}
