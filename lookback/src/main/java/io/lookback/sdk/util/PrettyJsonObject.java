/*
 * Subclasses get a toString that serializes their fields as indented JSON with Gson.
 */
package io.lookback.sdk.util;

import com.google.gson.GsonBuilder;

public class PrettyJsonObject {


    @Override
    public String toString() {
        return new GsonBuilder().setPrettyPrinting().create().toJson(this);
    }

}
