/*
 * Holds four String fields copied from the constructor in parameter order; all are public and
 * mutable, and none is checked for null.
 */
package com.aldato.events;

public class OpenChatDetailTabletEvent {
    public String stackId;
    public String status;
    public String userId;
    public String username;
    public OpenChatDetailTabletEvent(String stackId, String status,String userId, String username){
        this.stackId=stackId;
        this.status=status;
        this.userId=userId;
        this.username=username;
    }
}
