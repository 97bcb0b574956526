/*
 * An empty model type in the user list package, with no fields or methods of its own.
 */
package com.aldato.models.response.userlist;

public class ChatUserList {
}
