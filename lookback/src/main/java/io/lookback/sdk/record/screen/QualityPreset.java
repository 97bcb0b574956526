package io.lookback.sdk.record.screen;

import android.content.Context;
import android.util.DisplayMetrics;

import io.lookback.sdk.upload.rest.Size;
import io.lookback.sdk.util.DeviceInfo;

/**
 * Size, frame rate and bit rate of a recorded video.
 */
public class QualityPreset {
    public final Size size;
    public final int fps;
    public final int bitRate;
    public final String label;

    /**
     * label is fixed from size at construction.
     */
    public QualityPreset(Size size, int fps, int bitRate) {
        this.size = size;
        this.fps = fps;
        this.bitRate = bitRate;
        this.label = size.toString();
    }

    /**
     * The "High" preset: the whole screen at 30 fps.
     */
    public static QualityPreset of(Context context) {
        DisplayMetrics metrics = DeviceInfo.getDisplayMetrics(context);
        return new QualityPreset(new Size(metrics.widthPixels, metrics.heightPixels), 30, 8 * 1024 * 1024);
    }

    /**
     * Half the width, height and bit rate; sizes stay even for the encoder.
     */
    public QualityPreset getLower() {
        return new QualityPreset(new Size(size.width / 4 * 2, size.height / 4 * 2), fps, bitRate / 2);
    }

    @Override
    public String toString() {
        return label + "@" + fps + "fps " + bitRate + "bps";
    }
}
