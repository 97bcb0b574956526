package io.lookback.sdk.upload.rest;

import io.lookback.sdk.util.PrettyJsonObject;

public class ApiResponse2 extends PrettyJsonObject {

    public ApiResponse2() {
    }
}
