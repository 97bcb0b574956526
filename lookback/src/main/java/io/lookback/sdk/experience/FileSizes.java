/*
 * Records, keyed by FileType name for JSON storage, the byte size of each uploadable file of a
 * recording and their total. It also records the chunk size and chunk count used for uploading and
 * how many chunks of each file are done.
 */
package io.lookback.sdk.experience;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FileSizes {

    private static final long DEFAULT_CHUNK_SIZE = 100 * 1024 * 1024; // 100 MB

    @SerializedName("chunkCount")
    public long chunkCount;

    @SerializedName("chunkSize")
    public long chunkSize;

    @SerializedName("totalSize")
    public long totalSize;

    @SerializedName("sizes")
    public Map<String, Long> sizes = new HashMap<String, Long>();

    @SerializedName("uploadedChunksCount")
    public Map<String, Integer> uploadedChunksCount = new HashMap<String, Integer>();

    /**
     * Missing files count as 0 bytes. The single chunk count comes from the largest file alone.
     */
    public static FileSizes calculate(Recording recording) {
        FileSizes fileSizes = new FileSizes();
        long totalSize = 0;
        long maxSize = 0;

        for (FileType fileType : FileType.UPLOADABLE_FILES) {
            long size = getFileSize(recording, fileType);

            maxSize = Math.max(size, maxSize);
            fileSizes.sizes.put(fileType.name(), size);

            totalSize += size;
        }

        fileSizes.totalSize = totalSize;
        fileSizes.chunkSize = DEFAULT_CHUNK_SIZE;
        fileSizes.chunkCount = calculateChunkCount(maxSize, fileSizes.chunkSize);

        return fileSizes;
    }

    /**
     * Ceiling of maxSize over chunkSize, at least 1. With 100 MB chunks, 250 MB gives 1 + 2 + 1 -
     * 1 = 3, exactly 200 MB gives 2, and 0 bytes gives 1.
     */
    static long calculateChunkCount(long maxSize, long chunkSize) {
        if (maxSize == 0) {
            return 1;
        } else {
            return 1 + maxSize / chunkSize + (maxSize % chunkSize == 0 ? 0 : 1) - 1;
        }
    }

    private static long getFileSize(Recording recording, FileType type) {
        File file = recording.getFile(type);

        return file.exists() ? file.length() : 0;
    }

    /**
     * A file with no recorded progress reports 0 chunks.
     */
    public int getUploadedChunksCount(FileType fileType) {
        Integer chunks = uploadedChunksCount.get(fileType.name());
        return chunks == null ? 0 : chunks;
    }

    /**
     * Overwrites any earlier count for that file rather than adding to it.
     */
    public void setUploadedChunksCount(FileType fileType, int uploadedChunks) {
        uploadedChunksCount.put(fileType.name(), uploadedChunks);
    }
}
