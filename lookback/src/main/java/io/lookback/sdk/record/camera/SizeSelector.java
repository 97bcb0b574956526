package io.lookback.sdk.record.camera;

import io.lookback.sdk.upload.rest.Size2;
import io.lookback.sdk.util.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class SizeSelector {

    public static Size2 selectSize(List<Size2> sizes) {
        if (sizes.isEmpty()) {
            return null;
        } else {
            Size2 size = pickSize(sizes, largestArea(sizes));
            if (size.height > 1080) {
                size = pickSize(sizes, new Size2(4000, 3000));
            }
            return size;
        }
    }

    private static Size2 pickSize(List<Size2> list, Size2 desiredSize) {
        return pickSizeAboveWidth(filterByAspect(list, desiredSize), desiredSize, 350);
    }

    // Picks the narrowest size that is still wider than the given minimum width.
    private static Size2 pickSizeAboveWidth(List<Size2> list, Size2 desired, int width) {
        Size2 best = desired;
        for (Size2 option : list) {
            if (width < option.width && option.width < best.width) best = option;
        }
        return best;
    }

    private static Size2 largestArea(List<Size2> sizes) {
        Size2 res = sizes.get(0);
        for (Size2 size : sizes) res = area(size) > area(res) ? size : res;
        return res;
    }

    private static long area(Size2 size) {
        return ((long) size.width) * size.height;
    }

    private static List<Size2> filterByAspect(List<Size2> sizes, Size2 size) {
        final ArrayList<Size2> res = new ArrayList<>();
        for (Size2 x : sizes) if (DeviceInfo.hasSameAspectRatio(x, size)) res.add(x);
        return res;
    }
}
