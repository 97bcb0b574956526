/*
 * Turns failed Retrofit calls into app exceptions whose messages mostly come from the app's string
 * resources. handleHTTPException picks a handler by HTTP status code. Several handlers then read
 * the JSON error body through getExceptionBody and choose an exception type and string from the
 * body's message field. They fall back to a generic exception when the body is empty, unparsable
 * or unmatched. handleIOException and handleUnknown cover transport failures and anything else.
 * Most status branches also send the raw exception to Crashlytics before translating it.
 */
package com.aldato.network;

import android.app.Application;
import android.content.res.Resources;
import android.support.annotation.StringRes;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.aldato.R;
import com.aldato.network.exceptions.ActionNotPermittedException;
import com.aldato.network.exceptions.BannedAccountException;
import com.aldato.network.exceptions.ConnectionTimeoutException;
import com.aldato.network.exceptions.DeviceIdInvalidException;
import com.aldato.network.exceptions.DeviceNotPairedException;
import com.aldato.network.exceptions.EmailInvalidException;
import com.aldato.network.exceptions.InvalidDataException;
import com.aldato.network.exceptions.LowCreditException;
import com.aldato.network.exceptions.NoDataFoundException;
import com.aldato.network.exceptions.UnauthorizedException;
import com.aldato.network.exceptions.UnexistReceiverException;
import com.aldato.network.exceptions.UpdateRequiredException;
import com.aldato.network.exceptions.WrongCerentialsException;
import com.aldato.utils.Logger;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

import retrofit.HttpException;

/**
 * Its only state is the two final fields set in the constructor, so calls do not affect one
 * another.
 */
public class HttpExceptionHandler {

    /**
     * 426 is the standard Upgrade Required status and is handled by handleUpdateRequired.
     */
    static final int UPDATE_REQUIRED = 426;
    /**
     * The string codes here are compared with the message field of the parsed error body using
     * equals, so spelling and case must match the server's text exactly.
     */
    static final String ERROR_SUBJECT_NOT_FOUND = "ERROR_SUBJECT_NOT_FOUND";


    static final String ERROR_RESERVATION_TYPE_NOT_FOUND = "ERROR_RESERVATION_TYPE_NOT_FOUND";
    static final String ERROR_LOW_REMAINING_RESERVATIONS = "ERROR_LOW_REMAINING_RESERVATIONS";
    static final String ERROR_WRONG_COUNT_OF_RESERVATIONS = "ERROR_WRONG_COUNT_OF_RESERVATIONS";

    static final String ERROR_CAN_ONLY_MODIFY_FUTURE_DAYS = "ERROR_CAN_ONLY_MODIFY_FUTURE_DAYS";

    /**
     * 408 is the standard Request Timeout status.
     */
    static final int TIMEOUT = 408;



    /**
     * These ints are used as switch case labels, which must be compile-time constants, so they
     * stay static final.
     */
    static final int NOT_FOUND = 404;
    static final int UNAUTHORIZED = 402;
    static final int AUTH_FAILED = 403;
    static final int UNACCEPTABLE = 406;
    static final int UNACCEPTABLES = 407;
    static final int SERVER_ERROR = 500;
    static final int CONFLICT = 409;
    /**
     * ERROR_INVALID_DATA is checked both in handleBadRequest and in handleUnacceptable.
     */
    static final String ERROR_AUTHENTICATION_FAILED = "ERROR_AUTHENTICATION_FAILED";
    static final String ERROR_INVALID_DATA = "ERROR_INVALID_DATA";
    static final String ERROR_EMAIL_INVALID = "ERROR_EMAIL_INVALID";
    static final String ERROR_ACCOUNT_BANNED = "ERROR_ACCOUNT_BANNED";
    static final String ERROR_ACCOUNT_PENDING = "ERROR_ACCOUNT_PENDING";

