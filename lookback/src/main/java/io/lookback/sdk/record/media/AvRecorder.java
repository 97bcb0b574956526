/*
 * Wraps a MediaRecorder set up for surface video and optional microphone audio. create configures
 * it in the order MediaRecorder requires, then prepares and starts it, so the returned object is
 * already recording. Callers draw frames onto getSurface, stop ends and frees the recorder, and
 * MediaRecorder errors are forwarded as text to the ErrorListener.
 */
package io.lookback.sdk.record.media;

import android.media.MediaRecorder;
import android.view.Surface;

import io.lookback.sdk.record.base.ErrorListener;
import io.lookback.sdk.record.screen.QualityPreset;

import java.io.File;
import java.io.IOException;

/**
 * Records the video drawn on its surface, and the microphone if asked, to an MPEG-4 file.
 */
public class AvRecorder implements SurfaceRecorder, MediaRecorder.OnErrorListener {
    private final MediaRecorder recorder;
    private final ErrorListener listener;

    private AvRecorder(MediaRecorder recorder, ErrorListener listener) {
        this.recorder = recorder;
        this.listener = listener;
    }

    public static AvRecorder create(QualityPreset params, boolean withAudio, int orientationHint,
                                    File file, ErrorListener listener) throws IOException {
        MediaRecorder recorder = new MediaRecorder();
        AvRecorder result = new AvRecorder(recorder, listener);
        // Registered before prepare and start, so runtime errors from the first frames on reach
        // the listener.
        recorder.setOnErrorListener(result);
        // Sources must be set before the output format and encoders after it, which is why audio
        // is checked twice.
        if (withAudio) {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        }
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setOutputFile(file.getPath());
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        if (withAudio) {
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        }
        recorder.setVideoSize(params.size.width, params.size.height);
        recorder.setVideoFrameRate(params.fps);
        recorder.setVideoEncodingBitRate(params.bitRate);
        recorder.setOrientationHint(orientationHint);
        recorder.prepare();
        recorder.start();
        return result;
    }

    @Override
    public Surface getSurface() {
        // The surface is only available after prepare; create has already prepared, so any
        // instance it returns can supply it.
        return recorder.getSurface();
    }

    @Override
    public void stop() {
        try {
            recorder.stop();
        } finally {
            recorder.release();
        }
    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        // what and extra are MediaRecorder's raw error codes, passed on as numbers.
        listener.onError("Media recorder error: " + what + ", " + extra);
    }
}
