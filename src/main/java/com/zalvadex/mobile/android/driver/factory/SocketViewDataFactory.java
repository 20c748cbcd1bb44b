package com.zalvadex.mobile.android.driver.factory;

import android.content.Context;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.utils.CurrencyUtils;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.model.api.site.SiteMapSocketTypeDataDto;
import com.zalvadex.mobile.core.model.api.station.BillingStationSocketDailyPricingModelDto;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Builds the price and free-time texts shown for a socket type or a daily pricing model; all
 * methods are static.
 */
public class SocketViewDataFactory
{


    /**
     * Formats a timespan given in minutes.
     * Below 60 minutes the value is shown in minutes, otherwise in hours
     * with at most one fraction digit, e.g. 90 minutes - 1.5 h.
     *
     * @param context context used to resolve the postfix strings.
     * @param freeTime total time in minutes
     * @return end result text to be used on UI.
     */
    public static String formatDuration(Context context, Integer freeTime)
    {
        // freeTime must not be null because it is unboxed here. Values below 60 stay in whole
        // minutes, e.g. 45 gives "45" plus the minute postfix.
        if (freeTime < 60) {
            String postfix = context.getResources().getString(R.string.price_postfix_minute);
            return freeTime + " " + postfix;
        } else {
            float hourCount = (freeTime / 60f);
            // The count is rounded to the tenth that is shown; a fractional count picks the plural
            // form of the next whole number, so 90 minutes shows 1.5 with the form for 2.
            BigDecimal shownHours = new BigDecimal(hourCount).setScale(1, RoundingMode.HALF_EVEN);
            String postfix = context.getResources().getQuantityString(R.plurals.price_postfix_hour_plural, shownHours.setScale(0, RoundingMode.CEILING).intValue());
            final DecimalFormat formatter = new DecimalFormat();
            formatter.setMaximumFractionDigits(1);
            formatter.setMinimumFractionDigits(0);
            return String.format("%s %s", formatter.format(shownHours), postfix);
        }
    }

    /**
     * Formats given raw pricing information to readable, UI friendly text, joining the price items with " + ".
     *
     * @param context context used to resolve the strings.
     * @param currency currency of the prices
     * @param fixPrice flat price per charging session
     * @param transactionFee fee per charging session
     * @param hourlyPrice hourly price
     * @param minutePrice price per minute
     * @param kwhPrice price per kWh
     * @param firstPeriodFreeTime time period (minutes) intended for free charging
     */
    private static String formatPriceSummary(
            Context context, Currency currency, BigDecimal fixPrice, BigDecimal transactionFee, BigDecimal hourlyPrice, BigDecimal minutePrice, BigDecimal kwhPrice, Integer firstPeriodFreeTime
    ) {
        // If all of the price items are unset or 0 - display "FREE"
        if (arePricesZero(fixPrice, transactionFee, hourlyPrice, minutePrice, kwhPrice)) {
            // Returns before any other check, so a zero flat price together with free time still
            // shows only this text.
            return context.getResources().getString(R.string.price_free);
        }

        // A flat price is shown alone. The fee, time, kWh and free-time items are then ignored.
        if (ObjUtil.hasNonZeroValue(fixPrice))
            return CurrencyUtils.formatPriceWithSuffix(context, fixPrice, currency, true, context.getString(R.string.price_postfix_flat));

        final StringBuilder descriptionBuilder;
        List<String> descriptionList = new ArrayList<>();

        if (ObjUtil.hasNonZeroValue(transactionFee))
            descriptionList.add(CurrencyUtils.formatPrice(context, transactionFee, currency, true));

        // Hourly price takes precedence, and the per-minute price is shown only when no hourly
        // price is present. Items are listed as fee, then time price, then kWh.
        if (ObjUtil.hasNonZeroValue(hourlyPrice))
            descriptionList.add(CurrencyUtils.formatPriceWithSuffix(context, hourlyPrice, currency, true, context.getString(R.string.price_postfix_hour)));
        else if (ObjUtil.hasNonZeroValue(minutePrice))
            descriptionList.add(CurrencyUtils.formatPriceWithSuffix(context, minutePrice, currency, true, context.getString(R.string.price_postfix_minute)));

        if (ObjUtil.hasNonZeroValue(kwhPrice))
            descriptionList.add(CurrencyUtils.formatPriceWithSuffix(context, kwhPrice, currency, true, context.getString(R.string.price_postfix_kwh)));
        descriptionBuilder = new StringBuilder();
        // Joins the items with " + " and no trailing separator, e.g. fee and kWh give "fee + kWh".
        // An empty list gives an empty string.
        for (ListIterator<String> i = descriptionList.listIterator(); i.hasNext(); ) {
            String priceText = i.next();
            descriptionBuilder.append(priceText);
            if (i.hasNext())
                descriptionBuilder.append(" + ");
        }
        String result = descriptionBuilder.toString();

        // The free-time text is placed before the price items, e.g. 30 free minutes and a kWh
        // price give " 30 min free + kWh price".
        if (ObjUtil.isNonZeroInt(firstPeriodFreeTime)) {
            String freeText = context.getResources().getString(R.string.price_postfix_free);

            //noinspection StringBufferReplaceableByString
            final StringBuilder descriptionWithFreeBuilder = new StringBuilder();
            descriptionWithFreeBuilder
                    .append(" ")
                    .append(formatDuration(context, firstPeriodFreeTime)).append(" ")
                    .append(freeText).append(" + ").append(result);
            result = descriptionWithFreeBuilder.toString();
        }

        return result;
    }


