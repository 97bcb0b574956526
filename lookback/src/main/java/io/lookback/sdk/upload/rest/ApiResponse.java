/*
 * Response type with no fields of its own, for calls whose reply fields are not mapped.
 */
package io.lookback.sdk.upload.rest;

import io.lookback.sdk.util.PrettyJsonObject;

public class ApiResponse extends PrettyJsonObject {

    public ApiResponse() {
    }
}
