package io.lookback.sdk.upload.rest;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import retrofit.client.Response;

/**
 * Gives the message of an error response: its body, or its status when it has none.
 */
public class ErrorResponseParser {
    public static String parse(Response response) {
        String message = response.getStatus() + " " + response.getReason();
        if (response.getBody() != null) {
            try {
                InputStream in = response.getBody().in();
                Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
                if (scanner.hasNext()) {
                    message = message + ": " + scanner.next();
                }
                in.close();
            } catch (IOException ignored) {
            }
        }
        return message;
    }
}
