/*
 * Builds an UploadApi bound to the given endpoint; each call makes a new RestAdapter with default
 * settings.
 */
package io.lookback.sdk.upload.rest;

import retrofit.RestAdapter;

public class UploadApiFactory {
    public UploadApi createApi(String endpoint) {
        return new RestAdapter.Builder()
                .setEndpoint(endpoint)
                .build()
                .create(UploadApi.class);
    }
}
