/*
 * Runs once through the preview: it records the screen and the front camera, stops from the
 * notification and checks the preview activity that the stop opens. Both videos must play, and the
 * seek bar's maximum must equal the 5000 ms length that HostTest gives the written files. Pausing
 * the activity must pause both videos and resuming must play again. Accept must finish the
 * activity and leave the recording ACCEPTED.
 */
package io.lookback.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.SeekBar;

import androidx.test.platform.app.InstrumentationRegistry;

import io.lookback.sdk.R;
import io.lookback.sdk.app.GlobalState;
import io.lookback.sdk.experience.PreviewState;
import io.lookback.sdk.experience.Recording;
import io.lookback.sdk.ui.preview.PreviewActivity;
import io.lookback.sdk.ui.preview.TextureVideoView;

import org.junit.Test;

public class PreviewTest extends HostTest {

    @Test
    public void playsScreenAndCameraWhileShownAndAcceptClosesItAccepted() throws Exception {
        addFrontCamera();
        // With face recording on, record() writes a camera file, so the preview keeps the camera
        // view and does not hide it.
        GlobalState.getInstance().getUiState().setRecordFace(true);
        Recording recording = record(openRecorder());
        stop();
        PreviewActivity preview = follow(PreviewActivity.class);
        // Running the main looper lets the players prepare, which starts playback and sets the
        // seek bar's length before the checks below.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(((TextureVideoView) preview.findViewById(R.id.lookback_screenVideo)).isPlaying());
        assertTrue(((TextureVideoView) preview.findViewById(R.id.lookback_cameraVideo)).isPlaying());
        // 5000 is the length in milliseconds that writeVideo gives each video.
        assertEquals(5000, ((SeekBar) preview.findViewById(R.id.lookback_seekBar)).getMax());

        InstrumentationRegistry.getInstrumentation().callActivityOnPause(preview);
        assertFalse(((TextureVideoView) preview.findViewById(R.id.lookback_screenVideo)).isPlaying());
        assertFalse(((TextureVideoView) preview.findViewById(R.id.lookback_cameraVideo)).isPlaying());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(preview);
        assertTrue(((TextureVideoView) preview.findViewById(R.id.lookback_screenVideo)).isPlaying());

        preview.findViewById(R.id.lookback_accept).performClick();
        // isFinishing becomes true because choose() calls finish() right after it queues the
        // upload.
        assertTrue(preview.isFinishing());
        assertEquals(PreviewState.ACCEPTED, recording.getPreviewState());
    }
}
