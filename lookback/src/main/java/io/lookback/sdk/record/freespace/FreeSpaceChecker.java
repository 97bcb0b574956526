/*
 * Background loop that checks free space every 3000 ms while the monitor runs and, below the
 * limit, posts a StopNotifier to the monitor's handler thread.
 */
package io.lookback.sdk.record.freespace;

class FreeSpaceChecker implements Runnable {
    final FreeSpaceMonitor monitor;

    FreeSpaceChecker(FreeSpaceMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        while (monitor.running) {
            final long availableBytes = monitor.availableBytes();
            if (availableBytes < FreeSpaceMonitor.MIN_SPACE_BYTES) {
                final String msg = "Stopping recording due to low free space on device = " + availableBytes;
                monitor.trace.log(msg);
                // Posted on every pass while space stays below the limit, not just once.
                monitor.handler.post(new StopNotifier(this));
            }
            try {
                Thread.sleep(3000L);
            } catch (InterruptedException ignored) {
            }
        }
    }
}
