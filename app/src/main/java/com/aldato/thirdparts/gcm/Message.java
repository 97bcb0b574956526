/*
 * Immutable value for one push: its receipt time in milliseconds, its text, key and context id,
 * built by the GCM listener and read by the notification helpers.
 */
package com.aldato.thirdparts.gcm;

public class Message {

    private long timestamp;
    private String text;
    private String key;
    /**
     * Boxed, so null is possible; the listener shown passes 0 when a push has no context id.
     */
    private Integer contextId;

    public Message(long timestamp, String text, String key, Integer contextId) {
        this.timestamp = timestamp;
        this.text = text;
        this.key = key;
        this.contextId = contextId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getText() {
        return text;
    }

    public String getKey() {
        return key;
    }

    public Integer getContextId() {
        return contextId;
    }
}
