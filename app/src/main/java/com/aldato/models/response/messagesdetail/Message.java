package com.aldato.models.response.messagesdetail;

/**
 * A message of one conversation: the same JSON as a message of the conversation list.
 */
public class Message extends com.aldato.models.response.messages.Message {
}
