package com.zalvadex.mobile.android.core.utils

import com.zalvadex.mobile.driver.core.service.ConfigurationManager
import java.util.Calendar
import java.util.Date

/**
 * Local midnight of the week's first day on or before date. The week starts on Monday when the
 * configured first day of week is 1, else on Sunday, as in the date pickers.
 */
fun startOfWeek(date: Date, configManager: ConfigurationManager): Date {
    val firstDay = if (configManager.getFirstDayOfWeek() == 1) Calendar.MONDAY else Calendar.SUNDAY
    val calendar = DateUtil.startOfDayLocal(date)
    val daysBack = (calendar.get(Calendar.DAY_OF_WEEK) - firstDay + 7) % 7
    calendar.add(Calendar.DAY_OF_MONTH, -daysBack)
    return calendar.time
}

/**
 * Local midnight of January 1 in date's year.
 */
fun startOfYear(date: Date): Date {
    val calendar = DateUtil.startOfDayLocal(date)
    calendar.set(Calendar.DAY_OF_YEAR, 1)
    return calendar.time
}
