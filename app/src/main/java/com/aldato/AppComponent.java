/*
 * Declares the application-wide, singleton-scoped Dagger graph built from AppModule and
 * NetworkModule. It fills the injected fields of the two GCM services and of the application
 * object. It also creates child components, one for login and one for a logged-in user, each from
 * its own module.
 */
package com.aldato;

import com.aldato.components.LoginComponent;
import com.aldato.components.LoginModule;
import com.aldato.components.UserComponent;
import com.aldato.components.UserModule;
import com.aldato.network.NetworkModule;
import com.aldato.thirdparts.gcm.GcmRegistrationIntentService;
import com.aldato.thirdparts.gcm.GcmUnregisterIntentService;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, NetworkModule.class})
public interface AppComponent {
    void inject(GcmRegistrationIntentService service);

    void inject(GcmUnregisterIntentService service);

    void inject(RoomServiceApp app);

    LoginComponent extend(LoginModule loginModule);

    UserComponent extend(UserModule userModule);
}
