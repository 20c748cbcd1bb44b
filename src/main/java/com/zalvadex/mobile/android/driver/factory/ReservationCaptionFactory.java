/*
 * Builds reservation dialog texts from fees and cancellation times. buildCaption and
 * buildTimeDialogCaption pass one StringBuilder through a fixed sequence of append helpers. Each
 * helper opens with its own <br> breaks and wraps headline fee lines in <b>, so the result is
 * HTML-style markup. buildReservationDescription and buildPeriodDescription return plain strings
 * instead. formatDuration turns a minute count into day, hour and minute text that the
 * cancellation lines reuse.
 */
package com.zalvadex.mobile.android.driver.factory;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.utils.CurrencyUtils;
import com.zalvadex.mobile.android.core.utils.DateUtil;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.util.ObjUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

public class ReservationCaptionFactory {

    /**
     * Adds nothing unless the cancellation fee is non-zero; otherwise adds a blank line, the bold
     * fee line and an explanation line.
     */
    private static void appendCancellationFee(StringBuilder caption, Context context, Currency currency, BigDecimal cancellationFee) {
        if (ObjUtil.hasNonZeroValue(cancellationFee)) {
            caption.append("<br>");

            caption.append("<br>");
            caption.append(wrapBold(context.getString(
                    R.string.item_reservation_dialog_cancellation_fee_desc_suffix,
                    CurrencyUtils.formatPrice(context, cancellationFee, currency, true ))));
            caption.append("<br>");
            caption.append(context.getString(R.string.item_reservation_dialog_cancellation_fee_desc_explanation));
        }
    }

    @SuppressLint("DefaultLocale")
    private static void appendCancellationMinutesFree(StringBuilder caption, Context context, BigDecimal cancellationFee, Integer cancellationTime, Integer cancellationFeeFreeTime, Integer cancellationMinimumTime) {

        // The free-minutes line needs both a non-zero free time and a non-zero fee.
        if (ObjUtil.isNonZeroInt(cancellationFeeFreeTime) && ObjUtil.hasNonZeroValue(cancellationFee)) {
            caption.append("<br>");
            caption.append(context.getString(R.string.item_reservation_dialog_cancellation_fee_minutes_free, String.valueOf(cancellationFeeFreeTime)));
        }

        // This break is added even when no later line follows it.
        caption.append("<br>");
        if (ObjUtil.isNonZeroInt(cancellationTime)) {
            caption.append("<br>");

            // Below 60 minutes the raw number is shown, so 45 gives "45". From 60 on,
            // formatDuration is used, so 90 gives the 1.5-hour text and 120 the 2-hour text.
            boolean hoursHidden = cancellationTime / 60 == 0;
            if (hoursHidden) {
                caption.append(context.getString(R.string.item_reservation_date_dialog_cancellation_fee_minutes_free, cancellationTime.toString()));
            } else {
                caption.append(context.getString(R.string.item_reservation_date_dialog_cancellation_fee_minutes_free, formatDuration(context, cancellationTime, false)));
            }
        }

        // A positive minimum time adds its own line, with the duration formatted by formatDuration
        // without days.
        if (cancellationMinimumTime != null && cancellationMinimumTime > 0) {
            caption.append("<br>");
            caption.append(context.getString(R.string.item_reservation_date_dialog_cancellation_fee_minutes_free_prefix, formatDuration(context, cancellationMinimumTime, false)));
        }
    }

    /**
     * The bold no-show line is always added, whatever the fee. When the no-show fee exceeds the
     * reservation fee, the explanation names the reservation fee and the difference, so fees of 2
     * and 5 give 2 and 3. Otherwise a generic explanation follows.
     */
    private static void appendNoShowFee(StringBuilder caption, Context context, Currency currency, BigDecimal reservationFee, BigDecimal noShowFee) {
        caption.append("<br>");

        caption.append("<br>");
        caption.append(wrapBold(context.getString(R.string.item_reservation_dialog_no_show_desc,
                CurrencyUtils.formatPrice(context, noShowFee, currency, true))));

        if (ObjUtil.isGreaterThan(noShowFee, reservationFee)) {
            caption.append("<br>");
            caption.append(context.getString(R.string.item_reservation_no_show_desc_explanation,
                    CurrencyUtils.formatPrice(context, reservationFee, currency, true ),
                    CurrencyUtils.formatPrice(context, noShowFee.subtract(reservationFee), currency, true)));

        } else {
            caption.append("<br>");
            caption.append(context.getString(R.string.item_reservation_dialog_no_show_desc_explanation));
        }
    }

