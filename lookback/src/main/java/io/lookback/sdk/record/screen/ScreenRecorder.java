/*
 * start opens an AvRecorder that writes to the recording's screen file. It then asks the media
 * projection for a virtual display that auto-mirrors the screen, at the preset size, onto the
 * recorder's surface. stop releases the display first, then the projection, then the recorder, so
 * encoding ends only after its input is gone. Each start and stop is written to the trace.
 */
package io.lookback.sdk.record.screen;

import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.util.DisplayMetrics;

import io.lookback.sdk.experience.FileType;
import io.lookback.sdk.experience.Recording;
import io.lookback.sdk.record.base.ErrorListener;
import io.lookback.sdk.record.base.RecorderException;
import io.lookback.sdk.record.base.Step;
import io.lookback.sdk.record.media.AvRecorder;
import io.lookback.sdk.record.trace.TraceLog;

import java.io.IOException;

/**
 * Records the screen, mirrored by the media projection onto a virtual display, to screen.m4v.
 */
public class ScreenRecorder implements Step {
    private final MediaProjection projection;
    private final AvRecorder recorder;
    private final VirtualDisplay display;
    private final TraceLog trace;

    private ScreenRecorder(MediaProjection projection, AvRecorder recorder, VirtualDisplay display, TraceLog trace) {
        this.projection = projection;
        this.recorder = recorder;
        this.display = display;
        this.trace = trace;
    }

    public static ScreenRecorder start(ErrorListener listener, Recording recording, MediaProjection projection,
                                       DisplayMetrics metrics, QualityPreset params, boolean recordAudio,
                                       TraceLog trace) throws RecorderException {
        trace.log("ScreenRecorder start(" + params + ", audio=" + recordAudio + ")");
        AvRecorder recorder;
        try {
            // Orientation hint 0, so frames are stored as drawn on the virtual display.
            recorder = AvRecorder.create(params, recordAudio, 0, recording.getFile(FileType.SCREEN), listener);
        } catch (IOException e) {
            trace.logException(e);
            // A creation failure is traced and turned into a RecorderException before any virtual
            // display exists.
            throw new RecorderException("Cannot record the screen: " + e.getMessage(), e);
        }
        // Width and height come from the preset rather than the metrics, so they match the
        // recorder's video size; only the density is taken from the metrics.
        VirtualDisplay display = projection.createVirtualDisplay("Lookback", params.size.width, params.size.height,
                metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.getSurface(), null, null);
        return new ScreenRecorder(projection, recorder, display, trace);
    }

    @Override
    public void stop() {
        trace.log("ScreenRecorder stop()");
        // The display is released before the recorder stops, so nothing is drawn onto a surface
        // whose recorder is gone.
        display.release();
        projection.stop();
        recorder.stop();
    }
}
