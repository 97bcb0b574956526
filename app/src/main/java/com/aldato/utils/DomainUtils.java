/*
 * Mostly static helpers that format and parse dates, durations and prices, read device and app
 * identity, convert HTML and build localized weekday headers. Joda formatters held as constants
 * handle display and API strings, while the timestamp helpers work on epoch seconds through
 * Calendar in the default time zone. Device and version lookups go through the platform settings
 * provider, the application singleton and the package manager. No state is kept beyond the
 * immutable formatter constants, so the methods can be called in any order and from any thread.
 */
package com.aldato.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.format.DateFormat;

import com.jaredrummler.android.device.DeviceName;
import com.aldato.RoomServiceApp;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.Years;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DomainUtils {
    public static final int MINIMUM_AGE = 18;
    /**
     * Joda formatters are immutable and thread-safe, so these shared static instances need no
     * locking.
     */
    private static final DateTimeFormatter API_DATETIME_FORMATTER = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter DATETIME_FORMATTER = DateTimeFormat.forPattern("dd.MM.yyyy HH:mm");
    private static final DateTimeFormatter API_DATE_FORMATTER = DateTimeFormat.forPattern("yyyy-dd-MM");
    private static final DateTimeFormatter DATE_FORMATTER = DateTimeFormat.forPattern("dd.MM.yyyy");
    /**
     * Hours are not capped at 24 because %02d only sets a minimum width, so a long countdown
     * prints e.g. 25:00:00.
     */
    private static final String EXPIRE_TIME_FORMAT = "%02d:%02d:%02d";
    /**
     * %01d lets the day count grow to any width, while hours stay zero-padded to two digits.
     */
    private static final String EXPIRE_DATE_FORMAT = "%01dD:%02dH";

    /**
     * Years.yearsBetween counts only whole years, so the check turns true on the 18th birthday
     * itself and not a day before; both dates use the default time zone.
     */
    public static boolean isMinimumAge(long birthInMillis) {
        LocalDate birth = new LocalDate(birthInMillis);
        LocalDate now = new LocalDate();
        Years years = Years.yearsBetween(birth, now);
        return years.getYears() >= MINIMUM_AGE;
    }

    /**
     * The long overloads treat the value as epoch milliseconds and print it in the default time
     * zone.
     */
    public static String formatDate(long dateInMillis) {
        return DATE_FORMATTER.print(dateInMillis);
    }

    public static String formatDate(DateTime dateTime) {return DATE_FORMATTER.print(dateTime); }

    public static String formatDateTime(DateTime dateTime) { return DATETIME_FORMATTER.print(dateTime); }

    /**
     * month runs 1 to 12 as Joda's LocalDate expects, and out-of-range fields throw
     * IllegalFieldValueException. The current time of day is attached only so a DateTime can be
     * printed; the pattern shows just the date.
     */
    public static String formatDate(int year, int month, int dayOfMonth) {
        LocalDate date = new LocalDate(year, month, dayOfMonth);
        return DATE_FORMATTER.print(date.toDateTimeAtCurrentTime());
    }

    public static String formatApiDate(long dateInMillis) {
        return API_DATE_FORMATTER.print(dateInMillis);
    }

    public static String formatApiDate(DateTime dateTime) {return API_DATE_FORMATTER.print(dateTime); }

    /**
     * Same construction as the display overload, printed with the API pattern instead.
     */
    public static String formatApiDate(int year, int month, int dayOfMonth) {
        LocalDate date = new LocalDate(year, month, dayOfMonth);
        return API_DATE_FORMATTER.print(date.toDateTimeAtCurrentTime());
    }

    /**
     * parseDateTime throws IllegalArgumentException when the text does not match the pattern, and
     * the result is placed in the default time zone.
     */
    public static DateTime parseApiDate(String date) {
        return API_DATE_FORMATTER.parseDateTime(date);
    }

    public static DateTime parseApiDateTime(String date) {
        return API_DATETIME_FORMATTER.parseDateTime(date);
    }

    public static String formatApiDateTime(DateTime dateTime) {
        return API_DATETIME_FORMATTER.print(dateTime);
    }

    public static String formatExpireTime(long expireTimeInMillis){

        // Hours are the full count, while minutes and seconds are the remainders after removing
        // the larger units: 3,723,000 ms gives 1 h, 62 - 60 = 2 min and 3723 - 3720 = 3 s, printed
        // 01:02:03.
        long hours = TimeUnit.MILLISECONDS.toHours(expireTimeInMillis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(expireTimeInMillis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(expireTimeInMillis));
        long seconds = TimeUnit.MILLISECONDS.toSeconds(expireTimeInMillis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(expireTimeInMillis));

        return String.format(EXPIRE_TIME_FORMAT, hours, minutes, seconds);
    }

    public static String formatExpireDate(long expireTimeInMillis){

        // days is whole days and hours the remainder: 93,600,000 ms is 26 h, so 1 day and 26 - 24
        // = 2 h, printed 1D:02H.
        long days = TimeUnit.MILLISECONDS.toDays(expireTimeInMillis);
        long hours = TimeUnit.MILLISECONDS.toHours(expireTimeInMillis) - TimeUnit.DAYS.toHours(days);

        // TimeUnit truncates toward zero, so a negative span yields negative parts; Math.abs
        // prints their magnitudes, and -93,600,000 ms also shows 1D:02H.
        return String.format(EXPIRE_DATE_FORMAT, Math.abs(days), Math.abs(hours));

    }

    /**
     * Input is epoch seconds, turned into milliseconds before the time fields are cleared.
     */
    public static Date timestampToDate(long value) {

        Calendar cal = Calendar.getInstance(Locale.getDefault());
        cal.setTimeZone(TimeZone.getDefault());
        cal.setTimeInMillis(value * (long)1000);
        // Clearing hour through millisecond gives the start of that day in the default zone, so
        // any two timestamps on the same local day map to the same Date.
        cal.set(Calendar.HOUR_OF_DAY,0);
        cal.set(Calendar.MINUTE,0);
        cal.set(Calendar.SECOND,0);
        cal.set(Calendar.MILLISECOND,0);

        return cal.getTime();
    }

    public static String getDeviceModel() {
        return DeviceName.getDeviceName();
    }

    public static String getDeviceOs() {
        return String.format("Android %s", Build.VERSION.RELEASE);
    }

    /**
     * Reads ANDROID_ID through the content resolver of the context returned by
     * RoomServiceApp.instance().
     */
    public static String getDeviceId() {

        return Settings.Secure.getString(RoomServiceApp.instance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns the versionCode of the running package; a NameNotFoundException is logged and
     * rethrown unchecked, so callers handle no checked exception.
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

    /**
     * Always uses the cs-CZ currency format whatever the device locale, so symbol, separators and
     * grouping follow that locale.
     */
    public static String formatPrice(Float value) {
        return NumberFormat.getCurrencyInstance(new Locale("cs", "CZ")).format(value);
    }

    /**
     * value is epoch seconds as decimal text; non-numeric input throws NumberFormatException from
     * parseLong.
     */
    public static String getDate(String value, int intval) {

        long time = Long.parseLong(value);

        Calendar cal = Calendar.getInstance(Locale.getDefault());
        cal.setTimeInMillis(time * (long)1000);
        String date = DateFormat.format("dd-MM-yyyy", cal).toString();

        // intval picks the pattern: 2 gives the weekday name, 3 the year, 4 day, month and year
        // separated by dots and spaces, and any other value day/month, so intval 7 falls to dd/MM.
        switch (intval) {
            case 2:
                date = DateFormat.format("EEEE", cal).toString();
                break;
            case 3:
                date = DateFormat.format("yyyy", cal).toString();
                break;
            case 4:
                date = DateFormat.format("dd. MM. yyyy", cal).toString();
                break;
            default:
                date = DateFormat.format("dd/MM", cal).toString();
        }

        return date;
    }
    /**
     * Parses a yyyy-MM-dd string as local midnight in the default zone and returns epoch seconds;
     * any failure, null or malformed input included, is swallowed and yields 0.
     */
    public static Long getTimestamp(String value) {

        Long timestamp = 0L;

        java.text.DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date = format.parse(value);
            // Dividing by 1000 truncates to whole seconds.
            Long output = date.getTime() / 1000L;
            String str = Long.toString(output);
            timestamp = Long.parseLong(str);
        } catch (Throwable ignored) {

        }

        Logger.d("CONVERT", String.format("DATE: %s -> timestamp: %s", value, timestamp));

        return timestamp;
    }

    /**
     * The flags-taking Html.fromHtml exists only from API 24 (N), so older releases fall back to
     * the one-argument form.
     */
    public static Spanned fromHtml(String html) {
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

    /**
     * day is a Calendar day constant, 1 for Sunday through 7 for Saturday, and the result lists
     * seven uppercase short names starting from that day, e.g. day 2 gives MON to SAT then SUN in
     * an English locale. Values below 1 throw ArrayIndexOutOfBoundsException.
     */
    public static String[] getWeekdayNames(int day, boolean useThreeLetterAbbreviation) {
        Locale locale = Locale.getDefault();
        DateFormatSymbols dateFormatSymbols = new DateFormatSymbols(locale);

        // getShortWeekdays is indexed by Calendar constants, so slot 0 is unused and slots 1 to 7
        // run Sunday to Saturday, hence the length check against 8.
        String[] dayNames = dateFormatSymbols.getShortWeekdays();
        if (dayNames == null) {
            throw new IllegalStateException("Unable to determine weekday names from default locale");
        }

        if (dayNames.length != 8) {
            throw new IllegalStateException("Expected weekday names from default locale to be of size 7 but: "
                    + Arrays.toString(dayNames) + " with size " + dayNames.length + " was returned.");
        }

        String[] weekDayNames = new String[7];

        String[] weekDaysFromSunday = new String[] {dayNames[1].toUpperCase(),dayNames[2].toUpperCase(),dayNames[3].toUpperCase(),
                dayNames[4].toUpperCase(),dayNames[5].toUpperCase(),dayNames[6].toUpperCase(),dayNames[7].toUpperCase()};

        // Shifts the 1-based Calendar constant to a 0-based index into weekDaysFromSunday.
        int currentDay = day-1;

        for(int i =0;i<=6;i++){
            // Wraps past Saturday back to Sunday so the seven slots form one full week.
            if(currentDay>=7){
                currentDay=0;
            }
            weekDayNames[i]=weekDaysFromSunday[currentDay];
            currentDay+=1;
        }

        // Without three-letter abbreviations only the first character of each name is kept, e.g.
        // MON becomes M.
        if(!useThreeLetterAbbreviation){
            for(int i=0;i<weekDayNames.length;i++){
                weekDayNames[i]=weekDayNames[i].substring(0,1);
            }
        }
        return weekDayNames;
    }

    /**
     * Returns the MD5 digest as 32 lowercase hex characters, or null if the runtime has no MD5
     * provider; text.getBytes() uses the platform default charset.
     */
    public String getMd5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] array = md.digest(text.getBytes());
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < array.length; ++i) {
                // OR with 0x100 forces three hex digits so dropping the first keeps a leading
                // zero: byte 0x0A becomes 10a then 0a, and byte -1 becomes 1ff then ff.
                sb.append(Integer.toHexString((array[i] & 0xFF) | 0x100).substring(1,3));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
        }
        return null;
    }
}
