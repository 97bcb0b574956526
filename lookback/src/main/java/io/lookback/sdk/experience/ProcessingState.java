/*
 * Ordered steps a recording passes through, from recording through upload to cleanup, and
 * getProgress relies on this ordinal order. Each step that names a FileType marks that file as
 * sent.
 */
package io.lookback.sdk.experience;

public enum ProcessingState {
    EMPTY(null),
    EXPERIENCE_RECORDED(null),
    THUMBNAILS_GENERATED(null),
    FILE_SIZES_CALCULATED(null),
    CHECKSUMS_CALCULATED(null),
    PREFLIGHT(null),
    PREPARE_UPLOADS(null),
    SCREEN_UPLOADED(FileType.SCREEN),
    CAMERA_UPLOADED(FileType.CAMERA),
    INFO_UPLOADED(FileType.INFO),
    VIEWS_UPLOADED(FileType.VIEWS),
    TOUCHES_UPLOADED(FileType.TOUCHES),
    ORIENTATION_UPLOADED(FileType.ORIENTATION),
    SESSION_TRACE_UPLOADED(FileType.SESSION_TRACE),
    ALL_UPLOADED(null),
    GROUP_SUBMITTED(null),
    USER_ACCEPTED(null),
    USER_DISCARDED(null),
    GROUP_REVIEWED(null),
    GROUP_DISCARDED(null),
    LOCAL_FILES_DELETED(null),
    DONE(null);

    private FileType fileType;

    private ProcessingState(FileType fileType) {
        this.fileType = fileType;
    }

    /**
     * Sums the sizes of the files tied to this state and every earlier one, adds the current
     * file's bytes and divides by the total. At CAMERA_UPLOADED with screen 60, camera 30, 5 in
     * flight and a total of 100, this gives 0.95. A zero total gives 0.
     */
    public float getProgress(FileSizes fileSizes, long currentFileProgress) {
        if (fileSizes.totalSize == 0) {
            return 0.0f;
        } else {
            long uploadedData = currentFileProgress;
            for (int i = 0; i <= this.ordinal(); ++i) {
                FileType uploaded = ProcessingState.values()[i].fileType;
                if (uploaded != null) {
                    Long uploadedFileSize = fileSizes.sizes.get(uploaded.name());
                    if (uploadedFileSize != null) {
                        uploadedData += uploadedFileSize;
                    }
                }
            }
            return ((float) uploadedData) / fileSizes.totalSize;
        }
    }
}
