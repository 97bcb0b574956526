package com.aldato.models.response.userlist;

/**
 * A user of the user list: the same JSON (id and username) as the author of a chat message.
 */
public class User_ extends com.aldato.models.response.messages.User {
}
