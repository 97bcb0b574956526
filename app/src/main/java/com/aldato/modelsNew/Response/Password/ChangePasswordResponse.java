/*
 * Empty reply type for a password change, with no fields, so nothing from the JSON body is kept.
 */
package com.aldato.modelsNew.Response.Password;

public class ChangePasswordResponse {
}
