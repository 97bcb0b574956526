/*
 * Declares the booking service's HTTP endpoints for Retrofit, which builds an implementation in
 * which each method sends a POST. The request goes to BASE_URL plus the annotation's relative
 * path, with the single argument serialized as the body. Each call returns an RxJava Observable,
 * so with Retrofit's Rx support the request runs only once a subscriber attaches. The parsed reply
 * then comes as one emission, or an error arrives instead. The interface keeps no state. The
 * endpoints cover login and registration, reservation lookup and booking, waiting rooms, credit,
 * account changes, support tickets and chat.
 */
package com.aldato.network.api;

import com.aldato.models.Authentication;
import com.aldato.models.UserJson;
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
import com.aldato.models.response.PaymentResponse;
import com.aldato.models.response.RoomSizesResponse;
import com.aldato.models.response.SimpleResponse;
import com.aldato.models.response.SubjectListResponse;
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

import java.util.HashMap;
import java.util.Map;

import retrofit.http.Body;
import retrofit.http.POST;

import rx.Observable;

public interface RoomServiceAPI {

    /*
    * Spojenie - uri
    * */

    String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * Concatenated into BASE_URL, so changing it moves every endpoint. For example, "v1/" makes
     * login go to .../api/v1/user/login. The trailing slash lets the relative paths join as new
     * path segments.
     */
    String API_VERSION = "v1/";
    /**
     * A compile-time constant ending in a slash, so each annotation path below is appended
     * directly to it.
     */
    String BASE_URL = "https://api.booking.example/api/" + API_VERSION;

    @POST("user/login")
    Observable<Session> login(@Body Authentication authentication);

    /**
     * The map is sent as a JSON object, so its keys become the top-level property names that wrap
     * each UserVerification. The caller chooses those keys.
     */
    @POST("registration")
    Observable<ApiResponse> register(@Body Map<String, UserVerification> userVerificationMap);

    @POST("user/verification")
    Observable<com.aldato.models.response.VerificationResponse> verification(@Body VerificationRequest verificationRequest);

    /**
     * The return type is fully qualified because the simple name CreatePinResponse would resolve
     * to the class of that name in this package, not the one in models.response.
     */
    @POST("user/pin-create")
    Observable<com.aldato.models.response.CreatePinResponse> createPin(@Body PinCreate pinCreate);

    @POST("user/first-login")
    Observable<Session> firstLogin(@Body HashMap<String, Authentication> authHashMap);

    /**
     * Overloaded with the next method on the same path. Java picks the overload by the argument's
     * static type, so a SimpleUserRequest and a ReservationTypesRequest send different bodies to
     * one endpoint.
     */
    @POST("reservations/types")
    Observable<ReservationTypesResponse> getReservationTypes(@Body SimpleUserRequest simpleUserRequest);

    @POST("reservations/types")
    Observable<ReservationTypesResponse> getReservationTypes(@Body ReservationTypesRequest reservationTypesRequest);

    @POST("reservations/room-types")
    Observable<RoomTypesResponse> getRoomTypes(@Body RoomTypesRequest roomTypesRequest);

    /**
     * Uses the singular reservation/ prefix, unlike reservations/types above. Paths are sent
     * exactly as written.
     */
    @POST("reservation/get-price")
    Observable<PriceResponse> getPrice(@Body GetPriceRequest getPriceRequest);

    @POST("departments")
    Observable<DepartmentsResponse> getReservationDepartments(@Body SimpleUserRequest simpleUserRequest);

    @POST("rooms/sizes")
    Observable<RoomSizesResponse> getReservationRoomSizes(@Body SimpleUserRequest simpleUserRequest);

    @POST("rooms/free")
    Observable<ReservationFreeRoomsResponse> getReservationFreeRooms(@Body ReservationFreeRoomsRequest reservationFreeRoomsRequest);

    @POST("rooms/group-by-department")
    Observable<FreeRoomsGroupByDepartment> getReservationFreeRoomsGroupByDepartment(@Body FreeRoomsGroupByDepartmentRequest freeRoomsGroupByDepartmentRequest);

