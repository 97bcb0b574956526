/*
 * Wraps each backend call in an Observable and gives it shared error translation. Every public
 * method forwards its request to RoomServiceAPI and attaches OnHttpErrorFunction, so any failure
 * reaching the subscriber has been converted by the HttpExceptionHandler. Login does more: for
 * each Session it emits, it first builds the user-scoped component, injects this manager's fields
 * from it, and stores the notification channel and session in the "secret" preferences. Nothing
 * here blocks or subscribes. The caller's subscription starts the work, and the caller owns
 * threading.
 */
package com.aldato.network;

import android.util.Log;

import com.aldato.RoomServiceApp;
import com.aldato.components.LoginManager;
import com.aldato.models.Authentication;
import com.aldato.models.User;
import com.aldato.models.UserVerification;
import com.aldato.models.request.ChangePassword.ChangePasswordRequest;
import com.aldato.models.request.ChangePassword.RenewPassword;
import com.aldato.models.request.CreditRequest;
import com.aldato.models.request.FreeRoomsGroupByDepartmentRequest;
import com.aldato.models.request.MarkAsReedRequest;
import com.aldato.models.request.MessagesFeedRequest;
import com.aldato.models.request.MessagesInitialRequest;
import com.aldato.models.request.NewReservationsRequest;
import com.aldato.models.request.PinCreate.PinCreate;
import com.aldato.models.request.ReportProblemRequest;
import com.aldato.models.request.ReservationFreeRoomsRequest;
import com.aldato.models.request.ReservationUpdateRequest;
import com.aldato.models.request.RoomsGroup.ReservationFreeGroupRoomsRequest;
import com.aldato.models.request.SendMessageRequest;
import com.aldato.models.request.SendTicketRequest;
import com.aldato.models.request.SimpleRequest;
import com.aldato.models.request.SimpleUserRequest;
import com.aldato.models.request.Verification.VerificationRequest;
import com.aldato.models.request.WaitingRoom.AddToWaitingRoomRequest;
import com.aldato.models.request.reservation.GetPriceRequest;
import com.aldato.models.request.reservation.RoomTypesRequest;
import com.aldato.models.response.ActualCreditResponse;
import com.aldato.models.response.CreatePinResponse;
import com.aldato.models.response.PaymentResponse;
import com.aldato.models.response.RoomSizesResponse;
import com.aldato.models.response.SimpleResponse;
import com.aldato.models.response.SubjectListResponse;
import com.aldato.models.response.VerificationResponse;
import com.aldato.models.response.departments.DepartmentsResponse;
import com.aldato.models.response.grouprooms.ReservationFreeGroupRoomsResponse;
import com.aldato.models.response.messages.ChatMessage;
import com.aldato.models.response.messagesdetail.MessageDetail;
import com.aldato.models.response.reservation.PriceResponse;
import com.aldato.models.response.reservation.ReservationFreeRoomsResponse;
import com.aldato.models.response.reservation.ReservationMyResponse;
import com.aldato.models.response.reservation.ReservationTypesResponse;
import com.aldato.models.response.reservation.RoomTypesResponse;
import com.aldato.models.response.reservation.SimpleUserResponse;
import com.aldato.models.response.userlist.ChatUserList;
import com.aldato.modelsNew.Request.CreditRechargeResponseRequest;
import com.aldato.modelsNew.Request.ReservationTypesRequest;
import com.aldato.modelsNew.Response.Credit.CreditRechargeResponse;
import com.aldato.modelsNew.Response.Password.ChangePasswordResponse;
import com.aldato.modelsNew.Response.Rooms.FreeRoomsGroupByDepartment;
import com.aldato.network.api.RoomServiceAPI;
import com.aldato.thirdparts.gcm.PubnubSubscriber;
import com.aldato.utils.Logger;
import com.aldato.utils.Preferences;
import com.aldato.utils.Session;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.functions.Action1;
import rx.observers.Observers;

