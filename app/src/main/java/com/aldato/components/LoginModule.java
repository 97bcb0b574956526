/*
 * Dagger module that wires the login part of the app: it turns a RoomServiceAPI and an
 * HttpExceptionHandler into a NetworkLoginManager, exposed as LoginManager under the name
 * "network". It then hands that manager, together with a Preferences qualified as "secret", to the
 * constructor of each presenter. Every presenter binding depends on the network manager binding,
 * so resolving any presenter first resolves the manager. The module holds no state of its own. The
 * generated LoginModule_*Factory classes call these methods by their exact names, once per get().
 */
package com.aldato.components;

import com.aldato.network.HttpExceptionHandler;
import com.aldato.network.NetworkLoginManager;
import com.aldato.network.api.RoomServiceAPI;
import com.aldato.presenters.BasePresenter;
import com.aldato.presenters.ChangePasswordPresenter;
import com.aldato.presenters.CreditFragmentPresenter;
import com.aldato.presenters.FirstLoginPresenter;
import com.aldato.presenters.LoginPresenter;
import com.aldato.presenters.MainPresenter;
import com.aldato.presenters.MessageDetailPresenter;
import com.aldato.presenters.MessageFragmentPresenter;
import com.aldato.presenters.NewMessagePresenter;
import com.aldato.presenters.PasswordRecoveryPresenter;
import com.aldato.presenters.PaymentGatewayActivityPresenter;
import com.aldato.presenters.ReportProblemPresenter;
import com.aldato.presenters.ReservationBasketPresenter;
import com.aldato.presenters.ReservationCalendarPresenter;
import com.aldato.presenters.ReservationCalendarRoomServicePresenter;
import com.aldato.presenters.ReservationFragmentPresenter;
import com.aldato.presenters.ReservationPresenter;
import com.aldato.presenters.ReservationReservedPresenter;
import com.aldato.presenters.ReservationUpdateConfirmPresenter;
import com.aldato.presenters.ReservationUpdateFilterPresenter;
import com.aldato.presenters.ReservationUpdatePresenter;
import com.aldato.presenters.ReservationWaitingRoomPresenter;
import com.aldato.presenters.SettingsPresenter;
import com.aldato.presenters.SplashPresenter;
import com.aldato.presenters.TicketFragmentPresenter;
import com.aldato.presenters.VerificationPresenter;
import com.aldato.presenters.WaitingRoomBasketPresenter;
import com.aldato.presenters.WaitingRoomPresenter;
import com.aldato.utils.Preferences;
import com.aldato.views.ReservationFilterPresenter;

import dagger.Provides;

import javax.inject.Named;

/**
 * Provides the network login manager and the presenters of the login scope.
 */

@dagger.Module
public class LoginModule {

    @LoginScope
    @Provides
    @Named("network")
    public LoginManager provideNetworkLoginManager(RoomServiceAPI roomServiceAPI, HttpExceptionHandler httpExceptionHandler) {
        // The result is returned as the LoginManager type, so the presenter bindings in this
        // module see only that type and not the network class.
        return new NetworkLoginManager(roomServiceAPI, httpExceptionHandler);
    }

    @LoginScope
    @Provides
    public BasePresenter provideBasePresenter(@Named("network") LoginManager loginManager, @Named("secret") Preferences preferences) {
        // The module does not bind Preferences itself. Some other part of the graph must supply
        // one qualified as "secret", or every presenter binding here fails to resolve.
        return new BasePresenter(loginManager, preferences);
    }

    /**
     * Every presenter binding in this module takes the same two dependencies. Adding a presenter
     * means copying this shape, and Dagger then generates a matching factory for it.
     */
    @LoginScope
    @Provides
    public SplashPresenter provideSplashPresenter(@Named("network") LoginManager loginManager, @Named("secret") Preferences preferences) {
        return new SplashPresenter(loginManager, preferences);
    }

