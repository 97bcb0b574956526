package io.lookback.sdk.upload.rest;

import com.google.gson.annotations.SerializedName;

import io.lookback.sdk.util.PrettyJsonObject;

public class Size2 extends PrettyJsonObject {
    @SerializedName("width")
    public final int width;
    @SerializedName("height")
    public final int height;

    public Size2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Size2) {
            Size2 another = (Size2) o;

            return width == another.width && height == another.height;
        }

        return false;
    }

    @Override
    public int hashCode() {
        return width + height * 17;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