public class NetworkLoginManager implements LoginManager {
    /**
     * Generated client for the backend endpoints; each method below hands its request object to
     * the matching call on it.
     */
    private final RoomServiceAPI api;
    /**
     * Shared by every chain, through a new OnHttpErrorFunction per call, to turn HTTP, I/O and
     * other failures into the app's own error types.
     */
    private final HttpExceptionHandler exceptionHandler;
    private Session createdSession;

    @Inject
    PubnubSubscriber pubnubSubscriber;
    /**
     * Set by member injection, not by the constructor. It stays null until an injector runs on
     * this instance, such as the one in afterLoginFunc.
     */
    @Inject
    @Named("secret")
    Preferences preferences;
    @Inject
    User user;

    public NetworkLoginManager(RoomServiceAPI api, HttpExceptionHandler exceptionHandler) {
        this.api = api;
        this.exceptionHandler = exceptionHandler;

    }

    @Override
    public Observable<VerificationResponse> verification(VerificationRequest verificationRequest) {
        // The id logged in doOnNext is read from the response's user. Because doOnNext sits before
        // onErrorResumeNext, an exception thrown while logging also goes through the exception
        // handler.
        return api.verification(verificationRequest)
                .doOnNext(response -> {
                    Logger.d("verificationObservable", String.valueOf(response.getUser().getId()));
                })
                .onErrorResumeNext(new OnHttpErrorFunction(exceptionHandler));
    }


    @Override
    public Observable<CreatePinResponse> createPin(PinCreate pin) {
        return api.createPin(pin)
                .onErrorResumeNext(new OnHttpErrorFunction(exceptionHandler));
    }

    @Override
    public Observable<com.aldato.models.response.ApiResponse> registerObservable(UserVerification registration) {
        // The registration is wrapped in a one-entry map under the key "user", so the API receives
        // it nested under that name rather than as the top-level object.
        HashMap<String, UserVerification> values = new HashMap<>();
        values.put("user", registration);
        return api.register(values)
                .onErrorResumeNext(new OnHttpErrorFunction(exceptionHandler));
    }


    @Override
    public Observable<SimpleResponse> passwordRenewObservable(RenewPassword renewPassword) {
        return api.passwordRenew(renewPassword)
                .onErrorResumeNext(new OnHttpErrorFunction(exceptionHandler));
    }
    @Override
    public Observable<ChangePasswordResponse> changePassword(ChangePasswordRequest data) {
        return api.changePassword(data)
                .onErrorResumeNext(new OnHttpErrorFunction(exceptionHandler));
    }

    @Override
    public Observable<SimpleResponse> sendReportProblemObservable(ReportProblemRequest problemRequest) {
        return api.sendReportProblem(problemRequest)
                .onErrorResumeNext(new OnHttpErrorFunction(exceptionHandler));
    }

    @Override
    public Observable<SimpleResponse> sendTicketObservable(SendTicketRequest request) {
        return api.sendTicket(request)
                .onErrorResumeNext(new OnHttpErrorFunction(exceptionHandler));
    }

    @Override
    public Observable<SubjectListResponse> getTicketSubjectList(SimpleRequest request) {
        return api.getTicketSubjectList(request)
                .onErrorResumeNext(new OnHttpErrorFunction(exceptionHandler));
    }

    @Override
    public Observable<ChatUserList> chatzoneUserList(SimpleRequest data) {
        return api.chatzoneGetUserList(data)
                .onErrorResumeNext(new OnHttpErrorFunction(exceptionHandler));
    }

    @Override
    public Observable<ChatMessage> chatzoneChatInitial(MessagesInitialRequest data) {
        return api.getChatMessages(data)
                .onErrorResumeNext(new OnHttpErrorFunction(exceptionHandler));
    }

    @Override
    public Observable<SimpleResponse> chatzoneMarkAsReadMessage(MarkAsReedRequest data) {
        return api.markAsReedMessage(data)
                .onErrorResumeNext(new OnHttpErrorFunction(exceptionHandler));
    }