    @LoginScope
    @Provides
    public VerificationPresenter provideVerificationPresenter(@Named("network") LoginManager loginManager, @Named("secret") Preferences preferences) {
        return new VerificationPresenter(loginManager, preferences);
    }

    /**
     * The login, first-login and password-recovery presenters get identical dependencies. What
     * distinguishes them lives in their own classes, not in this module.
     */
    @LoginScope
    @Provides
    public LoginPresenter provideLoginPresenter(@Named("network") LoginManager loginManager, @Named("secret") Preferences preferences) {
        return new LoginPresenter(loginManager, preferences);
    }

    @LoginScope
    @Provides
    public FirstLoginPresenter provideFirstLoginPresenter(@Named("network") LoginManager loginManager, @Named("secret") Preferences preferences) {
        return new FirstLoginPresenter(loginManager, preferences);
    }

    @LoginScope
    @Provides
    public PasswordRecoveryPresenter providePasswordRecoveryPresenter(@Named("network") LoginManager loginManager, @Named("secret") Preferences preferences) {
        return new PasswordRecoveryPresenter(loginManager, preferences);
    }

    @LoginScope
    @Provides
    public ReportProblemPresenter provideReportProblemPresenter(@Named("network") LoginManager loginManager, @Named("secret") Preferences preferences) {
        return new ReportProblemPresenter(loginManager, preferences);
    }

    @LoginScope
    @Provides
    public ReservationPresenter provideReservationPresenter(@Named("network") LoginManager loginManager, @Named("secret") Preferences preferences) {
        return new ReservationPresenter(loginManager, preferences);
    }

    @LoginScope
    @Provides
    public TicketFragmentPresenter provideTicketFragmentPresenter(@Named("network") LoginManager loginManager, @Named("secret") Preferences preferences) {
        return new TicketFragmentPresenter(loginManager, preferences);
    }

    @LoginScope
    @Provides
    public MessageFragmentPresenter provideMessageFragmentPresenter(@Named("network") LoginManager loginManager, @Named("secret") Preferences preferences) {
        return new MessageFragmentPresenter(loginManager, preferences);
    }

    @LoginScope
    @Provides
    public NewMessagePresenter provideNewMessagePresenter(@Named("network") LoginManager loginManager, @Named("secret") Preferences preferences) {
        return new NewMessagePresenter(loginManager, preferences);
    }

    @LoginScope
    @Provides
    public MessageDetailPresenter provideMessageDetailPresenter(@Named("network") LoginManager loginManager, @Named("secret") Preferences preferences) {
        // Unlike most presenters here, MessageDetailPresenter takes preferences first and the
        // manager second. The argument order follows that constructor, not the parameter order of
        // this method.
        return new MessageDetailPresenter(preferences, loginManager);
    }

    @LoginScope
    @Provides
    public MainPresenter provideMainPresenter(@Named("network") LoginManager loginManager, @Named("secret") Preferences preferences) {
        // MainPresenter uses the same reversed (preferences, loginManager) constructor order as
        // MessageDetailPresenter.
        return new MainPresenter(preferences, loginManager);
    }

    @LoginScope
    @Provides
    public ReservationFilterPresenter provideReservationFilterPresenter(@Named("network") LoginManager loginManager, @Named("secret") Preferences preferences) {
        // ReservationFilterPresenter comes from the views package rather than presenters, yet it
        // is built from the same two login-scope dependencies.
        return new ReservationFilterPresenter(loginManager, preferences);
    }

    @LoginScope
    @Provides
    public ReservationFragmentPresenter provideReservationFragmentPresenter(@Named("network") LoginManager loginManager, @Named("secret") Preferences preferences) {
        return new ReservationFragmentPresenter(loginManager, preferences);
    }

    @LoginScope
    @Provides
    public ReservationReservedPresenter provideReservationReservedPresenter(@Named("network") LoginManager loginManager, @Named("secret") Preferences preferences) {
        return new ReservationReservedPresenter(loginManager, preferences);
    }

