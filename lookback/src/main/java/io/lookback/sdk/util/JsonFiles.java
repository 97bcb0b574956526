/*
 * Reads and writes one object as JSON in a file with Gson, closing the stream in a finally block
 * even when parsing or writing throws.
 */
package io.lookback.sdk.util;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

public class JsonFiles {

    public static <T> T readJson(File file, Class<T> clazz) throws IOException {
        // FileReader and FileWriter use the platform's default charset.
        Reader in = new BufferedReader(new FileReader(file));
        try {
            Gson gson = new Gson();
            return gson.fromJson(in, clazz);
        } finally {
            in.close();
        }
    }

    public static void writeJson(Object object, File file) throws IOException {
        // FileWriter replaces any existing contents of the file.
        Writer out = new BufferedWriter(new FileWriter(file));
        try {
            Gson gson = new Gson();
            gson.toJson(object, out);
        } finally {
            out.close();
        }
    }

}