    @Override
    public Observable<MessageDetail> chatzoneChatDetailFeed(MessagesFeedRequest data) {
        return api.getChatMessagesFeed(data)
                .onErrorResumeNext(new OnHttpErrorFunction(exceptionHandler));
    }

    @Override
    public Observable<SimpleResponse> sendChatMessage(SendMessageRequest request) {
        return api.sendChatMessage(request)
                .onErrorResumeNext(new OnHttpErrorFunction(exceptionHandler));
    }


    @Override
    public Observable<Session> login(Authentication authentication) {
        // Delegates to the private chain so the post-login side effects are always attached to the
        // public login call.
        return loginObservable(authentication);
    }

    private Observable<Session> loginObservable(Authentication authentication) {
        // doOnNext runs before the Session reaches the subscriber, so the user component and
        // stored session already exist when the caller reacts. It comes before onErrorResumeNext,
        // so a failure inside afterLoginFunc reaches the caller as a translated error rather than
        // a raw one.
        return api.login(authentication)
                .doOnNext(afterLoginFunc())
                .onErrorResumeNext(new OnHttpErrorFunction(exceptionHandler));
    }


    /**
     * Returns a new callback on each call; it touches the application singleton and the
     * preferences, so it is meant to run once per emitted Session.
     */
    private Action1<Session> afterLoginFunc() {
        return new Action1<Session>() {
            @Override
            public void call(Session session) {
                Logger.d("XXX", "afterLoginFunc" + session.getUser().getNotificationChannel());
                // The user component must be created from this session before it can be asked for
                // an injector. Swapping these two lines would inject from a missing or stale
                // component.
                RoomServiceApp.instance().createUserComponent(session);
                // Fills pubnubSubscriber, preferences and user on this manager. It must precede
                // the preferences writes below, otherwise preferences would be null or come from
                // an earlier session's graph.
                RoomServiceApp.instance().userComponent().inject(NetworkLoginManager.this);

                // The channel is saved alongside the session so it can be read back from
                // preferences without the Session object.
                preferences.putPubnubChannel(session.getUser().getNotificationChannel());
                preferences.putSession(session);
                Observers.empty();
            }
        };
    }

    /**
     * Unlike afterLoginFunc, it builds the user component but does not inject this manager. It
     * therefore relies on preferences already having been injected, and it stores the user id
     * instead of the notification channel.
     */
    private Action1<Session> afterVerificationFunc() {

        return new Action1<Session>() {
            @Override
            public void call(Session session) {
                RoomServiceApp.instance().createUserComponent(session);
                Log.i("afterVerificationFunc", "afterVerificationFunc " + session.getUser().getId());
                preferences.putId(session.getUser().getId());
                preferences.putSession(session);
            }
        };

    }


    @Override
    public Observable<ReservationFreeRoomsResponse> getReservationFreeRooms(ReservationFreeRoomsRequest request) {
        return api.getReservationFreeRooms(request)
                .onErrorResumeNext(new OnHttpErrorFunction(exceptionHandler));
    }

    @Override
    public Observable<FreeRoomsGroupByDepartment> getReservationFreeRoomsGroupByDepartment(FreeRoomsGroupByDepartmentRequest request) {
        return api.getReservationFreeRoomsGroupByDepartment(request)
                .onErrorResumeNext(new OnHttpErrorFunction(exceptionHandler));
    }

    @Override
    public Observable<ReservationFreeGroupRoomsResponse> getReservationFreeRoomGroups(ReservationFreeGroupRoomsRequest request) {
        return api.getReservationFreeRoomGroups(request)
                .onErrorResumeNext(new OnHttpErrorFunction(exceptionHandler));
    }

    @Override
    public Observable<RoomSizesResponse> getReservationRoomSizes(SimpleUserRequest request) {
        return api.getReservationRoomSizes(request)
                .onErrorResumeNext(new OnHttpErrorFunction(exceptionHandler));
    }

