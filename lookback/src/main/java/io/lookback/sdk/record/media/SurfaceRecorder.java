package io.lookback.sdk.record.media;

import android.view.Surface;

/**
 * Records what is drawn on its surface.
 */
public interface SurfaceRecorder {
    Surface getSurface();

    void stop();
}
