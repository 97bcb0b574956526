/*
 * Static helpers that turn room, reserved-room and group models into display values: colour and
 * background ids from a size name and department id, formatted dates from second-based timestamps,
 * reservation-type icons, and titles and subtitles from string resources. The many overloads for
 * the two Room and two Group model families only pick the right fields and delegate to getColorId,
 * getResource, getDate or one subtitle pattern, so a mapping change belongs in those core methods.
 * No state is kept.
 */
package com.aldato.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.text.format.DateFormat;

import com.aldato.BuildConfig;
import com.aldato.R;
import com.aldato.models.response.grouprooms.Group;
import com.aldato.models.response.reservation.ReservationType;
import com.aldato.models.response.reservation.ReservedRoom;
import com.aldato.models.response.reservation.Room;

import java.util.Calendar;
import java.util.Locale;

public class RoomUtils {
    /**
     * Known size names. The switch labels in getColorId and getResource repeat these values as
     * literals, plus bare "S" and "L", so editing a constant here does not change what they match.
     */
    public static final String ROOM_SIZE_1 = "Pokoj S";
    public static final String ROOM_SIZE_1A = "Room S";
    public static final String ROOM_SIZE_2 = "Pokoj L";
    public static final String ROOM_SIZE_2A = "Room L";
    public static final String ROOM_SIZE_3A = "Room";
    public static final String ROOM_SIZE_3 = "Pokoj";

    /**
     * Ids come from the build configuration. Only DEPARTMENT_MARKET changes colours and
     * backgrounds, and only DEPARTMENT_DAVINCI changes the dialog style.
     */
    public static final int DEPARTMENT_DAVINCI = BuildConfig.ID_DAVINCI;
    public static final int DEPARTMENT_MARKET = BuildConfig.ID_MARKET;


    public static int getColor(Context context, String name, int departmentId) {
        return ContextCompat.getColor(context, getColorId(name, departmentId));
    }

    /**
     * Size L for "Pokoj L", "Room L", "Pokoj", "Room" and "L", and size S for anything else. Then
     * red for DEPARTMENT_MARKET and blue for any other id, so ("Room", DEPARTMENT_MARKET) gives
     * redSizeL. A null name throws NullPointerException in the string switch.
     */
    public static int getColorId(String name, int departmentId) {
        int colorId = R.color.blueSizeS;
        switch (name) {
            case "Pokoj S":
            case "S":
            case "Room S":
            // default shares the S branch, so an unknown name such as "XL" or "" gets the S
            // colour.
            default:
                //Size S
                if (departmentId == DEPARTMENT_MARKET)
                    colorId = R.color.redSizeS;
                else
                    colorId = R.color.blueSizeS;
                break;
            case "Pokoj L":
            case "Room L":
            case "Pokoj":
            case "Room":
            case "L":
                //Size L
                if (departmentId == DEPARTMENT_MARKET)
                    colorId = R.color.redSizeL;
                else
                    colorId = R.color.blueSizeL;
                break;
        }
        return colorId;
    }

    //region Resource
    public static int getResource(String name, int departmentId) {
        // Same size and department rule as getColorId, but returns a date background drawable:
        // ("Room S", any non-market id) gives date_size_s_blue_background. Keep both label lists
        // in step, or a name could get an L colour on an S background.
        int drawableId = R.drawable.date_size_s_blue_background;
        switch (name) {
            case "Pokoj S":
            case "S":
            case "Room S":
            default:
                //Size S
                if (departmentId == DEPARTMENT_MARKET)
                    drawableId = R.drawable.date_size_s_red_background;
                else
                    drawableId = R.drawable.date_size_s_blue_background;
                break;
            case "Pokoj L":
            case "Room L":
            case "Pokoj":
            case "Room":
            case "L":
                //Size L
                if (departmentId == DEPARTMENT_MARKET)
                    drawableId = R.drawable.date_size_l_red_background;
                else
                    drawableId = R.drawable.date_size_l_blue_background;
                break;
        }
        return drawableId;
    }
    //endregion

