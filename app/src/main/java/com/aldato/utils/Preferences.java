/*
 * Persists login, session, reservation, credit, push and received-message state in one private
 * SharedPreferences file named by the caller. Simple values use typed put, get and remove calls on
 * fixed keys, while lists and model objects are stored as Gson JSON strings and parsed back on
 * read. Writes go through apply, which saves asynchronously, except putRoomReservationType and
 * clear, which commit synchronously. Received messages are stored one per key under a shared
 * prefix, and the push registration id is saved together with the app versionCode so that an id
 * from an earlier install version is ignored after an update.
 */
package com.aldato.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.aldato.RoomServiceApp;
import com.aldato.models.User;
import com.aldato.models.response.ActualCreditResponse;
import com.aldato.models.response.reservation.Department;
import com.aldato.models.response.reservation.ReservationType;
import com.aldato.thirdparts.gcm.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public class Preferences {
    /**
     * Kept for the versionCode lookups in the registration id methods.
     */
    private final Context context;
    private final SharedPreferences preferences;
    /**
     * Serializes departments, credit, the session user and stored messages.
     */
    private final Gson gson;
    private static final String KEY_DEPARTMENTS = "key:departments";
    private static final String KEY_ACTUAL_CREDIT = "key:actualcredit";
    private static final String KEY_SERVICE = "key:service";
    private static final String KEY_USERNAME = "key:usr";
    private static final String KEY_USERID = "key:id";
    private static final String KEY_MAINFRAGMENT_ID = "key:fragment_id";
    private static final String KEY_USER_AMOUNT = "key:user_amount";
    private static final String KEY_MID = "key:mid";
    private static final String KEY_NID = "key:nid";
    private static final String KEY_PIN = "key:pin";
    private static final String KEY_PWD = "key:pwd";
    private static final String KEY_SERVICE_ID = "key:service_id";
    private static final String KEY_AUTO_LOGIN = "key:auto_login";
    private static final String KEY_TOKEN = "key:token";
    private static final String KEY_USER = "key:user";
    private static final String KEY_PUBNUB_CHANNEL = "key:subscribe_channel";
    private static final String KEY_SHOW_NOTIFICATION = "key:show_notification";
    private static final String KEY_PUSH_ENABLED = "key:push_enabled";
    private static final String KEY_REGISTRATION_ID = "key:registration_id";
    private static final String KEY_UNREAD_COUNT = "key:unread_count";
    /**
     * A prefix rather than a full key: each stored message gets this string followed by its
     * timestamp.
     */
    private static final String KEY_NOTIFICATION = "key:notification";
    /**
     * versionCode saved alongside the registration id, which getRegistrationId compares against
     * the running version.
     */
    private static final String KEY_APP_VERSION = "key:app_version";
    private static final String KEY_BASKET = "key:basket";
    private static final String KEY_WAITINGBASKET = "key:waitingbasket";
    private static final String KEY_USER_REMAINING_RESERVATION = "key:user_remaining_reservations";
    private static final String KEY_LTRCF = "key:last_time_reservation_change_fee";
    private static final String KEY_LTRCFI = "key:last_time_reservation_change_fee_interval";

    public Preferences(Context context, String prefsName) {
        this.context = context;
        // MODE_PRIVATE makes the file readable only by this app.
        preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        GsonBuilder builder = new GsonBuilder();
        gson = builder.create();



    }

    /**
     * Same ANDROID_ID lookup as DomainUtils.getDeviceId, through the application singleton's
     * content resolver.
     */
    public static String getDeviceId() {

        return Settings.Secure.getString(RoomServiceApp.instance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
    /**
     * Same versionCode lookup as DomainUtils.getAppVersion, rethrowing a missing package as an
     * unchecked exception.
     */
    public static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // should never happen
            Logger.d("RegisterActivity", "I never expected this! Going down, going down!" + e);
            throw new RuntimeException(e);
        }
    }



    public void putLastTimeReservationChangeFee(long number) {
        preferences.edit().putLong(KEY_LTRCF, number).apply();
    }
    public void removeLastTimeReservationChangeFee(){
        preferences.edit().remove(KEY_LTRCF).apply();
    }

    /**
     * Boxed from the stored long, and 0 when nothing is saved.
     */
    public Long getLastTimeReservationChangeFee(){
        return preferences.getLong(KEY_LTRCF,0);
    }

    public void putLastTimeReservationChangeFeeInterval(int number) {
        preferences.edit().putInt(KEY_LTRCFI, number).apply();
    }
    public void removeLastTimeReservationChangeFeeInterval(){
        preferences.edit().remove(KEY_LTRCFI).apply();
    }

    /**
     * Defaults to 24 when no interval has been saved.
     */
    public int getLastTimeReservationChangeFeeInterval(){
        return preferences.getInt(KEY_LTRCFI,24);
    }

    public void putDepartments(List<Department> object){
        String jsonItems = gson.toJson(object);
        preferences.edit().putString(KEY_DEPARTMENTS,jsonItems).apply();
    }
    public void removeDepartments(){
        preferences.edit().remove(KEY_DEPARTMENTS).apply();
    }
    /**
     * Gson returns null for a null JSON string, so with nothing saved this returns null rather
     * than an empty list.
     */
    public List<Department> getDepartments(){
        String jsonFavorites = preferences.getString(KEY_DEPARTMENTS, null);
        List<Department> departments = new ArrayList<Department>();
        // The TypeToken carries the generic element type so Gson builds Department objects rather
        // than maps.
        departments = gson.fromJson(jsonFavorites, new TypeToken<List<Department>>(){}.getType());
        return departments;
    }
    public void putActualCredit(ActualCreditResponse object){
        String jsonItems = gson.toJson(object);
        preferences.edit().putString(KEY_ACTUAL_CREDIT,jsonItems).apply();
    }
    public void removeActualCredit(){
        preferences.edit().remove(KEY_ACTUAL_CREDIT).apply();
    }
    /**
     * Null when no credit is stored, for the same Gson reason as getDepartments.
     */
    public ActualCreditResponse getActualCredit(){
        String jsonFavorites = preferences.getString(KEY_ACTUAL_CREDIT, null);
        ActualCreditResponse favoriteItems = gson.fromJson(jsonFavorites, ActualCreditResponse.class);
        return favoriteItems;
    }
    public void putRoomReservationType(ReservationType item)
    {
        // A fresh default Gson, which serializes the same way as the field built from an
        // unconfigured GsonBuilder.
        Gson gson = new Gson();
        String jsonItems = gson.toJson(item);
        // commit writes synchronously on the calling thread, unlike the apply calls elsewhere, so
        // the value is on disk when this returns.
        preferences.edit().putString(KEY_SERVICE, jsonItems).commit();

    }

    public ReservationType getRoomReservationType() {
        Gson gson = new Gson();
        String jsonFavorites = preferences.getString(KEY_SERVICE, null);
        ReservationType favoriteItems = gson.fromJson(jsonFavorites, ReservationType.class);
        return favoriteItems;
    }

    /**
     * Raw JSON as stored, or null if nothing was saved.
     */
    public String getRoomReservationTypeSerialized(){
        return preferences.getString(KEY_SERVICE,null);
    }

    public void removeRoomReservationType() {
        preferences.edit().remove(KEY_SERVICE).apply();
    }

    public void putReservationTypeId(int number) {
        preferences.edit().putInt(KEY_SERVICE_ID, number).apply();
    }

    public void removeReservationTypeId() {
        preferences.edit().remove(KEY_SERVICE_ID).apply();
    }


    public void putUsername(String username) {
        preferences.edit().putString(KEY_USERNAME, username).apply();
    }


    /**
     * Empty string rather than null when nothing is saved, as with getMid, getNid, getPin and
     * getToken.
     */
    public String getUsername() {
        return preferences.getString(KEY_USERNAME, "");
    }


    public void removeUsername() {
        preferences.edit().remove(KEY_USERNAME).apply();
    }

    public void putId(int number) {
        preferences.edit().putInt(KEY_USERID, number).apply();
    }
    public void removeId() {
        preferences.edit().remove(KEY_USERID).apply();
    }

    /**
     * 0 when no id is stored.
     */
    public int getId() {
        return preferences.getInt(KEY_USERID, 0);
    }

    public void putMainFragmentId(int number) {
        preferences.edit().putInt(KEY_MAINFRAGMENT_ID, number).apply();
    }
    public void removeMainFragmentId() {
        preferences.edit().remove(KEY_MAINFRAGMENT_ID).apply();
    }

    public int getMainFragmentId() {
        return preferences.getInt(KEY_MAINFRAGMENT_ID, 0);
    }

    /**
     * putFloat unboxes number, so a null argument throws NullPointerException.
     */
    public void putAmount(Float number) {
        preferences.edit().putFloat(KEY_USER_AMOUNT, number).apply();
    }
    public void removeAmount() {
        preferences.edit().remove(KEY_USER_AMOUNT).apply();
    }
    /**
     * 0f when nothing is stored.
     */
    public Float getAmount() {
        return preferences.getFloat(KEY_USER_AMOUNT, 0f);
    }

    public void putMid(String string) {
        preferences.edit().putString(KEY_MID, string).apply();
    }

    public void removeMid() {
        preferences.edit().remove(KEY_MID).apply();
    }

    public String getMid() {
        return preferences.getString(KEY_MID, "");
    }

    public void putNid(String string) {
        preferences.edit().putString(KEY_NID, string).apply();
    }

    public void removeNid() {
        preferences.edit().remove(KEY_NID).apply();
    }

    public String getNid() {
        return preferences.getString(KEY_NID, "");
    }

    public void putPin(String string) {
        preferences.edit().putString(KEY_PIN, string).apply();
    }

    public void removePin() {
        preferences.edit().remove(KEY_PIN).apply();
    }

    public String getPin() {
        return preferences.getString(KEY_PIN, "");
    }

    public void putToken(String string) {
        preferences.edit().putString(KEY_TOKEN, string).apply();
    }

    public void removeToken() {
        preferences.edit().remove(KEY_TOKEN).apply();
    }

    public String getToken() {
        return preferences.getString(KEY_TOKEN, "");
    }

    /**
     * false until setAutoLoginEnabled stores a value.
     */
    public boolean isAutoLoginEnabled() {
        return preferences.getBoolean(KEY_AUTO_LOGIN, false);
    }

    public void setAutoLoginEnabled(boolean autoLogin) {
        preferences.edit().putBoolean(KEY_AUTO_LOGIN, autoLogin).apply();
    }

    public void removeAutoLoginEnabled() {
        preferences.edit().remove(KEY_AUTO_LOGIN).apply();
    }

    /**
     * Stored as Base64 of the default-charset bytes, and getPassword decodes with the same flag
     * and charset; a null password throws NullPointerException.
     */
    public void putPassword(String password) {
        preferences.edit().putString(KEY_PWD, Base64.encodeToString(password.getBytes(), Base64.DEFAULT)).apply();
    }

    public String getPassword() {
        String pwd = preferences.getString(KEY_PWD, "");
        byte[] decode = Base64.decode(pwd.getBytes(), Base64.DEFAULT);
        return new String(decode);
    }

    /**
     * All three values go through one editor and are applied together; session.getUser() must not
     * be null because its channel is read.
     */
    public void putSession(Session session) {
        String token = session.getToken();
        User user = session.getUser();
        String channel = session.getUser().getNotificationChannel();
        preferences.edit().putString(KEY_TOKEN, token)
                .putString(KEY_USER, gson.toJson(user))
                .putString(KEY_PUBNUB_CHANNEL, channel)
                .apply();
    }

    /**
     * Removes the same three keys putSession writes, which also clears the token that getToken
     * reads.
     */
    public void deleteSession() {
        preferences.edit()
                .remove(KEY_TOKEN)
                .remove(KEY_USER)
                .remove(KEY_PUBNUB_CHANNEL)
                .apply();
    }

    @Nullable
    public Session getSession() {
        String token = preferences.getString(KEY_TOKEN, "");
        String channel = preferences.getString(KEY_PUBNUB_CHANNEL, "");

        if (!TextUtils.isEmpty(token) && TextUtils.isEmpty(channel)) {
        }

        return null;
    }

    public void putPubnubChannel(String channel) {
        preferences.edit().putString(KEY_PUBNUB_CHANNEL, channel).apply();
    }

    public String getPubnubChannel() {
        return preferences.getString(KEY_PUBNUB_CHANNEL, "");
    }

    public void putShowNotification(boolean showNotification) {
        preferences.edit().putBoolean(KEY_SHOW_NOTIFICATION, showNotification).apply();
    }

    /**
     * Defaults to true, so notifications show until turned off.
     */
    public boolean getShowNotification() {
        return preferences.getBoolean(KEY_SHOW_NOTIFICATION, true);
    }

    public void removeShowNotification() {
        preferences.edit().remove(KEY_SHOW_NOTIFICATION).apply();
    }

    public void putUnreadCount(String value) {
        preferences.edit().putString(KEY_UNREAD_COUNT, value).apply();
    }

    public String getUnreadCount() {
        return preferences.getString(KEY_UNREAD_COUNT, "");
    }

    public void removeUnreadCountn() {
        preferences.edit().remove(KEY_UNREAD_COUNT).apply();
    }

    /**
     * Key is the prefix plus the timestamp, so 1234 gives key:notification1234, and saving again
     * with the same timestamp overwrites that message.
     */
    public void putNotification(long timeStamp, final Message message) {
        String jsonMessage = gson.toJson(message);
        preferences.edit().putString(KEY_NOTIFICATION + String.valueOf(timeStamp), jsonMessage).apply();

    }
    /**
     * timeStamp must match the String.valueOf form used by putNotification for the key to be
     * found.
     */
    public void removeNotification(String timeStamp) {
        preferences.edit().remove(KEY_NOTIFICATION + timeStamp).apply();
    }

    public List<Message> getAllNotifications() {
        Map<String, ?> allData = preferences.getAll();
        Set<String> keys = allData.keySet();
        List<Message> messages = new ArrayList<>();
        for (String key : keys) {
            // Matches every key containing the prefix and parses each value into a Message; the
            // list follows the key set's iteration order, not timestamp order.
            if (key.contains(KEY_NOTIFICATION)) {
                String jsonMessage = preferences.getString(key, "");
                Message message = gson.fromJson(jsonMessage, Message.class);
                key.replace(KEY_NOTIFICATION, "");
                messages.add(message);
            }

        }


        return messages;
    }

    /**
     * Removes every key containing the prefix, issuing one apply per key.
     */
    public void deleteAllNotifications() {
        Map<String, ?> allData = preferences.getAll();
        Set<String> keys = allData.keySet();
        for (String key : keys) {
            if (key.contains(KEY_NOTIFICATION)) {
                preferences.edit().remove(key).apply();
            }
        }
    }


    /**
     * Defaults to true when no choice has been stored.
     */
    public boolean isPushEnabledByUser() {
        return preferences.getBoolean(KEY_PUSH_ENABLED, true);
    }

    /**
     * Stores the registration ID and the app versionCode in the application's
     * {@code SharedPreferences}.
     */
    public void putRegistrationId(String registrationId) {
        // The versionCode goes into the same edit as the id, so the pair is saved together.
        int appVersion = DomainUtils.getAppVersion(context);
        preferences.edit().putString(KEY_REGISTRATION_ID, registrationId)
                .putInt(KEY_APP_VERSION, appVersion)
                .apply();
    }

    /**
     * Only the id is removed; the stored versionCode stays.
     */
    public void removeRegistrationId() {
        preferences.edit().remove(KEY_REGISTRATION_ID).apply();
    }

    /**
     * Gets the current registration ID, if there is one.
     *
     * @return registration ID, or empty string if there is no existing
     * registration ID or it was stored by another app version.
     */
    public String getRegistrationId() {
        String registrationId = preferences.getString(KEY_REGISTRATION_ID, "");
        if (TextUtils.isEmpty(registrationId)) {
            registrationId = "";
        } else {
            // Check if app was updated; if so, it must clear the registration ID
            // since the existing regID is not guaranteed to work with the new
            // app version.
            int registeredVersion = preferences.getInt(KEY_APP_VERSION, Integer.MIN_VALUE);
            int currentVersion = DomainUtils.getAppVersion(context);

            // A missing stored version reads as Integer.MIN_VALUE and does not match the running
            // versionCode, so an id saved without a version is treated as stale.
            if (registeredVersion != currentVersion) {
                registrationId = "";
            }
        }

        return registrationId;
    }

    /**
     * Wipes every key in this file, session, messages and registration id included, and commits
     * synchronously.
     */
    public void clear() {


        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }
}
