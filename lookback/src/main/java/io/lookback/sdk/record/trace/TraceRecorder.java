/*
 * create opens the recording's session trace file in append mode, so an existing trace keeps
 * growing, and wraps it in a PrintWriter. Every level goes through the synchronized write method,
 * which prefixes the current time in milliseconds and a level letter (I, D or E) and flushes at
 * once. As a result, lines from different threads do not interleave and reach the file
 * immediately. close must be called last, because PrintWriter silently drops anything written
 * after it.
 */
package io.lookback.sdk.record.trace;

import io.lookback.sdk.experience.FileType;
import io.lookback.sdk.experience.Recording;
import io.lookback.sdk.record.base.RecorderException;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Writes the trace of one recording to its session-trace.log, one timestamped line a message.
 */
public class TraceRecorder implements TraceLog {
    private final PrintWriter out;

    private TraceRecorder(PrintWriter out) {
        this.out = out;
    }

    public static TraceRecorder create(Recording recording) throws RecorderException {
        try {
            return new TraceRecorder(new PrintWriter(new FileWriter(recording.getFile(FileType.SESSION_TRACE), true)));
        } catch (IOException e) {
            throw new RecorderException("Cannot create the session trace: " + e.getMessage(), e);
        }
    }

    private synchronized void write(String level, String message) {
        // Each line reads: the time in milliseconds, a space, the level letter, a space, then the
        // message, for example "ScreenRecorder stop()" after an I.
        out.println(System.currentTimeMillis() + " " + level + " " + message);
        out.flush();
    }

    @Override
    public void log(String message) {
        write("I", message);
    }

    @Override
    public void debug(String message) {
        write("D", message);
    }

    @Override
    public void logException(Throwable e) {
        write("E", e.toString());
    }

    public void logError(String message) {
        write("E", message);
    }

    public void logErrorWithException(String message, Exception e) {
        write("E", message + ": " + e);
    }

    /**
     * Synchronized with write, so the stream is never closed partway through a line.
     */
    public synchronized void close() {
        out.close();
    }
}
