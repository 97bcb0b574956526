/*
 * Immutable width and height pair, used for screen and camera sizes, compared by value.
 */
package io.lookback.sdk.upload.rest;

import com.google.gson.annotations.SerializedName;

import io.lookback.sdk.util.PrettyJsonObject;

public class Size extends PrettyJsonObject {
    @SerializedName("width")
    public final int width;
    @SerializedName("height")
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        // A null or non-Size argument fails instanceof and returns false.
        if (o instanceof Size) {
            Size another = (Size) o;

            return width == another.width && height == another.height;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Equal sizes give equal hashes, e.g. 1080 by 1920 gives 1080 + 1920 * 17 = 33720.
        return width + height * 17;
    }

    @Override
    public String toString() {
        // Prints as width, "x", height, e.g. "1080x1920".
        return width + "x" + height;
    }
}