    static final String ERROR_ACCOUNT_INACTIVE = "ERROR_ACCOUNT_INACTIVE";
    static final String ERROR_ACCOUNT_NOT_FOUND = "ERROR_ACCOUNT_NOT_FOUND";
    static final String ERROR_INVALID_DATE_RANGE = "ERROR_INVALID_DATE_RANGE";
    static final String ERROR_WRONG_CREDENTIALS = "ERROR_WRONG_CREDENTIALS";
    static final String ERROR_UNEXIST_RECEIVER  = "ERROR_UNEXIST_RECEIVER";
    static final String ERROR_NOT_PAIRED  = "ERROR_NOT_PAIRED";
    static final String ERROR_DEVICE_ID_INVALID = "ERROR_DEVICE_ID_INVALID";
    static final String ERROR_LOW_CREDIT = "ERROR_LOW_CREDIT";
    static final String ERROR_RESERVATION_CANT_EDIT = "ERROR_RESERVATION_CANT_EDIT";
    static final String ERROR_INVALID_PHONE  = "ERROR_INVALID_PHONE";
    static final String ERROR_INVALID_ORIGINAL_PIN  = "ERROR_INVALID_ORIGINAL_PIN";
    static final String ERROR_NOT_ALLOWED_RESERVATIONS  = "ERROR_NOT_ALLOWED_RESERVATIONS";


    /**
     * This is not a server code: it is compared with the message of an IOException in
     * handleIOException.
     */
    static final String ERROR_TIMEOUT = "timeout";


    static final String ERROR_ROOM_IS_NOT_CONFIGURED_FOR_SERVICE = "packageIsNotConfiguredForService";

    static final String ERROR_GUEST_DAY_LIMIT_REACHED = "guestDayLimitReached";
    /**
     * The camelCase codes come from the same body message field, and each maps to a string
     * resource of the same name in handleUnacceptable.
     */
    static final String roomIsOccupied = "roomIsOccupied";
    static final String packageMustBeSet = "packageMustBeSet";
    static final String packageIsNotConfiguredForService = "packageIsNotConfiguredForService";
    static final String guestReachedMonthLimit = "guestReachedMonthLimit";
    static final String rateDoesNotExist = "rateDoesNotExist";
    static final String rateResLimitReached = "rateResLimitReached";
    static final String lowBalance = "lowBalance";
    static final String unknownWalletError = "unknownWalletError";
    static final String roomTypeChangeIsNotAllowed = "roomTypeChangeIsNotAllowed";
    static final String dateChangeAfterBorderline = "dateChangeAfterBorderline";


    private final Resources resources;
    /**
     * Used only by getExceptionBody to parse error bodies into ApiResponse.
     */
    private final Gson gson;

    public HttpExceptionHandler(Application application, Gson gson) {
        this.gson = gson;
        this.resources=application.getResources();
    }

    /**
     * Every translated message passes through here; an id without a matching resource makes
     * Resources.getString throw NotFoundException from inside the handler.
     */
    public String str(@StringRes int resId){
        return resources.getString(resId);
    }

    /**
     * Records the throwable as a non-fatal Crashlytics event and returns, so translation continues
     * after logging.
     */
    public void log(Throwable throwable){
        Crashlytics.logException(throwable);
    }

    /**
     * Entry point for non-2xx responses. Example: a 406 whose body message is lowBalance goes to
     * handleUnacceptable and returns InvalidDataException with the R.string.lowBalance text. Codes
     * not listed, such as 401 or 502, fall to default and return a plain Exception with
     * error_unknown, and no Crashlytics report is made.
     */
    public Exception handleHTTPException(HttpException exception) {
        // Dereferences exception.response(), so the HttpException must carry a Response.
        Logger.d("Exception", String.format("CODE: %s - %s - %s", exception.code(), exception.response().toString(), exception.message()));

        switch (exception.code()) {

            case TIMEOUT : {
                log(exception);
                return handleConnectionTimeout(exception);
            }

            case BAD_REQUEST: {
                log(exception);
                return handleBadRequest(exception);
            }

            // 402 goes to handleUnauthorized, which never reads the body.
            case UNAUTHORIZED: {
                log(exception);
                return handleUnauthorized(exception);
            }

            case AUTH_FAILED: {
                log(exception);
                return handleAuthFailed(exception);
            }

            case NOT_FOUND: {
                log(exception);
                return handleNotFound(exception);
            }

            case UNACCEPTABLE: {
                log(exception);
                return handleUnacceptable(exception);
            }

            // 407 is treated exactly like 406, so both statuses share the message table in
            // handleUnacceptable.
            case UNACCEPTABLES: {
                log(exception);
                return handleUnacceptable(exception);
            }

            // 409 and 500 skip the Crashlytics call. 409 always yields error_server_failed, while
            // 500 is matched against the same message table as 406.
            case CONFLICT:{
                return handlerServerError(exception);
            }

            case SERVER_ERROR:{
                return handleUnacceptable(exception);
            }
            case UPDATE_REQUIRED:{
                Log.d("XXXX", "UPDATE_REQUIRED");
                log(exception);
                return handleUpdateRequired(exception);
            }

            default: {
                return new Exception(str(R.string.error_unknown));
            }
        }
    }