    /**
     * Grouped free rooms take their own request type, while getWaitingRoomGroups below reuses
     * ReservationFreeRoomsRequest. Both replies parse as ReservationFreeGroupRoomsResponse.
     */
    @POST("rooms/free/group-by-date")
    Observable<ReservationFreeGroupRoomsResponse> getReservationFreeRoomGroups(@Body ReservationFreeGroupRoomsRequest freeGroupRoomsRequest);


    /**
     * Uses the same request and response types as rooms/free, so one parsing model serves both
     * lists.
     */
    @POST("rooms/waiting")
    Observable<ReservationFreeRoomsResponse> getWaitingRooms(@Body ReservationFreeRoomsRequest reservationFreeRoomsRequest);

    @POST("rooms/waiting/group-by-date")
    Observable<ReservationFreeGroupRoomsResponse> getWaitingRoomGroups(@Body ReservationFreeRoomsRequest reservationFreeRoomsRequest);

    /**
     * Needs only a SimpleUserRequest, unlike the filtered waiting-room lookups above.
     */
    @POST("rooms/waiting/my-rooms")
    Observable<ReservationFreeRoomsResponse> getMyWaitingRooms(@Body SimpleUserRequest simpleUserRequest);

    @POST("reservation/add-to-waiting-rooms")
    Observable<SimpleUserResponse> addWaitingRooms(@Body AddToWaitingRoomRequest addToWaitingRoomRequest);

    @POST("reservation/new")
    Observable<SimpleUserResponse> newReservation(@Body NewReservationsRequest newReservationsRequest);

    @POST("reservations")
    Observable<ReservationMyResponse> getReservations(@Body SimpleUserRequest simpleUserRequest);

    @POST("reservation/update")
    Observable<SimpleUserResponse> updateReservation(@Body ReservationUpdateRequest reservationUpdateRequest);


    @POST("user/credit-actual")
    Observable<ActualCreditResponse> getActualCredit(@Body SimpleUserRequest simpleUserRequest);

    /**
     * Overloaded with the next method. A CreditRequest goes to credit-recharge and parses as
     * PaymentResponse, while a CreditRechargeResponseRequest goes to credit-recharge-response and
     * parses as CreditRechargeResponse. The argument's type alone picks the endpoint.
     */
    @POST("user/credit-recharge")
    Observable<PaymentResponse> chargeCredit(@Body CreditRequest creditRequest);

    @POST("user/credit-recharge-response")
    Observable<CreditRechargeResponse> chargeCredit(@Body CreditRechargeResponseRequest response);

    /**
     * A free-form map body lets the caller send only the fields being edited. The reply is parsed
     * as UserJson.
     */
    @POST("user/edit")
    Observable<UserJson> editUserDetails(@Body Map<String, Object> stringStringMap);

    @POST("user/password-change")
    Observable<ChangePasswordResponse> changePassword(@Body ChangePasswordRequest changePasswordRequest);

    /**
     * The reply is parsed as SimpleResponse.
     */
    @POST("user/password-renew")
    Observable<SimpleResponse> passwordRenew(@Body RenewPassword renewPassword);

    @POST("support/subjects-list")
    Observable<SubjectListResponse> getTicketSubjectList(@Body SimpleRequest simpleRequest);

    @POST("support/admin-ticket")
    Observable<SimpleResponse> sendTicket(@Body SendTicketRequest ticketRequest);

    @POST("support/admin-support")
    Observable<SimpleResponse> sendReportProblem(@Body ReportProblemRequest reportProblemRequest);

    @POST("chatzone/userlist")
    Observable<ChatUserList> chatzoneGetUserList(@Body SimpleRequest simpleRequest);

    /**
     * The initial chat load parses as ChatMessage, while the follow-up feed call below parses as
     * MessageDetail.
     */
    @POST("chatzone/chat/initial")
    Observable<ChatMessage> getChatMessages(@Body MessagesInitialRequest messagesInitialRequest);

    @POST("chatzone/chat/additional")
    Observable<MessageDetail> getChatMessagesFeed(@Body MessagesFeedRequest messagesFeedRequest);

    @POST("chatzone/chat/send-message")
    Observable<SimpleResponse> sendChatMessage(@Body SendMessageRequest sendMessageRequest);

    @POST("chatzone/chat/mark-as-read")
    Observable<SimpleResponse> markAsReedMessage(@Body MarkAsReedRequest markAsReedRequest);

}
