/*
 * Describes a server endpoint by its default token and its API and upload URLs.
 */
package io.lookback.sdk.ui.recording;

public interface RecordingEndpoint {

  String getDefaultToken();

  String getApiUrl();

  String getUploadUrl();
}
