/*
 * Reuses the messages Message unchanged under this package's name.
 */
package com.aldato.models.response.messagesdetail;

public class Message extends com.aldato.models.response.messages.Message {
}
