package io.lookback.sdk.record;

import static org.robolectric.Shadows.shadowOf;

import io.lookback.sdk.app.GlobalState;

/**
 * Runs what is waiting on the SDK's recording thread.
 */
public class RecordingThread {
    /**
     * Runs every task on the recording thread's looper, including the ones they post.
     */
    public static void idle() {
        shadowOf(GlobalState.getInstance().getRecordingController().recorder.handler.getLooper()).idle();
    }

    /** What is posted waits until idle() or runOneTask() runs it. */
    public static void pause() {
        shadowOf(GlobalState.getInstance().getRecordingController().recorder.handler.getLooper()).pause();
    }

    /**
     * Runs the next task only; the rest stay queued.
     */
    public static void runOneTask() {
        shadowOf(GlobalState.getInstance().getRecordingController().recorder.handler.getLooper()).runOneTask();
    }
}
