/*
 * Declares the Dagger subcomponent, built with LoginModule, that performs field injection into the
 * app's activities and fragments. Each inject method takes one concrete screen type, and Dagger
 * generates code that fills that class's @Inject members from this graph. A screen's injected
 * fields stay unset until it calls the overload for its own type.
 */
package com.aldato.components;

import com.aldato.activities.BaseActivity;
import com.aldato.activities.ChangePasswordActivity;
import com.aldato.activities.FirstLoginActivity;
import com.aldato.activities.LoginActivity;
import com.aldato.activities.MainActivity;
import com.aldato.activities.PasswordRecoveryActivity;
import com.aldato.activities.PaymentGatewayActivity;
import com.aldato.activities.ReportProblemActivity;
import com.aldato.activities.ReservationBasketActivity;
import com.aldato.activities.ReservationUpdateConfirmActivity;
import com.aldato.activities.ReservationUpdateFilterActivity;
import com.aldato.activities.ReservationWaitingRoomActivity;
import com.aldato.activities.SplashActivity;
import com.aldato.activities.VerificationActivity;
import com.aldato.activities.WaitingRoomBasketActivity;
import com.aldato.fragments.CreditFragment;
import com.aldato.fragments.MessageDetailFragment;
import com.aldato.fragments.MessagesFragment;
import com.aldato.fragments.NewMessageFragment;
import com.aldato.fragments.ReservationBasketFragment;
import com.aldato.fragments.ReservationCalendarFragment;
import com.aldato.fragments.ReservationCalendarRoomServiceFragment;
import com.aldato.fragments.ReservationFragment;
import com.aldato.fragments.ReservationReservedFragment;
import com.aldato.fragments.ReservationUpdateConfirmFragment;
import com.aldato.fragments.ReservationUpdateFilterFragment;
import com.aldato.fragments.ReservationWaitingRoomFragment;
import com.aldato.fragments.SettingsFragment;
import com.aldato.fragments.TicketFragment;
import com.aldato.fragments.WaitingRoomFragment;

import dagger.Subcomponent;

import javax.inject.Singleton;

/**
 * As a Subcomponent, instances are created through a parent component and can use its bindings as
 * well as LoginModule's; bindings carrying either scope annotation are kept once per component
 * instance.
 */
@LoginScope
@Singleton
@Subcomponent(modules = LoginModule.class)
public interface LoginComponent {
    /**
     * Dagger picks the overload by the argument's static type, and this one fills only fields
     * declared in BaseActivity and its superclasses, not those added by a subclass such as
     * MainActivity.
     */
    void inject(BaseActivity activity);

    void inject(LoginActivity activity);

    void inject(MainActivity activity);

    void inject(ReservationBasketActivity activity);

    void inject(FirstLoginActivity activity);

    void inject(VerificationActivity activity);

    void inject(SplashActivity activity);

    void inject(WaitingRoomBasketActivity activity);

    void inject(PaymentGatewayActivity activity);

    void inject(ChangePasswordActivity activity);

    void inject(PasswordRecoveryActivity activity);

    void inject(ReportProblemActivity activity);

    void inject(ReservationUpdateConfirmActivity activity);

    void inject(ReservationUpdateFilterActivity activity);

    void inject(ReservationWaitingRoomActivity activity);

    /**
     * Fragments are injected through the same graph as activities, so from one component instance
     * they receive the same scoped objects the activities get.
     */
    void inject(ReservationCalendarFragment calendarFragment);

    void inject(ReservationWaitingRoomFragment waitingRoomFragment);

    void inject(ReservationBasketFragment basketFragment);

    void inject(ReservationReservedFragment reservedFragment);

    void inject(TicketFragment ticketFragment);

    void inject(WaitingRoomFragment waitingRoomFragment);

    void inject(SettingsFragment settingsFragment);

    void inject(ReservationUpdateConfirmFragment confirmFragment);

    void inject(ReservationUpdateFilterFragment filterFragment);

    void inject(ReservationFragment reservationFragment);

    void inject(CreditFragment creditFragment);

    void inject(ReservationCalendarRoomServiceFragment reservationCalendarRoomServiceFragment);

    void inject(MessagesFragment messagesFragment);

    void inject(MessageDetailFragment messageDetailFragment);

    /**
     * A new screen needs its own overload here; without one, Dagger generates no method that
     * injects that type.
     */
    void inject(NewMessageFragment newMessageFragment);
}
