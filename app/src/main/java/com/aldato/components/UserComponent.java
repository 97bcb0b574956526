/*
 * Declares a Dagger subcomponent backed by UserModule that fills the injectable members of a login
 * manager, several presenters and the GCM listener service. Each inject method takes an object
 * that already exists and sets its fields from UserModule's bindings and those of the parent
 * graph, so callers build the object first and then pass it in.
 */
package com.aldato.components;

import com.aldato.network.NetworkLoginManager;
import com.aldato.presenters.LoginPresenter;
import com.aldato.presenters.MessageFragmentPresenter;
import com.aldato.presenters.NewMessagePresenter;
import com.aldato.presenters.PasswordRecoveryPresenter;
import com.aldato.presenters.ReportProblemPresenter;
import com.aldato.presenters.TicketFragmentPresenter;
import com.aldato.presenters.VerificationPresenter;
import com.aldato.thirdparts.gcm.AppGcmListenerService;

import dagger.Subcomponent;

import javax.inject.Singleton;

@UserScope
@Singleton
@Subcomponent(modules = UserModule.class)
public interface UserComponent {
    
    void inject(NetworkLoginManager networkLoginManager);
    
    void inject(LoginPresenter loginPresenter);
    
    void inject(MessageFragmentPresenter messageFragmentPresenter);
    
    void inject(NewMessagePresenter newMessagePresenter);
    
    void inject(PasswordRecoveryPresenter passwordRecoveryPresenter);
    
    void inject(ReportProblemPresenter reportProblemPresenter);
    
    void inject(TicketFragmentPresenter ticketFragmentPresenter);
    
    void inject(VerificationPresenter verificationPresenter);
    
    void inject(AppGcmListenerService appGcmListenerService);
}
