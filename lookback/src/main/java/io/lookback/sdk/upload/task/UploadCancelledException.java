package io.lookback.sdk.upload.task;

import java.io.IOException;

/**
 * Thrown to cancel uploading.
 */
class UploadCancelledException extends IOException {
}