    //region Date methods
    public static String getDate(Integer value, int intval) {
        // value is seconds since the epoch. Going through String.valueOf turns a null value into
        // "null", which fails with NumberFormatException.
        long timeStamp = Long.parseLong(String.valueOf(value));
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        // Seconds become milliseconds in long arithmetic: 86400 becomes 86400000, which is 2
        // January 1970 in a UTC default zone.
        cal.setTimeInMillis(timeStamp * 1000L);
        // Never returned, because default shares case 0, so any intval other than 2, 3 or 4,
        // including 1, gives "dd/MM". For 86400 in UTC: 0 gives "02/01", 3 gives "1970", 4 gives
        // "02. 01. 1970", and 2 gives Friday's name in the default locale.
        String date = DateFormat.format("dd-MM-yyyy", cal).toString();
        switch (intval) {
            default:
            case 0:
                date = DateFormat.format("dd/MM", cal).toString();
                break;
            case 2:
                //Day name
                date = DateFormat.format("EEEE", cal).toString();
                break;
            case 3:
                //Year
                date = DateFormat.format("yyyy", cal).toString();
                break;
            case 4:
                //Full date
                date = DateFormat.format("dd. MM. yyyy", cal).toString();
                break;

        }
        return date;
    }

    /**
     * The model overloads only pass the item's timestamp on, so they share the units and intval
     * codes above.
     */
    public static String getDate(Room item, int intval) {
        return getDate(item.getDate(), intval);
    }

    public static String getDate(com.aldato.modelsNew.Response.Room item, int intval) {
        return getDate(item.getDate(), intval);
    }

    public static String getDate(ReservedRoom item, int intval) {
        return getDate(item.getDate(), intval);
    }

    public static String getDate(Group item, int intval) {
        return getDate(item.getDate(), intval);
    }

    public static String getDate(com.aldato.modelsNew.Response.Group item, int intval) {
        return getDate(item.getDate(), intval);
    }
    //endregion

    //region ResourceID - Background, TextColor
    public static int getRoomBackgroundDrawable(Room room) {
        // Background overloads feed getResource with getSize(), except the ReservedRoom one, which
        // uses its room type's name.
        return getResource(room.getSize(), room.getDepartment().getId());
    }

    public static int getRoomBackgroundDrawable(com.aldato.modelsNew.Response.Room room) {
        return getResource(room.getSize(), room.getDepartment().getId());
    }

    public static int getRoomBackgroundDrawable(String name, int id) {
        return getResource(name, id);
    }

    public static int getRoomBackgroundDrawable(ReservedRoom room) {
        return getResource(room.getRoomType().getName(), room.getDepartment().getId());
    }

    public static int getRoomBackgroundDrawable(Group group) {
        return getResource(group.getSize(), group.getDepartment().getId());
    }

    public static int getRoomBackgroundDrawable(com.aldato.modelsNew.Response.Group group) {
        return getResource(group.getSize(), group.getDepartment().getId());
    }

    /**
     * Reads the size from the room type's name, not getSize() as getRoomBackgroundDrawable(Group)
     * does, so dialog colour and background can differ if those fields differ.
     */
    public static int getDialogColor(Context context, Group group){
        return getColor(context, group.getRoomtype().getName(), group.getDepartment().getId());
    }

    public static int getDialogColor(Context context, Room room){
        return getColor(context, room.getSize(), room.getDepartment().getId());
    }

    /**
     * Only DEPARTMENT_DAVINCI gets the L list style; any other department id gets the S one.
     */
    @StyleRes
    public static final int getDialogStyle(int department) {
        int style = R.style.MaterialDialog_Dark_List_S;
        if (department == DEPARTMENT_DAVINCI )
            style = R.style.MaterialDialog_Dark_List_L;
        return style;
    }
    //endregion

