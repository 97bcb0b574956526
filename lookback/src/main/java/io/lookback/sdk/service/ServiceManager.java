package io.lookback.sdk.service;

/**
 * Knows the running RecordingService, if any.
 */
public class ServiceManager {
    private volatile RecordingService service;

    void setService(RecordingService service) {
        this.service = service;
    }

    public RecordingService getService() {
        return service;
    }
}
