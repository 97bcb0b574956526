/*
 * Gives the display names of two departments for the bottom bar. Each looks up the department with
 * a build-configured id in the department list from preferences and falls back to a string
 * resource.
 */
package com.aldato.utils;

import android.content.Context;

import com.aldato.BuildConfig;
import com.aldato.R;
import com.aldato.models.response.reservation.Department;

import java.util.List;

public class BottomBarUtils {

    public static String getDavinci(Preferences preferences, Context context) {
        return departmentName(preferences, BuildConfig.ID_DAVINCI, context.getString(R.string.department_davinci));
    }

    public static String getMarket(Preferences preferences, Context context) {
        return departmentName(preferences, BuildConfig.ID_MARKET, context.getString(R.string.department_market));
    }

    /**
     * Returns the name of the first matching department that has a non-empty name. A null list, no
     * match, or a null or empty name gives the fallback; for example, a matching id with name ""
     * still returns the string resource.
     */
    private static String departmentName(Preferences preferences, int id, String fallback) {
        List<Department> departments = preferences.getDepartments();
        if (departments != null) {
            for (Department department : departments) {
                if (department.getId() == id && department.getName() != null && !department.getName().isEmpty()) {
                    return department.getName();
                }
            }
        }
        return fallback;
    }
}