    /**
     * Example: an IOException whose message is exactly "timeout" becomes
     * ConnectionTimeoutException. "timeout reading body" or a null message fails the equals test
     * and becomes a new IOException. Both carry the same error_io text, so callers can tell them
     * apart only by type.
     */
    public Exception handleIOException(IOException exception) {

        Logger.d("handleIOException", String.format("ERROR: %s", exception.getLocalizedMessage()));

        if (ERROR_TIMEOUT.equals(exception.getMessage())){
            return new ConnectionTimeoutException(str(R.string.error_io));
        }
        else
        return new IOException(str(R.string.error_io));
    }

    /**
     * An UpdateRequiredException keeps its type, as a new instance with the same message, so
     * callers can still recognise it. Any other throwable loses its type and cause and becomes a
     * plain Exception whose message may be null.
     */
    public Exception handleUnknown(Throwable exception) {

        Logger.d("handleUnknown", String.format("ERROR: %s", exception.getLocalizedMessage()));

        if (exception instanceof UpdateRequiredException)
            return new UpdateRequiredException(exception.getLocalizedMessage());
        return new Exception(exception.getLocalizedMessage());
    }

    /**
     * Every 400 ends as InvalidDataException with error_invalid_data: a matching body, a different
     * message and an unreadable body, whose IOException is swallowed, all reach the same result.
     */
    private Exception handleBadRequest(HttpException exception) {

        try {

            Logger.d("handleBadRequest", exception.getMessage());

            if (ERROR_INVALID_DATA.equals(getExceptionBody(exception).getMessage())) {
                return new InvalidDataException(str(R.string.error_invalid_data));
            }
        } catch (IOException e) {

        }
        return new InvalidDataException(str(R.string.error_invalid_data));
    }

    private Exception handleUnauthorized(HttpException exception) {

        Logger.d("handleUnauthorized", exception.getMessage());

        return new UnauthorizedException(str(R.string.error_unauthorized));
    }

    /**
     * Only the body message ERROR_AUTHENTICATION_FAILED gets the specific error_auth_failed text.
     * A different message, an empty body or unparsable JSON all fall through to
     * error_auth_failed_general.
     */
    private Exception handleAuthFailed(HttpException exception) {

        try {

            if (ERROR_AUTHENTICATION_FAILED.equals(getExceptionBody(exception).getMessage())) {
                return new UnauthorizedException(str(R.string.error_auth_failed));
            }

        } catch (IOException e) {

        }
        return new UnauthorizedException(str(R.string.error_auth_failed_general));
    }

    /**
     * Ignores the body, so every 404 becomes NoDataFoundException.
     */
    private Exception handleNotFound(HttpException exception) {
        return new NoDataFoundException(str(R.string.error_not_found));
    }