    @LoginScope
    @Provides
    public ReservationBasketPresenter provideReservationBasketPresenter(@Named("network") LoginManager loginManager, @Named("secret") Preferences preferences) {
        return new ReservationBasketPresenter(loginManager, preferences);
    }

    @LoginScope
    @Provides
    public ReservationUpdatePresenter provideReservationUpdatePresenter(@Named("network") LoginManager loginManager, @Named("secret") Preferences preferences) {
        return new ReservationUpdatePresenter(loginManager, preferences);
    }

    @LoginScope
    @Provides
    public ReservationUpdateFilterPresenter provideReservationUpdateFilterPresenter(@Named("network") LoginManager loginManager, @Named("secret") Preferences preferences) {
        return new ReservationUpdateFilterPresenter(loginManager, preferences);
    }

    @LoginScope
    @Provides
    public ReservationUpdateConfirmPresenter provideReservationUpdateConfirmPresenter(@Named("network") LoginManager loginManager, @Named("secret") Preferences preferences) {
        return new ReservationUpdateConfirmPresenter(loginManager, preferences);
    }

    @LoginScope
    @Provides
    public CreditFragmentPresenter provideCreditFragmentPresenter(@Named("network") LoginManager loginManager, @Named("secret") Preferences preferences) {
        return new CreditFragmentPresenter(loginManager, preferences);
    }

    /**
     * This method lacks the provide prefix used elsewhere.
     * LoginModule_PaymentGatewayActivityPresenterFactory calls it by this exact name, so renaming
     * it means regenerating that factory.
     */
    @LoginScope
    @Provides
    public PaymentGatewayActivityPresenter paymentGatewayActivityPresenter(@Named("network") LoginManager loginManager, @Named("secret") Preferences preferences) {
        return new PaymentGatewayActivityPresenter(loginManager, preferences);
    }

    @LoginScope
    @Provides
    public SettingsPresenter provideSettingsPresenter(@Named("network") LoginManager loginManager, @Named("secret") Preferences preferences){
        return new SettingsPresenter(loginManager, preferences);
    }

    @LoginScope
    @Provides
    public WaitingRoomPresenter provideWaitingRoomPresenter(@Named("network") LoginManager loginManager, @Named("secret") Preferences preferences) {
        return new WaitingRoomPresenter(loginManager, preferences);
    }

    @LoginScope
    @Provides
    public WaitingRoomBasketPresenter provideWaitingRoomBasketPresenter(@Named("network") LoginManager loginManager, @Named("secret") Preferences preferences) {
        return new WaitingRoomBasketPresenter(loginManager, preferences);
    }

    @LoginScope
    @Provides
    public ChangePasswordPresenter provideChangePasswordPresenter(@Named("network") LoginManager loginManager, @Named("secret") Preferences preferences) {
        // The change-password presenter receives the same @Named("network") binding as the login
        // presenters. If the component reuses the scoped manager, they all share one
        // NetworkLoginManager.
        return new ChangePasswordPresenter(loginManager, preferences);
    }

    @LoginScope
    @Provides
    public ReservationWaitingRoomPresenter provideReservationWaitingRoomPresenter(@Named("network") LoginManager loginManager, @Named("secret") Preferences preferences) {
        return new ReservationWaitingRoomPresenter(loginManager, preferences);
    }

    @LoginScope
    @Provides
    public ReservationCalendarPresenter provideReservationCalendarPresenter(@Named("network") LoginManager loginManager, @Named("secret") Preferences preferences) {
        return new ReservationCalendarPresenter(loginManager, preferences);
    }
    @LoginScope
    @Provides
    public ReservationCalendarRoomServicePresenter provideReservationCalendarRoomServicePresenter(@Named("network") LoginManager loginManager, @Named("secret") Preferences preferences) {
        return new ReservationCalendarRoomServicePresenter(loginManager, preferences);
    }

}
