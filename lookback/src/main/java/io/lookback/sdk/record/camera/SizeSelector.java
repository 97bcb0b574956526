/*
 * Chooses a camera recording size from the sizes a camera offers, preferring a narrow size that
 * matches the aspect ratio of the largest one.
 */
package io.lookback.sdk.record.camera;

import io.lookback.sdk.upload.rest.Size;
import io.lookback.sdk.util.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class SizeSelector {

    public static Size selectSize(List<Size> sizes) {
        // Empty input gives null, which CameraUtil turns into an exception.
        if (sizes.isEmpty()) {
            return null;
        } else {
            Size size = pickSize(sizes, largestArea(sizes));
            // If the pick is taller than 1080, retry with a 4000x3000 target; when no size
            // qualifies, that target itself is returned.
            if (size.height > 1080) {
                size = pickSize(sizes, new Size(4000, 3000));
            }
            return size;
        }
    }

    private static Size pickSize(List<Size> list, Size desiredSize) {
        return pickSizeAboveWidth(filterByAspect(list, desiredSize), desiredSize, 350);
    }

    // Picks the narrowest size that is still wider than the given minimum width.
    private static Size pickSizeAboveWidth(List<Size> list, Size desired, int width) {
        // Starting from desired means only sizes narrower than it and wider than the minimum can
        // win; for example, widths 320, 640 and 1280 with desired 1920 and minimum 350 give 640.
        Size best = desired;
        for (Size option : list) {
            if (width < option.width && option.width < best.width) best = option;
        }
        return best;
    }

    private static Size largestArea(List<Size> sizes) {
        Size res = sizes.get(0);
        for (Size size : sizes) res = area(size) > area(res) ? size : res;
        return res;
    }

    private static long area(Size size) {
        return ((long) size.width) * size.height;
    }

    private static List<Size> filterByAspect(List<Size> sizes, Size size) {
        final ArrayList<Size> res = new ArrayList<>();
        for (Size x : sizes) if (DeviceInfo.hasSameAspectRatio(x, size)) res.add(x);
        return res;
    }
}
