package com.zalvadex.mobile.android.core.factory;

import com.zalvadex.mobile.driver.core.service.ConfigurationManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The vehicle years offered in the year spinners, newest first: next year's models down to the
 * ones thirty years old.
 */
public class VehicleYearsListFactory {

    private static final int YEARS_BACK = 30;

    public static List<String> create(ConfigurationManager configurationManager) {
        int newest = Calendar.getInstance().get(Calendar.YEAR) + 1;
        List<String> years = new ArrayList<>();
        for (int year = newest; year >= newest - YEARS_BACK; year--) {
            years.add(String.valueOf(year));
        }
        return years;
    }
}
