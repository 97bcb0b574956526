package com.aldato.models.response.userlist;

/**
 * The answer of chatzone/userlist: the users one can write to; the app reads none of its values.
 */
public class ChatUserList {
}
