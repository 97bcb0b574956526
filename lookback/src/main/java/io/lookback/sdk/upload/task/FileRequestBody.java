/*
 * Streams a byte range of a file as an OkHttp request body, starting at offset and sending at most
 * length bytes. The content type comes from the Content-Type query parameter of the upload url.
 * After each block it updates the recording's upload progress, and it aborts with
 * UploadCancelledException once the preview state becomes DISCARDED; FileUploader.send catches
 * that exception. The file is reopened on every writeTo call and closed through the uploader.
 */
package io.lookback.sdk.upload.task;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import io.lookback.sdk.experience.PreviewState;
import io.lookback.sdk.experience.Recording;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import okio.BufferedSink;

class FileRequestBody extends RequestBody {
    final FileUploader uploader;
    final long length;
    final String url;
    final File file;
    final long offset;
    final Recording recording;

    FileRequestBody(FileUploader uploader, long length, String url, File file, long offset, Recording recording) {
        this.uploader = uploader;
        this.length = length;
        this.url = url;
        this.file = file;
        this.offset = offset;
        this.recording = recording;
    }

    @Override
    public long contentLength() {
        return length;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(FileUploader.parseContentType(url));
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        RandomAccessFile raf = null;
        try {
            byte[] buffer = new byte[8192];
            raf = new RandomAccessFile(file, "r");
            raf.seek(offset);
            long totalRead = 0;
            for (; ; ) {
                long remainingBytes = length - totalRead;
                if (remainingBytes == 0)
                    break;
                // Reads at most one 8192-byte buffer and fewer for the final block: with 20000
                // bytes left it reads 8192, with 3000 left it reads 3000.
                int blockSize = buffer.length < remainingBytes ? buffer.length : (int) remainingBytes;
                int read = raf.read(buffer, 0, blockSize);
                // Stops early if the file ends before length bytes were sent, so fewer bytes than
                // contentLength may be written.
                if (read == -1)
                    break;
                sink.write(buffer, 0, read);
                totalRead += read;
                // Progress is the absolute position in the file, not the count within this range.
                recording.setCurrentFileProgress(offset + totalRead);
                // Stops the upload once the user discards the recording.
                if (recording.getPreviewState() == PreviewState.DISCARDED) {
                    throw new UploadCancelledException();
                }
            }
        } finally {
            uploader.closeQuietly(raf);
        }
    }

}
