/*
 * Reuses the messages User model unchanged under the user list package, adding no members.
 */
package com.aldato.models.response.userlist;

public class User_ extends com.aldato.models.response.messages.User {
}