    public static String getPriceText(
            Context context,
            SiteMapSocketTypeDataDto data,
            AuthenticationService authenticationService,
            ConfigurationManager configurationManager
    ) {
        // A utility-based rate is checked first, so it is shown even when prices would otherwise
        // be hidden.
        if (data.getAddedCostToUtilityRate() != null)
            return context.getString(R.string.variable_rate);

        // Returns an empty string when nothing is priced or when the viewer may not see prices.
        if (isPriceUnset(data) || !canShowPrices(context, data.isManaged(), authenticationService, configurationManager))
            return "";

        return formatPriceSummary(context, data.getCurrency(), data.getFixPrice(), data.getTransactionFee(), data.getHourlyPrice(), data.getMinutePrice(), data.getKwhPrice(), data.getFirstPeriodFreeTime());
    }

    /**
     * Unlike getPriceText, this method does not check login state or configuration before
     * formatting.
     */
    public static String getDailyPriceText(Context context, BillingStationSocketDailyPricingModelDto data) {
        if (data.getAddedCostToUtilityRate() != null)
            return context.getString(R.string.variable_rate);

        return formatPriceSummary(context,
                 data.getCurrency(),
                 data.getFixPrice(),
                 data.getTransactionFee(),
                 data.getHourlyPrice(),
                 data.getMinutePrice(),
                 data.getKwhPrice(),
                 data.getFirstPeriodFreeTime());
    }

    /**
     * True only when every price is null or zero, a display description is present, and no
     * utility-based rate is set.
     */
    public static boolean isFree(BillingStationSocketDailyPricingModelDto data)
    {
        return  arePricesZero(data.getFixPrice(), data.getTransactionFee(), data.getHourlyPrice(), data.getMinutePrice(), data.getKwhPrice())
                && ObjUtil.hasText(data.getDisplayDescription()) && data.getAddedCostToUtilityRate() == null;
    }

    /**
     * A null price counts as zero, so all-null input returns true.
     */
    public static boolean arePricesZero(BigDecimal fix, BigDecimal transactionFee, BigDecimal hourly, BigDecimal minute, BigDecimal kwh)
    {
        return  (fix == null || ObjUtil.isZero(fix))
                && (transactionFee == null || ObjUtil.isZero(transactionFee))
                && (hourly == null || ObjUtil.isZero(hourly))
                && (minute == null || ObjUtil.isZero(minute))
                && (kwh == null || ObjUtil.isZero(kwh));
    }


    /**
     * Verifies that none of the pricing items of the socket have been set up.
     *
     * @param socket socket data
     *
     * @return True if none of the price elements are set.
     */
    public static boolean isPriceUnset(SiteMapSocketTypeDataDto socket) {
        return ObjUtil.allNull(
                socket.getHourlyPrice(),
                socket.getMinutePrice(),
                socket.getKwhPrice(),
                socket.getFixPrice(),
                socket.getTransactionFee(),
                socket.getFirstPeriodFreeTime(),
                socket.getAddedCostToUtilityRate());
    }


    /**
     * Checks whether the socket is managed, the user is logged in or 3rd party prices are not hidden for OTP
     *
     * @param context context
     * @param isSocketManaged true if socket is managed
     *
     * @return True if the Price Text should be visible
     */
    public static boolean canShowPrices(Context context, boolean isSocketManaged, AuthenticationService authenticationService, ConfigurationManager configurationManager) {
        // Prices are hidden only for an unmanaged socket, a logged-out user, and a configuration
        // that hides third-party prices.
        boolean isLoggedIn = authenticationService.isLoggedIn();
        boolean shouldHidePricing = configurationManager.hide3rdPartyPricesForOtp();
        return isSocketManaged || isLoggedIn || !shouldHidePricing;
    }
}
