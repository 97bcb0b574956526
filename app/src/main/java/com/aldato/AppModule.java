/*
 * Supplies application-level singletons to the Dagger graph. It returns the Application given to
 * the constructor, a Preferences store opened under the name in SECRET_PREFERENCES and qualified
 * as @Named("secret"), and an Analytics instance. The last two are built from that same
 * Application.
 */
package com.aldato;

import android.app.Application;

import com.aldato.utils.Analytics;
import com.aldato.utils.Preferences;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class AppModule {

    private static final String SECRET_PREFERENCES = "secret";

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Singleton
    @Provides
    public Application provideApplication() {
        return application;
    }

    @Singleton
    @Provides
    @Named("secret")
    public Preferences provideSecretPreferences(Application application) {
        return new Preferences(application, SECRET_PREFERENCES);
    }

    @Singleton
    @Provides
    public Analytics provideAnalytics(Application application) {
        return new Analytics(application);
    }
}