    //region ResourceID - Reservation types
    public static Drawable getReservationTypeIcon(Context context, ReservationType item) {
        // Ids 2 and 4 map to the sun icon, 3 and 5 to night, and 7 to seven-day. Ids 1, 6 or any
        // other id map to one-day, so a new type id shows one-day until a case is added.
        Drawable image;
        switch (item.getId()) {
            case 2:
            case 4:
                image = ContextCompat.getDrawable(context, R.drawable.ic_action_sun);
                break;
            case 3:
            case 5:
                image = ContextCompat.getDrawable(context, R.drawable.ic_action_night);
                break;
            case 7:
                image = ContextCompat.getDrawable(context, R.drawable.ic_action_sevenday);
                break;
            case 1:
            case 6:
            default:
                image = ContextCompat.getDrawable(context, R.drawable.ic_action_oneday);
                break;
        }
        return image;
    }
    //endregion

    //region Title methods
    public static String getTitle(Context context, Room item) {
        return context.getString(R.string.list_title_room, item.getName());
    }

    public static String getTitle(Context context, com.aldato.modelsNew.Response.Room item) {
        return context.getString(R.string.list_title_room, item.getName());
    }


    public static String getTitle(Context context, ReservedRoom item) {
        return context.getString(R.string.list_title_room, item.getRoom().getName());
    }

    public static String getTitle(Context context, int free, int busy) {
        // The second argument is the total, not the busy count: free 3 and busy 5 fill the
        // template with 3 and 8.
        return context.getString(R.string.list_title_rooms_extended, free, (free + busy));
    }
    //endregion

    //region Subtitle
    public static String getSubTitle(Context context, Room item) {
        // Every subtitle overload follows this pattern: a null or empty department name becomes
        // the without_title string, and the size passes through formatSizeTitle before both fill
        // dot_template. getDepartment() itself must not return null.
        String department = item.getDepartment().getName();
        if (department == null || department.isEmpty()) {
            department = context.getString(R.string.without_title);
        }
        return context.getString(R.string.dot_template, formatSizeTitle(item.getSize()), department);
    }

    public static String getSubTitle(Context context, com.aldato.modelsNew.Response.Room item) {
        String department = item.getDepartment().getName();
        if (department == null || department.isEmpty()) {
            department = context.getString(R.string.without_title);
        }
        return context.getString(R.string.dot_template, formatSizeTitle(item.getSize()), department);
    }

    public static String getSubTitle(Context context, ReservedRoom item) {
        String department = item.getDepartment().getName();
        if (department == null || department.isEmpty()) {
            department = context.getString(R.string.without_title);
        }
        return context.getString(R.string.dot_template, formatSizeTitle(item.getRoomType().getName()), department);
    }

    public static String getSubTitle(Context context, Group item) {
        String department = item.getDepartment().getName();
        if (department == null || department.isEmpty()) {
            department = context.getString(R.string.without_title);
        }
        return context.getString(R.string.dot_template, formatSizeTitle(item.getSize()), department);
    }

    public static String getSubTitle(Context context, com.aldato.modelsNew.Response.Group item) {
        String department = item.getDepartment().getName();
        if (department == null || department.isEmpty()) {
            department = context.getString(R.string.without_title);
        }
        return context.getString(R.string.dot_template, formatSizeTitle(item.getSize()), department);
    }


    /**
     * Here department may be null, but size may not, because formatSizeTitle calls replace on it.
     */
    public static String getSubTitle(Context context, String size, String department) {
        if (department == null || department.isEmpty()) {
            department = context.getString(R.string.without_title);
        }
        return context.getString(R.string.dot_template, formatSizeTitle(size), department);
    }

    public static String formatSizeTitle(String size) {
        // Removes every "Pokoj " together with its trailing space: "Pokoj S" becomes "S", while
        // "Pokoj" and "Room S" come back unchanged.
        return size.replace("Pokoj ", "");
    }
    //endregion


}
