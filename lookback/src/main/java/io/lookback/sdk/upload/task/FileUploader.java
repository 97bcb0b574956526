/*
 * upload first checks the network monitor's Wi-Fi requirement. It then wraps the byte range in a
 * FileRequestBody and PUTs it to the url with a new OkHttp client whose connect, read and write
 * timeouts are 30 seconds. A non-2xx status becomes HttpStatusException, a socket timeout becomes
 * UploadException, and any other I/O error becomes NetworkException. A cancellation raised by the
 * body is caught, so the call returns normally.
 */
package io.lookback.sdk.upload.task;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import io.lookback.sdk.experience.Recording;
import io.lookback.sdk.upload.connectivity.NetworkMonitor;
import io.lookback.sdk.upload.task.exception.HttpStatusException;
import io.lookback.sdk.upload.task.exception.NetworkException;
import io.lookback.sdk.upload.task.exception.UploadException;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.util.concurrent.TimeUnit;

/**
 * Uploads a file with a PUT request to a presigned url.
 */
public class FileUploader {

    private final NetworkMonitor connectivityChecker;

    public FileUploader(NetworkMonitor connectivityChecker) {
        this.connectivityChecker = connectivityChecker;
    }

    private void send(RequestBody body, String url) throws UploadException {
        try {
            OkHttpClient okHttpClient = new OkHttpClient();
            okHttpClient.setConnectTimeout(30, TimeUnit.SECONDS);
            okHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
            okHttpClient.setWriteTimeout(30, TimeUnit.SECONDS);
            Response response = okHttpClient.newCall(
                    new Request.Builder()
                            .url(url)
                            .put(body)
                            .build()
            ).execute();
            // The response body is closed before the status check, since only the status code is
            // used.
            closeQuietly(response.body());
            if (!response.isSuccessful()) {
                throw new HttpStatusException(response.code());
            }
        } catch (UploadCancelledException ignored) {
        } catch (SocketTimeoutException e) {
            throw new UploadException("No internet connection.", e);
        } catch (IOException e) {
            e.printStackTrace();

            throw new NetworkException(e);
        }
    }

    /**
     * Null-tolerant close that discards any IOException; FileRequestBody also uses it for its
     * file.
     */
    final void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null)
                closeable.close();
        } catch (IOException ignored) {
        }
    }

    private RequestBody createRequestBody(Recording recording, String urlTemplate, File file, long offset, long length) {
        return new FileRequestBody(
                this,
                length,
                urlTemplate,
                file,
                offset,
                recording);
    }

    public void upload(Recording recording, String urlTemplate, File file, long offset, long length) throws UploadException {
        // Checked before any request body is built or sent.
        connectivityChecker.requireWifi();

        send(createRequestBody(recording, urlTemplate, file, offset, length), urlTemplate);
    }

    /**
     * Example: a url whose query is "X-Expires=60&Content-Type=video/mp4" yields "video/mp4",
     * while a url with no query or no such parameter yields "". getQuery returns the decoded
     * query, and URI.create throws IllegalArgumentException for a malformed url.
     */
    static String parseContentType(String urlTemplate) {
        URI uri = URI.create(urlTemplate);
        String rawQuery = uri.getQuery();
        if (rawQuery == null)
            return "";

        String[] pairs = rawQuery.split("&");
        for (String pair : pairs) {
            if (pair.startsWith("Content-Type=")) {
                return pair.substring("Content-Type=".length());
            }
        }

        return "";
    }
}
