/*
 * Adapts a connectivity receiver to a Runnable so a settings change listener can start its
 * check-and-upload step.
 */
package io.lookback.sdk.upload.connectivity;

final class CheckRunnable implements Runnable {
    final ConnectivityReceiver receiver;

    CheckRunnable(ConnectivityReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.checkAndUpload();
    }
}
