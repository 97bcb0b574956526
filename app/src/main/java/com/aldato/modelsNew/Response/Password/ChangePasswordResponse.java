package com.aldato.modelsNew.Response.Password;

/**
 * The answer of user/password-change; the app reads none of its values (a refusal comes as an HTTP error).
 */
public class ChangePasswordResponse {
}
