/*
 * Declares no fields, so Gson reading a body into it keeps no data.
 */
package com.aldato.models.response;

public class UserListResponse {

}