    /**
     * Takes a SimpleUserRequest; the overload below takes a ReservationTypesRequest. Java picks
     * one by the argument's static type, and both return the same response type.
     */
    @Override
    public Observable<ReservationTypesResponse> getReservationTypes(SimpleUserRequest request) {
        return api.getReservationTypes(request)
                .onErrorResumeNext(new OnHttpErrorFunction(exceptionHandler));
    }

    @Override
    public Observable<ReservationTypesResponse> getReservationTypes(ReservationTypesRequest request) {
        return api.getReservationTypes(request)
                .onErrorResumeNext(new OnHttpErrorFunction(exceptionHandler));
    }

    @Override
    public Observable<DepartmentsResponse> getDepartments(SimpleUserRequest request) {
        return api.getReservationDepartments(request)
                .onErrorResumeNext(new OnHttpErrorFunction(exceptionHandler));
    }

    @Override
    public Observable<ReservationMyResponse> getReservations(SimpleUserRequest request) {
        return api.getReservations(request)
                .onErrorResumeNext(new OnHttpErrorFunction(exceptionHandler));
    }

    @Override
    public Observable<SimpleUserResponse> newReservation(NewReservationsRequest request) {
        return api.newReservation(request)
                .onErrorResumeNext(new OnHttpErrorFunction(exceptionHandler));
    }

    @Override
    public Observable<SimpleUserResponse> updateReservation(ReservationUpdateRequest request) {
        return api.updateReservation(request)
                .onErrorResumeNext(new OnHttpErrorFunction(exceptionHandler));
    }

    @Override
    public Observable<RoomTypesResponse> getRoomTypes(RoomTypesRequest request) {
        return api.getRoomTypes(request)
                .onErrorResumeNext(new OnHttpErrorFunction(exceptionHandler));
    }

    @Override
    public Observable<PriceResponse> getPrice(GetPriceRequest request) {
        return api.getPrice(request)
                .onErrorResumeNext(new OnHttpErrorFunction(exceptionHandler));
    }

    @Override
    public Observable<ReservationFreeGroupRoomsResponse> getWaitingRoomGroups(ReservationFreeRoomsRequest request) {
        return api.getWaitingRoomGroups(request)
                .onErrorResumeNext(new OnHttpErrorFunction(exceptionHandler));
    }

    @Override
    public Observable<ReservationFreeRoomsResponse> getWaitingRooms(ReservationFreeRoomsRequest request) {
        return api.getWaitingRooms(request)
                .onErrorResumeNext(new OnHttpErrorFunction(exceptionHandler));
    }

    @Override
    public Observable<ReservationFreeRoomsResponse> getMyWaitingRooms(SimpleUserRequest request) {
        return api.getMyWaitingRooms(request)
                .onErrorResumeNext(new OnHttpErrorFunction(exceptionHandler));
    }

    @Override
    public Observable<SimpleUserResponse> addWaitingRooms(AddToWaitingRoomRequest request) {
        return api.addWaitingRooms(request)
                .onErrorResumeNext(new OnHttpErrorFunction(exceptionHandler));
    }

    @Override
    public Observable<ActualCreditResponse> getActualCredit(SimpleUserRequest request) {
        return api.getActualCredit(request)
                .onErrorResumeNext(new OnHttpErrorFunction(exceptionHandler));
    }

    @Override
    public Observable<PaymentResponse> chargeCredit(CreditRequest request) {
        return api.chargeCredit(request)
                .onErrorResumeNext(new OnHttpErrorFunction(exceptionHandler));
    }

    /**
     * Reuses the API name chargeCredit but passes a CreditRechargeResponseRequest. The API call is
     * chosen by that argument type and yields a CreditRechargeResponse, not the PaymentResponse of
     * chargeCredit above.
     */
    @Override
    public Observable<CreditRechargeResponse> creditRechargeResponse(CreditRechargeResponseRequest request) {
        return api.chargeCredit(request)
                .onErrorResumeNext(new OnHttpErrorFunction(exceptionHandler));
    }
}