    /**
     * Custom cancellations need only a non-zero free time and put its text after a blank line;
     * with no free time they stop after a single break. Other cancellations also need a non-zero
     * fee and get no extra break. In both branches a free time not above 1, such as 1, uses the
     * singular string.
     */
    private static void appendCancellationTime(StringBuilder caption, Context context, BigDecimal cancellationFee,
                                        Integer cancellationFeeFreeTime, boolean isCustomCancellation) {
        caption.append("<br>");
        if (isCustomCancellation) {
            if (cancellationFeeFreeTime == null || cancellationFeeFreeTime == 0) {
                return;
            }
            caption.append("<br>");
                if (cancellationFeeFreeTime > 1) {
                    caption.append(context.getString(R.string.item_reservation_time_dialog_cancellation_fee_minutes_free, cancellationFeeFreeTime.toString()));
                } else {
                    caption.append(context.getString(R.string.item_reservation_time_dialog_cancellation_fee_minute_free));
                }

        } else {
            if (ObjUtil.isNonZeroInt(cancellationFeeFreeTime) && ObjUtil.hasNonZeroValue(cancellationFee)) {
                if (cancellationFeeFreeTime > 1) {
                    caption.append(context.getString(R.string.item_reservation_dialog_cancellation_fee_minutes_free, cancellationFeeFreeTime.toString()));
                } else {
                    caption.append(context.getString(R.string.item_reservation_dialog_cancellation_fee_minute_free));
                }
            }

        }
    }

    /**
     * The bold reservation-fee line is always written; the explanation follows only a non-zero
     * fee.
     */
    private static void appendReservationFee(StringBuilder caption, Context context, Currency currency, BigDecimal reservationFee) {
        caption.append("<br>");

        caption.append("<br>");
        caption.append(wrapBold(context.getString(
                R.string.item_reservation_reservation_fee_desc,
                CurrencyUtils.formatPrice(context, reservationFee, currency, true ))));
        if (ObjUtil.hasNonZeroValue(reservationFee)) {
            caption.append("<br>");
            caption.append(context.getString(R.string.item_reservation_reservation_fee_desc_explanation));
        }
    }

    /**
     * Formats with up to two fraction digits in the default locale, so 1.5 prints "1.5" and 2.0
     * prints "2".
     */
    public static String formatNumber(double d) {
        DecimalFormat formatter = new DecimalFormat();
        formatter.setMaximumFractionDigits(2);
        return formatter.format(d);
    }

    /**
     * Joins the start text with the until text, which carries both the end date and the formatted
     * reservation fee.
     */
    public static String buildPeriodDescription(Context context, Date start, Date end, BigDecimal reservationFee, Currency currency) {
        String reservationFeeValue = CurrencyUtils.formatPrice(context, reservationFee, currency, true );
        return context.getString(
                R.string.item_reservation_start_desc,
                DateUtil.formatDateFull(context, start)) +
                context.getString(
                        R.string.item_reservation_until_desc,
                        DateUtil.formatDateFull(context, end), reservationFeeValue);
    }

    public static String buildReservationDescription(Context context,
            Currency currency, Float durationInHours, BigDecimal reservationFee, BigDecimal noShowFee, BigDecimal cancellationFee) {
        // Zero fraction digits round the hour count half-even, so 1.4 gives "1" and 2.5 gives "2".
        DecimalFormat formatter = new DecimalFormat();
        formatter.setMaximumFractionDigits(0);

        String result = context.getString(R.string.item_reservation_desc,
                formatter.format(durationInHours), CurrencyUtils.formatPrice(context, reservationFee, currency, true ));

        // Each optional fee line is added only for a non-zero fee and starts with a newline and a
        // leading space.
        if (ObjUtil.hasNonZeroValue(noShowFee)) {
            result += "\n";
            result += (" " + context.getString(R.string.item_reservation_no_show_desc, CurrencyUtils.formatPrice(context, noShowFee, currency, true )));
        }

        if (ObjUtil.hasNonZeroValue(cancellationFee)) {
            result += "\n";
            result += (" " + context.getString(R.string.item_reservation_cancellation_fee_desc, CurrencyUtils.formatPrice(context, cancellationFee, currency, true )));
        }
        return result;
    }

