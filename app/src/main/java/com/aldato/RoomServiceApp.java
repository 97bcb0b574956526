/*
 * Application subclass that builds the app-wide Dagger component at startup and hands out the
 * child components that screens inject from. It keeps a static reference to itself, so code
 * without a Context can reach the graph through instance(). The login component is created lazily
 * once and then reused. The user component is replaced on every createUserComponent call with one
 * bound to the given Session.
 */
package com.aldato;

import android.app.Application;

import com.aldato.components.LoginComponent;
import com.aldato.components.LoginModule;
import com.aldato.components.UserComponent;
import com.aldato.components.UserModule;
import com.aldato.utils.Preferences;
import com.aldato.utils.Session;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class RoomServiceApp extends Application {

    private static RoomServiceApp instance;

    @Inject
    @Named("secret")
    Preferences preferences;

    private AppComponent appComponent;
    private LoginComponent loginComponent;
    private UserComponent userComponent;

    public static RoomServiceApp instance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Set before anything else so that instance() is non-null for any code reached from
        // onCreate.
        instance = this;
        super.onCreate();
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        appComponent.inject(this);
    }

    public AppComponent appComponent() {
        return appComponent;
    }

    public LoginComponent loginComponent() {
        if (loginComponent == null) {
            loginComponent = appComponent.extend(new LoginModule());
        }
        return loginComponent;
    }

    public UserComponent createUserComponent(Session session) {
        userComponent = appComponent.extend(new UserModule(session));
        return userComponent;
    }

    /**
     * @return the component of the logged-in user, or null before a login.
     */
    public UserComponent userComponent() {
        return userComponent;
    }
}
