/*
 * OkHttp interceptor that adds three headers to every outgoing request: a language header, a
 * user-agent string and an app version header. All three values are computed once in the
 * constructor and reused for each request. getUserAgent and getVersionCode are static, so they can
 * also be called without an instance.
 */
package com.aldato.network.handlers;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Locale;

public class DefaultHeadersInterceptor implements Interceptor {

    private final String locale;

    private final String userAgent;
    private final String versionCode;

    public DefaultHeadersInterceptor(Application application) {
        // Only the language part of the default locale is kept, e.g. "en" rather than "en_US". It
        // is read once, so a later locale change is not reflected.
        locale = Locale.getDefault().getLanguage();

        userAgent = getUserAgent(application);
        versionCode = getVersionCode();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // addHeader appends rather than replaces, so a header already set upstream ends up with
        // two values.
        Request newRequest = chain.request().newBuilder()
                .addHeader("Accept-Language", locale)
                .addHeader("User-Agent", userAgent)
                .addHeader("App-Version", versionCode.toString())
                .build();
        return chain.proceed(newRequest);
    }

    public static String getUserAgent(Context context) {
        String versionName = "?";
        String packageName;
        // Builds a string such as "pkg/1.0 (Linux;Android 9;Maker Model)". If the package lookup
        // throws, both the package part and the version part fall back to "?".
        String model = Build.MANUFACTURER + " " + Build.MODEL;

        try {
            packageName = context.getPackageName();

            PackageManager pksm = context.getPackageManager();
            PackageInfo pinfo = pksm.getPackageInfo(packageName, 0);

            // A null versionName would be appended by StringBuilder as the text "null".
            versionName = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            packageName = "?";
        }

        StringBuilder ua = new StringBuilder();
        ua.append(packageName).append("/").append(versionName);
        ua.append(" (Linux;Android ").append(Build.VERSION.RELEASE).append(";").append(model).append(")");

        return ua.toString();
    }

    public static String getVersionCode() {
        // Returns a fixed constant rather than reading the version from the package info.
        return String.valueOf(20022);
    }
}