    public static String buildCaption(Context context, Currency currency, BigDecimal reservationFee, BigDecimal noShowFee, BigDecimal cancellationFee, Integer cancellationTime,
                                      Integer cancellationFeeFreeTime, Integer cancellationMinimumTime) {
        StringBuilder caption = new StringBuilder();
        appendReservationFee(caption, context, currency, reservationFee);
        appendNoShowFee(caption, context, currency, reservationFee, noShowFee);
        appendCancellationFee(caption, context, currency, cancellationFee);
        appendCancellationMinutesFree(caption, context, cancellationFee, cancellationTime, cancellationFeeFreeTime, cancellationMinimumTime);

        return caption.toString();
    }

    public static String buildTimeDialogCaption(Context context,
                                                Currency currency, Float duration, BigDecimal reservationFee, BigDecimal noShowFee,
                                                BigDecimal cancellationFee, Integer cancellationFeeFreeTime, boolean isCustomCancellation) {
        // The end time shown is now plus the duration taken as whole minutes; intValue truncates,
        // so 90.7 adds 90 minutes.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MINUTE, duration.intValue());

        StringBuilder caption = new StringBuilder();
        caption.append(context.getString(R.string.reservation_time_dialog_confirm_description,
                DateUtil.formatDateFull(context, cal.getTime())));

        appendReservationFee(caption, context, currency, reservationFee);
        appendNoShowFee(caption, context, currency, reservationFee, noShowFee);

        appendCancellationFee(caption, context, currency, cancellationFee);
        appendCancellationTime(caption, context, cancellationFee, cancellationFeeFreeTime, isCustomCancellation);

        return caption.toString();
    }

    private static String wrapBold(String s) {
        return String.format("<b>%s</b>", s);
    }

    /**
     * Splits minutes into whole days, fractional hours and leftover minutes. Days appear only with
     * addDays and are then subtracted from the hours. Hours of 1 or more are truncated unless
     * exactly 30 minutes remain, in which case ".5" is kept. So 75 gives hour "1" plus minutes
     * "15", and 1530 with addDays gives day "1" plus hours "1.5". 1470 with addDays gives day "1"
     * plus minutes "30", and 0 gives an empty string. Hour text keeps a trailing space.
     */
    public static String formatDuration(Context context, int minutes, boolean addDays) {
        int day = minutes / 60/ 24;
        float hrs = minutes /60F;
        int mins = (int) minutes % 60;
        // minutes are folded into a fractional hour when they are exactly 30
        boolean showMinutes = true;

        StringBuilder duration = new StringBuilder();

        if (day > 0 && addDays) {
            duration.append(day > 1 ?
                             context.getString(R.string.common_duration_days, String.valueOf(day)) :
                             context.getString(R.string.common_duration_day, String.valueOf(day)));
            duration.append(" ");
            hrs -= (day * 24);
        }

        if (hrs >= 1) {
            showMinutes = mins != 30;
            hrs = mins == 30 ? hrs : (int) hrs;

            String formatted = formatNumber(hrs);
            duration.append(hrs > 1 ?
                            context.getString(R.string.common_duration_hours, formatted) :
                            context.getString(R.string.common_duration_hour, formatted));
            duration.append(" ");
        }

        if (mins > 0 && showMinutes) {
            String formatted = formatNumber(mins);
            duration.append(mins > 1 ?
                            context.getString(R.string.common_duration_mins, formatted) :
                            context.getString(R.string.common_duration_min, formatted));
        }

        return duration.toString();
    }

    /**
     * Same as formatDuration, but with whole days split out in front.
     */
    public static String formatDurationWithDays(Context context, int minutes) {
        return formatDuration(context, minutes, true);
    }
}
