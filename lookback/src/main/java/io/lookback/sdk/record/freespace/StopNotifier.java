/*
 * Runs on the monitor's handler thread and asks the recording's Recorder to stop with a
 * low-storage reason.
 */
package io.lookback.sdk.record.freespace;

class StopNotifier implements Runnable {
    final FreeSpaceChecker checker;

    StopNotifier(FreeSpaceChecker checker) {
        this.checker = checker;
    }

    @Override
    public void run() {
        checker.monitor.listener.stopWithReason("Storage space is too low to continue recording.");
    }
}
