/*
 * Turns a station's per-day opening time ranges into display lines, each made of a day or day span
 * followed by start and end times. formatOpeningHours sorts the ranges into a week that begins at
 * the given day and keeps one range per day. It then asks findConsecutiveRange for each run of
 * adjacent days that share identical hours. Each run becomes one entry keyed by its first and last
 * day, and the entries are formatted in that order using localized short day names and short UTC
 * times.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.station

import android.content.Context
import android.util.Pair
import com.zalvadex.mobile.core.model.api.enums.DayOfWeek
import com.zalvadex.mobile.core.model.api.station.StationDto
import com.zalvadex.mobile.core.model.api.station.StationTimeRangeDto
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone
import kotlin.math.abs

object OpeningHoursHelper {

    fun formatOpeningHours(stationDto: StationDto, context: Context, firstDayOfWeek: Int): List<String> {
        // Sorting works on a copy, so the station's own list keeps its order; a null list counts
        // as empty and yields an empty result.
        val openingTimes = java.util.ArrayList(stationDto.openingTimes ?: emptyList())
        val formattedHours = mutableListOf<String>()

        if (openingTimes.isEmpty()) {
            return formattedHours
        }

        // Rotates the week: ordinals below firstDayOfWeek are shifted by 7 so they sort after the
        // start day. For example, with firstDayOfWeek 1, ordinal 0 compares as 7 and goes last.
        // Every entry needs a non-null day, or the comparator throws.
        openingTimes.sortWith { o1, o2 ->
            var id1 = o1.dayOfWeekId!!.ordinal
            var id2 = o2.dayOfWeekId!!.ordinal

            if (id1 < firstDayOfWeek) {
                id1 += 7
            }

            if (id2 < firstDayOfWeek) {
                id2 += 7
            }

            id1.compareTo(id2)
        }


        // A later range for the same day replaces an earlier one, but the key keeps its first
        // sorted position, so groups holds one range per day in rotated week order.
        val groups = LinkedHashMap<DayOfWeek?, StationTimeRangeDto>()
        val test = mutableMapOf<Pair<DayOfWeek?, DayOfWeek?>, StationTimeRangeDto?>()
        for (openingTime in openingTimes) {
            groups[openingTime.dayOfWeekId] = openingTime
        }

        val days = ArrayList(groups.keys)

        run {
            var lastDay: DayOfWeek? = null
            for (day in days) {
                if (!groups.containsKey(day)) {
                    lastDay = null
                    continue
                }
                // Days already covered by the previous run sit at or before lastDay in the list
                // and are skipped, so each day starts a run or falls inside one.
                if (lastDay == null || days.indexOf(day) > days.indexOf(lastDay)) {
                    val p = findConsecutiveRange(days, groups, day)
                    lastDay = p.first
                    val tmpTime = p.second
                    // Keys are the (first day, last day) of a run; mutableMapOf keeps insertion
                    // order, so the output lines follow the rotated week.
                    test[Pair(day, lastDay)] = tmpTime
                }
            }
        }

        // Times are formatted in UTC, so each Date's UTC clock time is what appears, in the device
        // locale's short style.
        val timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT)
        timeFormat.timeZone = TimeZone.getTimeZone("UTC")
        val resources = context.resources

        test.entries.forEach { (key, value) ->
            val firstDoW = key.first
            val secondDoW = key.second
            val startHour = value!!.startHour!!
            val endHour = value.endHour!!

            // A one-day run prints a single short name, and a longer run prints first-last. Names
            // come from string resources named day_of_week_short_ followed by the day's string
            // form.
            val dow = if (firstDoW == secondDoW) {
                val resId = resources.getIdentifier(
                    String.format("day_of_week_short_%s", firstDoW),
                    "string",
                    context.packageName
                )
                context.getString(resId)
            } else {
                val firstDoWId = resources.getIdentifier(
                    String.format("day_of_week_short_%s", firstDoW),
                    "string",
                    context.packageName
                )
                val secondDoWId = resources.getIdentifier(
                    String.format("day_of_week_short_%s", secondDoW),
                    "string",
                    context.packageName
                )
                val firstDoWStr = context.getString(firstDoWId)
                val secondDoWStr = context.getString(secondDoWId)
                String.format("%s-%s", firstDoWStr, secondDoWStr)
            }

            val startHourStr = timeFormat.format(startHour)
            val endHourStr = timeFormat.format(endHour)

            // Fri 18:00 - 19:30
            val dowHours = String.format("%s %s - %s", dow, startHourStr, endHourStr)
            formattedHours.add(dowHours)
        }

        return formattedHours
    }

    /**
     * Walks forward from first while each next day has the same start and end times and is exactly
     * one ordinal step after the previous day. It returns the last day reached and that day's
     * range. For example, Mon, Tue and Wed at 08:00-18:00 followed by Thu at 09:00-17:00 give
     * (Wed, range). Mon and Wed alone with equal hours give (Mon, range), because the step between
     * them is 2.
     */
    private fun findConsecutiveRange(
        days: ArrayList<DayOfWeek?>,
        groups: Map<DayOfWeek?, StationTimeRangeDto>,
        first: DayOfWeek?
    ): Pair<DayOfWeek?, StationTimeRangeDto?> {
        var currentDay: DayOfWeek? = first
        var currentTime: StationTimeRangeDto? = null

        var startHour: Date? = null
        var endHour: Date? = null

        val firstIndex = days.indexOf(first)

        var prevDay: DayOfWeek? = null
        for (day in days.subList(firstIndex, days.size)) {
            if (groups.containsKey(day)) {
                val time = groups.getValue(day)
                // The first day visited sets the hours that every later day must match.
                if (prevDay == null || startHour == null || endHour == null) {
                    startHour = time.startHour
                    endHour = time.endHour
                } else if (startHour != time.startHour || endHour != time.endHour) {
                    break
                } else {
                    val distance = (day!!.ordinal - prevDay.ordinal + 7) % 7
                    // Counting forward modulo 7 lets a run wrap from the last ordinal (6) to the first (0).
                    if (distance != 1) {
                        break
                    }
                }
                currentDay = day
                currentTime = time
                prevDay = day
            } else {
                break
            }
        }
        // currentDay starts as first, so the result always names at least the starting day.
        return Pair(currentDay, currentTime)
    }
}
