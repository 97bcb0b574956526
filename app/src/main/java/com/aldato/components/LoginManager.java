/*
 * Defines the app's remote operations as methods that each take a request model and return an
 * RxJava Observable of the matching response model. They cover login, registration, passwords,
 * rooms, reservations, waiting rooms, tickets, credit, PIN and verification, and chat. Callers get
 * results by subscribing, and the implementation decides how each call reaches the server. Several
 * queries share response types, so code that consumes ReservationFreeRoomsResponse works with the
 * results of three different calls.
 */
package com.aldato.components;

import com.aldato.models.Authentication;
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
import com.aldato.models.response.ApiResponse;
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
import com.aldato.utils.Session;

import retrofit.http.Body;

import rx.Observable;

public interface LoginManager {

    /**
     * Interface fields are implicitly public, static and final, so this is a shared constant
     * reachable as LoginManager.FIELD_USER without an instance.
     */
    String FIELD_USER = "user";

    /**
     * The only method here whose result is a Session rather than a response model.
     */
    Observable<Session> login(Authentication authentication);

    Observable<ApiResponse> registerObservable(UserVerification userVerification);

    Observable<ChangePasswordResponse> changePassword(ChangePasswordRequest changePasswordRequest);

    /**
     * Adding to the waiting room returns the same SimpleUserResponse type as newReservation and
     * updateReservation.
     */
    Observable<SimpleUserResponse> addWaitingRooms(@Body AddToWaitingRoomRequest request);

    Observable<DepartmentsResponse> getDepartments(SimpleUserRequest request);


    /**
     * Takes the plain free-rooms request yet returns grouped results, the same response type as
     * getReservationFreeRoomGroups, which takes its own group request type.
     */
    Observable<ReservationFreeGroupRoomsResponse> getWaitingRoomGroups(ReservationFreeRoomsRequest request);

    /**
     * getWaitingRooms, getReservationFreeRooms and getMyWaitingRooms all return
     * ReservationFreeRoomsResponse; the first two also take the same request type, so only the
     * method chosen tells them apart.
     */
    Observable<ReservationFreeRoomsResponse> getWaitingRooms(ReservationFreeRoomsRequest request);

    Observable<ReservationMyResponse> getReservations(SimpleUserRequest request);

    Observable<SimpleUserResponse> newReservation(NewReservationsRequest request);

    Observable<PriceResponse> getPrice(GetPriceRequest request);

    Observable<RoomTypesResponse> getRoomTypes(RoomTypesRequest request);

    Observable<ReservationFreeRoomsResponse> getReservationFreeRooms(ReservationFreeRoomsRequest request);

    Observable<FreeRoomsGroupByDepartment> getReservationFreeRoomsGroupByDepartment(FreeRoomsGroupByDepartmentRequest request);

    Observable<ReservationFreeGroupRoomsResponse> getReservationFreeRoomGroups(ReservationFreeGroupRoomsRequest request);

    Observable<SimpleUserResponse> updateReservation(ReservationUpdateRequest request);

    Observable<RoomSizesResponse> getReservationRoomSizes(SimpleUserRequest request);

    Observable<SimpleResponse> sendTicketObservable(SendTicketRequest request);

    Observable<SubjectListResponse> getTicketSubjectList(SimpleRequest request);

    /**
     * Charging returns a PaymentResponse; creditRechargeResponse at the end returns a separate
     * CreditRechargeResponse and takes its own request type.
     */
    Observable<PaymentResponse> chargeCredit(CreditRequest creditRequest);

    /**
     * Overloaded with the ReservationTypesRequest version below; Java chooses by the argument's
     * compile-time type, and a bare null literal would not compile because both overloads match
     * it.
     */
    Observable<ReservationTypesResponse> getReservationTypes(SimpleUserRequest simpleUserRequest);

    Observable<ReservationTypesResponse> getReservationTypes(ReservationTypesRequest request);

    Observable<ReservationFreeRoomsResponse> getMyWaitingRooms(@Body SimpleUserRequest request);

    Observable<ActualCreditResponse> getActualCredit(SimpleUserRequest request);

    Observable<SimpleResponse> passwordRenewObservable(RenewPassword renewPassword);

    Observable<SimpleResponse> sendReportProblemObservable(ReportProblemRequest problemRequest);

    /**
     * createPin and verification return their own response types, unlike the password-renewal and
     * report calls, which return SimpleResponse.
     */
    Observable<CreatePinResponse> createPin(PinCreate pin);

    Observable<VerificationResponse> verification(VerificationRequest verificationRequest);

    /**
     * The chatzone methods take the basic SimpleRequest for the user list, then their own request
     * types for the initial load, the detail feed, sending and marking as read; sending and
     * marking both return SimpleResponse.
     */
    Observable<ChatUserList> chatzoneUserList(SimpleRequest simpleRequest);

    Observable<MessageDetail> chatzoneChatDetailFeed(MessagesFeedRequest request);

    Observable<ChatMessage> chatzoneChatInitial(MessagesInitialRequest request);

    Observable<SimpleResponse> sendChatMessage(SendMessageRequest request);

    Observable<SimpleResponse> chatzoneMarkAsReadMessage(MarkAsReedRequest request);

    Observable<CreditRechargeResponse> creditRechargeResponse(CreditRechargeResponseRequest request);
}
