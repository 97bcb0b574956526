/*
 * Watches free space on the data partition and asks the recording's Recorder to stop once it falls
 * under MIN_SPACE_BYTES. create starts the polling thread, and stop only clears its flag.
 */
package io.lookback.sdk.record.freespace;

import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;

import io.lookback.sdk.record.base.Recorder;
import io.lookback.sdk.record.trace.TraceLog;

public class FreeSpaceMonitor implements Recorder {

    /**
     * 100 * 1024 * 1024 = 104857600 bytes.
     */
    static final long MIN_SPACE_BYTES = 100L * 1024 * 1024;

    final io.lookback.sdk.record.Recorder listener;
    final TraceLog trace;

    final Handler handler;
    /**
     * Volatile so the checker thread sees stop(); that thread exits after its current sleep.
     */
    volatile boolean running;

    private FreeSpaceMonitor(io.lookback.sdk.record.Recorder listener, TraceLog trace) {
        this.listener = listener;
        this.trace = trace;
        // new Handler() binds to the creating thread's Looper, so create needs a Looper thread;
        // stop requests run there.
        handler = new Handler();
        running = true;
    }

    public static FreeSpaceMonitor create(io.lookback.sdk.record.Recorder listener, TraceLog trace) {
        final FreeSpaceMonitor res = new FreeSpaceMonitor(listener, trace);
        res.startThread();
        return res;
    }

    final long availableBytes() {
        final StatFs s = new StatFs(Environment.getDataDirectory().getPath());
        return s.getBlockSizeLong() * s.getAvailableBlocksLong();
    }

    @Override
    public void stop() {
        running = false;
    }

    public void startThread() {
        final FreeSpaceChecker runnable = new FreeSpaceChecker(this);
        (new Thread(runnable)).start();
    }
}