    /**
     * Reads the body once into ex, then tests its message against the known codes in order; the
     * first equal code decides both the exception type and the string. Each constant is the
     * receiver of equals, so a null message matches nothing and needs no separate check.
     */
    private Exception handleUnacceptable(HttpException exception) {

        try {

            // An IOException from an empty or non-JSON body skips every branch and lands on the
            // final ActionNotPermittedException.
            com.aldato.models.response.ApiResponse ex = getExceptionBody(exception);

            if (roomIsOccupied.equals(ex.getMessage())) {
                return new InvalidDataException(str(R.string.roomIsOccupied));
            }
            else if (packageMustBeSet.equals(ex.getMessage())) {
                return new InvalidDataException(str(R.string.packageMustBeSet));
            }
            else if (packageIsNotConfiguredForService.equals(ex.getMessage())) {
                return new InvalidDataException(str(R.string.packageIsNotConfiguredForService));
            }
            else if (guestReachedMonthLimit.equals(ex.getMessage())) {
                return new InvalidDataException(str(R.string.guestReachedMonthLimit));
            }
            else if (rateDoesNotExist.equals(ex.getMessage())) {
                return new InvalidDataException(str(R.string.rateDoesNotExist));
            }
            else if (rateResLimitReached.equals(ex.getMessage())) {
                return new InvalidDataException(str(R.string.rateResLimitReached));
            }
            else if (lowBalance.equals(ex.getMessage())) {
                return new InvalidDataException(str(R.string.lowBalance));
            }
            else if (unknownWalletError.equals(ex.getMessage())) {
                return new InvalidDataException(str(R.string.unknownWalletError));
            }
            else if (roomTypeChangeIsNotAllowed.equals(ex.getMessage())) {
                return new InvalidDataException(str(R.string.roomTypeChangeIsNotAllowed));
            }
            else if (dateChangeAfterBorderline.equals(ex.getMessage())) {
                return new InvalidDataException(str(R.string.dateChangeAfterBorderline));
            }


            else if (ERROR_ROOM_IS_NOT_CONFIGURED_FOR_SERVICE.equals(ex.getMessage())) {
                return new InvalidDataException(str(R.string.ERROR_ROOM_IS_NOT_CONFIGURED_FOR_SERVICE));
            }

            else if (ERROR_GUEST_DAY_LIMIT_REACHED.equals(ex.getMessage())) {
                return new InvalidDataException(str(R.string.ERROR_GUEST_DAY_LIMIT_REACHED));
            }

            // A fresh if starts here, but every branch above returns, so control reaches it only
            // when no earlier code matched.
            if (ERROR_ACCOUNT_INACTIVE.equals(ex.getMessage())) {
                return new InvalidDataException(str(R.string.error_account_banned));
            }

            else if (ERROR_ACCOUNT_PENDING.equals(ex.getMessage())) {
                return new InvalidDataException(str(R.string.error_not_paired));
            }
            else if (ERROR_INVALID_ORIGINAL_PIN.equals(ex.getMessage())) {
                // From here several pin and reservation codes share BannedAccountException, so
                // callers can tell them apart only by message text.
                return new BannedAccountException(str(R.string.error_invalid_original_pin));
            }

            else if (ERROR_NOT_ALLOWED_RESERVATIONS.equals(ex.getMessage())) {
                return new BannedAccountException(str(R.string.ERROR_NOT_ALLOWED_RESERVATIONS));
            }
            else if (ERROR_INVALID_DATE_RANGE.equals(ex.getMessage())) {
                return new BannedAccountException(str(R.string.error_invalid_date_range));
            }
            else if (ERROR_RESERVATION_TYPE_NOT_FOUND.equals(ex.getMessage())) {
                return new BannedAccountException(str(R.string.error_reservation_type_not_found));
            }
            else if (ERROR_LOW_REMAINING_RESERVATIONS.equals(ex.getMessage())) {
                return new BannedAccountException(str(R.string.error_low_remaining_reservations));
            }
            else if (ERROR_WRONG_COUNT_OF_RESERVATIONS.equals(ex.getMessage())) {
                return new BannedAccountException(str(R.string.ERROR_WRONG_COUNT_OF_RESERVATIONS));
            }
            else if (ERROR_CAN_ONLY_MODIFY_FUTURE_DAYS.equals(ex.getMessage())) {
                return new BannedAccountException(str(R.string.ERROR_CAN_ONLY_MODIFY_FUTURE_DAYS));
            }
            else if (ERROR_SUBJECT_NOT_FOUND.equals(ex.getMessage())) {
                return new BannedAccountException(str(R.string.error_subject_not_found));
            }

            else if (ERROR_INVALID_DATA.equals(ex.getMessage())) {
                return new InvalidDataException(str(R.string.error_invalid_data));
            }

            else if (ERROR_EMAIL_INVALID.equals(ex.getMessage())) {
                return new EmailInvalidException(str(R.string.error_invalid_email));
            } else if (ERROR_ACCOUNT_BANNED.equals(ex.getMessage())) {
                return new BannedAccountException(str(R.string.error_account_banned));
            } else if (ERROR_ACCOUNT_NOT_FOUND.equals(ex.getMessage())) {
                return new BannedAccountException(str(R.string.error_account_not_found));
            } else if (ERROR_WRONG_CREDENTIALS.equals(ex.getMessage())) {
                return new WrongCerentialsException(str(R.string.error_invalid_password));
            } else if (ERROR_UNEXIST_RECEIVER.equals(ex.getMessage())) {
                return new UnexistReceiverException(str(R.string.error_unexist_receiver));
            } else if (ERROR_NOT_PAIRED.equals(ex.getMessage())) {
                return new DeviceNotPairedException(str(R.string.error_not_paired));
            } else if (ERROR_DEVICE_ID_INVALID.equals(ex.getMessage())) {
                return new DeviceIdInvalidException(str(R.string.error_invalid_device_id));
            } else if (ERROR_LOW_CREDIT.equals(ex.getMessage())) {
                return new LowCreditException(str(R.string.error_low_credit));

            }
            else if (ERROR_RESERVATION_CANT_EDIT.equals(ex.getMessage())) {
                return new LowCreditException(str(R.string.error_reservation_cant_edit));

            }
            else if (ERROR_INVALID_PHONE.equals(ex.getMessage())) {
                return new DeviceIdInvalidException(str(R.string.error_invalid_phone_number));
            }

            else if (ex.getErrors() == null) {
                return new ActionNotPermittedException(str(R.string.error_unacceptable));
            }

        } catch (IOException e) {

        }

        return new ActionNotPermittedException(str(R.string.error_unacceptable));
    }

    /**
     * Parses the body only to learn whether it is readable. Both the success path and the
     * IOException path return ActionNotPermittedException with error_server_failed.
     */
    private Exception handlerServerError(HttpException exception){
        try {

           getExceptionBody(exception);

                return new ActionNotPermittedException(str(R.string.error_server_failed));

        }catch (IOException e){
            return new ActionNotPermittedException(str(R.string.error_server_failed));
        }

    }

    /**
     * Does not read the body; every 426 becomes UpdateRequiredException.
     */
    private Exception handleUpdateRequired(HttpException exception){
        return new UpdateRequiredException(str(R.string.error_update_required));

    }

    /**
     * Gives the same type and error_io string as the "timeout" branch of handleIOException, so a
     * 408 status and a socket timeout look alike to callers.
     */
    private Exception handleConnectionTimeout(HttpException exception){
        return new ConnectionTimeoutException(str(R.string.error_io));

    }

    /**
     * Reads the raw error body and parses it as ApiResponse. OkHttp's ResponseBody.string()
     * consumes the stream, and each handler calls this at most once per exception. Gson returns
     * null for an empty string, and that case and any JsonParseException are both rethrown as
     * IOException, so callers handle every parse failure with a single catch.
     */
    private com.aldato.models.response.ApiResponse getExceptionBody(HttpException exception) throws IOException {
        final ResponseBody errorBody = exception.response().errorBody();
        try {
            com.aldato.models.response.ApiResponse body = gson.fromJson(errorBody.string(), com.aldato.models.response.ApiResponse.class);
            if (body == null) {
                throw new IOException("empty error body");
            }
            return body;
        } catch (JsonParseException e) {
            throw new IOException(e);
        }
    }

    /**
     * Declared after its use as a case label in handleHTTPException, which Java allows for a
     * compile-time constant field.
     */
    static final int BAD_REQUEST = 400;

}
