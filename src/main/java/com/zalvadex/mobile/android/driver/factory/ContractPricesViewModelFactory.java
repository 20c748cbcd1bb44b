/*
 * Turns billing-plan tariffs, grouped by charging speed or socket type, into display strings for a
 * price table. buildPriceMap sorts the keys and labels each one. It calls buildPriceText, which
 * picks one tariff from that key's list by the current weekday and passes it to formatTariff.
 * formatTariff works out which fee groups are non-zero and uses joinRates to join their rates with
 * " + ", falling back to second-level rates and finally to the localized free text. PriceAppender
 * collects the tariff line and an optional minimum-fee line, separated by newlines.
 */
package com.zalvadex.mobile.android.driver.factory;

import android.content.Context;

import com.zalvadex.mobile.android.core.utils.CurrencyUtils;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.core.model.api.billing.BillingPlanProductTariffDto;
import com.zalvadex.mobile.core.model.api.billing.BillingPlanProductTariffKey;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.android.afcon.driver.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * Map Billing plan tariff "levels" to user friendly table
 */
public class ContractPricesViewModelFactory {
    /**
     * Injected context used for resources by buildPriceText, formatTariff and PriceAppender;
     * buildPriceMap's own context argument is used only for the key labels.
     */
    Context context;

    @Inject
    public ContractPricesViewModelFactory(Context context) {
        this.context = context;
    }

    /**
     * Returns the Calendar day-of-week value for now, which runs from 1 for Sunday to 7 for
     * Saturday.
     */
    private int getDayOfWeek() {
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * builds the actual pricing text to be shown
     *
     * @param value     list of billingPlan tariffs
     * @param currency  currency
     */
    private String buildPriceText(List<BillingPlanProductTariffDto> value, Currency currency) {
        PriceAppender appender = new PriceAppender(currency);
        BillingPlanProductTariffDto tariff;

        // Weekday picks the list entry: Sunday selects entry 0 and Wednesday (4) selects entry 3.
        // A list too short for that index falls back to its first entry, and an empty list leaves
        // tariff null, so the built text is empty.
        int entryIndex = getDayOfWeek() - 1;
        if (entryIndex >= 0 && entryIndex < value.size()) {
            tariff = value.get(entryIndex);
        } else if (value.size() > 0){
            tariff = value.get(0);
        } else {
            tariff = null;
        }

        if (tariff != null) {
            appender.appendLine(formatTariff(context, currency, tariff));

            // The minimum fee goes on its own second line as "<minimum label>:<amount>", formatted
            // by PriceAppender's currency formatter.
            if (ObjUtil.hasNonZeroValue(tariff.getBillingTariffMinimumFee())) {
                appender.appendMinimum(tariff.getBillingTariffMinimumFee());
            }
        }

        return appender.build();
    }

    /**
     * Builds the one-line text for a single tariff. First-level rates and transaction or flat fees
     * take priority. Second-level rates replace them only when nothing or the free text resulted.
     * When only second-level rates exist and a first-period duration is set, that period is
     * prefixed as free. The result is never null: an all-zero tariff yields the localized free
     * string.
     */
    public static String formatTariff(Context context,
                                         Currency currency,
                                         BillingPlanProductTariffDto tariff) {

        // The tariff's own currency wins over the caller's and is mapped across enums by constant
        // name; Enum.valueOf throws IllegalArgumentException if Currency has no constant of that
        // name.
        Currency tariffCurrency = tariff.getBillingTariffCurrency() != null
                ? Currency.valueOf(tariff.getBillingTariffCurrency().name())
                : currency;

        // populate fields
        BigDecimal transaction = tariff.getBillingTariffTransactionFee(),
                   flat = tariff.getBillingTariffFixedPrice(),
                   minimum = tariff.getBillingTariffMinimumFee(),
                   firstKwhRate = tariff.getBillingTariffFirstLevelPeriodKWHRate(),
                   firstMinuteRate = tariff.getBillingTariffFirstLevelPeriodMinuteRate(),
                   firstHour = tariff.getBillingTariffFirstLevelPeriodHourlyRate(),
                   firstMinutePlugIn= tariff.getBillingTariffFirstLevelPeriodPlugInMinuteRate(),
                   firstHourPlugIn = tariff.getBillingTariffFirstLevelPeriodPlugInHourlyRate();
        Float firstPeriod = tariff.getBillingTariffFirstLevelPeriodDuration();
        BigDecimal secondKwhRate = tariff.getBillingTariffSecondLevelPeriodKWHRate(),
                   secondMinuteRate = tariff.getBillingTariffSecondLevelPeriodMinuteRate(),
                   secondHour = tariff.getBillingTariffSecondLevelPeriodHourlyRate(),
                   secondMinutePlugIn= tariff.getBillingTariffSecondLevelPeriodPlugInMinuteRate(),
                   secondHourPlugIn = tariff.getBillingTariffSecondLevelPeriodPlugInHourlyRate();

        // use flags to filter uninitialized fields
        boolean useTransaction =
                        ObjUtil.hasNonZeroValue(transaction)
                     || ObjUtil.hasNonZeroValue(flat)
                     || ObjUtil.hasNonZeroValue(minimum);


        // A tariff whose only non-zero fee field is the minimum fee still sets useTransaction.
        // joinRates gets no minimum argument, so the first call returns null, and then the second
        // level or the free text decides.
        boolean useFirstPeriod =
                        ObjUtil.hasNonZeroValue(firstKwhRate)
                     || ObjUtil.hasNonZeroValue(firstHour)
                     || ObjUtil.hasNonZeroValue(firstMinuteRate)
                     || ObjUtil.hasNonZeroValue(firstHourPlugIn)
                     || ObjUtil.hasNonZeroValue(firstMinutePlugIn)  ;

        boolean useSecondPeriod =
                ObjUtil.hasNonZeroValue(secondKwhRate)
             || ObjUtil.hasNonZeroValue(secondHour)
             || ObjUtil.hasNonZeroValue(secondMinuteRate)
             || ObjUtil.hasNonZeroValue(secondHourPlugIn)
             || ObjUtil.hasNonZeroValue(secondMinutePlugIn)  ;

        // Stays null until a joinRates call finds a rate; joinRates itself returns null when every
        // rate it got is zero.
        String result = null;
        String freeString = context.getResources().getString(R.string.price_free);

        if (useTransaction || useFirstPeriod) {
            result = joinRates(context, tariffCurrency, flat, transaction,
                               firstHour, firstMinuteRate, firstKwhRate,
                               firstMinutePlugIn, firstHourPlugIn);
        }

        // The second-level call passes no flat or session fee, so this fallback shows only time,
        // plug-in and kWh rates.
        if ((result == null || result.equals(freeString)) && useSecondPeriod) {
            result = joinRates(context, tariffCurrency, null, null,
                               secondHour, secondMinuteRate, secondKwhRate,
                               secondMinutePlugIn, secondHourPlugIn);
        }

        // Runs only when every first-level rate and fee is zero. A duration of at least 1 is shown
        // as hours, and a smaller one is converted to minutes: 0.5 becomes "30 <minute> <free> +
        // <second rates>", while 1.5 stays "1.5 <hour> <free> + ...". result is non-null here,
        // because useSecondPeriod checks the same five fields the second joinRates call adds.
        if (!useTransaction && !useFirstPeriod && useSecondPeriod && firstPeriod != null && firstPeriod > 0) {
            String postfix =
                    firstPeriod >= 1
                    ? context.getResources().getString(com.zalvadex.mobile.android.afcon.driver.R.string.price_postfix_hour)
                    : context.getResources().getString(com.zalvadex.mobile.android.afcon.driver.R.string.price_postfix_minute);

            postfix += (" " + context.getResources().getString(com.zalvadex.mobile.android.afcon.driver.R.string.price_postfix_free)) ;

            // At most one fraction digit with DecimalFormat's default half-even rounding, so 1.25
            // hours prints as "1.2" and 0.25 hours becomes "15" minutes.
            DecimalFormat formatter = new DecimalFormat();
            formatter.setMaximumFractionDigits(1);
            formatter.setMinimumFractionDigits(0);

            result = String.format("%s %s + %s",
                                   formatter.format(firstPeriod >= 1 ? firstPeriod : firstPeriod * 60),
                                   postfix,
                                   result);
        }

        if (result == null) {
            result = freeString;
        }

        return result;
    }

    /**
     * A non-zero flat price wins outright and is returned alone with the flat postfix. Otherwise
     * parts are added in a fixed order: session fee, hourly else per-minute rate, hourly else
     * per-minute plug-in rate, then kWh rate. So a session fee, a minute rate and a kWh rate give
     * three parts joined as "A + B + C". Returns null when nothing was added, which formatTariff
     * reads as no price.
     */
    private static String joinRates(Context context, Currency currency,
                                    BigDecimal flat,
                                    BigDecimal sessionFee,
                                    BigDecimal unitRate,
                                    BigDecimal minuteUnitRate,
                                    BigDecimal kwhRate,
                                    BigDecimal minutePlugInRate,
                                    BigDecimal hourPlugInRate) {
        if (ObjUtil.hasNonZeroValue(flat)) {
            return CurrencyUtils.formatPriceWithSuffix(context, flat, currency, true,
                                               context.getString(com.zalvadex.mobile.android.afcon.driver.R.string.price_postfix_flat));
        } else {
            List<String> rates = new ArrayList<>();
            if (ObjUtil.hasNonZeroValue(sessionFee)) {
                rates.add(CurrencyUtils.formatPriceWithSuffix(context, sessionFee, currency, true,""));
            }
            // populate charge fields
            if (ObjUtil.hasNonZeroValue(unitRate)) {
                rates.add(CurrencyUtils.formatPricePerUnit(context, unitRate, currency, true,
                                                           context.getString(com.zalvadex.mobile.android.afcon.driver.R.string.price_postfix_hour)));
            } else if (ObjUtil.hasNonZeroValue(minuteUnitRate)) {
                rates.add(CurrencyUtils.formatPricePerUnit(context, minuteUnitRate, currency, true,
                                                           context.getString(com.zalvadex.mobile.android.afcon.driver.R.string.price_postfix_minute)));
            }

            if (ObjUtil.hasNonZeroValue(hourPlugInRate)) {
                rates.add(CurrencyUtils.formatPricePerUnit(context, hourPlugInRate, currency, true,
                        context.getString(com.zalvadex.mobile.android.afcon.driver.R.string.price_postfix_hour)));
            } else if (ObjUtil.hasNonZeroValue(minutePlugInRate)) {
                rates.add(CurrencyUtils.formatPricePerUnit(context, minutePlugInRate, currency, true,
                        context.getString(com.zalvadex.mobile.android.afcon.driver.R.string.price_postfix_minute)));
            }

            if (ObjUtil.hasNonZeroValue(kwhRate)) {
                rates.add(CurrencyUtils.formatPricePerUnit(context, kwhRate, currency, true,
                        context.getString(com.zalvadex.mobile.android.afcon.driver.R.string.price_postfix_kwh)));
            }

            if (rates.isEmpty()) {
                return null;
            }

            StringBuilder chargeBuilder = new StringBuilder();
            // The separator goes only between entries, never after the last one.
            for (ListIterator<String> rateIterator = rates.listIterator(); rateIterator.hasNext(); ) {
                String rate = rateIterator.next();
                chargeBuilder.append(rate);
                if (rateIterator.hasNext()) {
                    chargeBuilder.append(" + ");
                }
            }

            return chargeBuilder.toString();
        }
    }


    /**
     * Keys without a charging speed sort after all others, and two missing speeds compare equal.
     * Collections.sort is stable, so such keys keep their map iteration order.
     */
    private static int compareChargingSpeed(BillingPlanProductTariffKey lhs, BillingPlanProductTariffKey rhs) {
        if (lhs.getChargingSpeed() == null
         && rhs.getChargingSpeed() == null) {
            return 0;
        } else {
            if (lhs.getChargingSpeed() == null) {
                return 1;
            } else if (rhs.getChargingSpeed() == null) {
                return -1;
            } else {
                return lhs.getChargingSpeed().compareTo(rhs.getChargingSpeed());
            }
        }
    }


    /**
     * builds map of [Charging Speed or Socket Type->Price text]
     *
     * @param map the dto billing tariff map
     * @param currency     the target currency
     * @return ordered map for ui
     */
    public Map<String, String> buildPriceMap(Context context,
                                             Map<BillingPlanProductTariffKey, List<BillingPlanProductTariffDto>> map,
                                             Currency currency) {

        // LinkedHashMap preserves the sorted key order for the UI.
        LinkedHashMap<String, String> result = new LinkedHashMap<>();

        List<BillingPlanProductTariffKey> keys = new ArrayList<>(map.keySet());
        Collections.sort(keys, ContractPricesViewModelFactory::compareChargingSpeed);

        for (BillingPlanProductTariffKey key : keys) {
            List<BillingPlanProductTariffDto> levels = map.get(key);
            String priceText = buildPriceText(levels, currency);

            // When the key has a socket type, its label replaces the charging-speed label. Keys
            // with a null label are dropped. If two keys share a label, the later key's price is
            // stored at the earlier key's position, because re-putting a LinkedHashMap key keeps
            // its place.
            String keyName = EnumUtil.getEnumLabel(context, key.getChargingSpeed());

            if (key.getSocketType() != null) {
                keyName = EnumUtil.getEnumLabel(context, key.getSocketType());
            }

            if (keyName != null) {
                result.put(keyName, priceText);
            }
        }
        return result;
    }


    /**
     * utility class for appending prices
     */
    private class PriceAppender {
        /**
         * Holds the accumulated lines. The class is non-static, so appendMinimum can read the
         * enclosing factory's context.
         */
        StringBuilder text = new StringBuilder();
        DecimalFormat format;

        public PriceAppender(Currency currency) {
            // For currencies CurrencyUtils marks as rounded under the default locale, formatting
            // switches to that currency's own locale; otherwise the device locale is kept. The
            // caller's currency is then set on the formatter, so the symbol follows it rather than
            // the locale.
            Locale locale = CurrencyUtils.isRoundedCurrency(Locale.getDefault(), currency)
                            ? CurrencyUtils.localeFor(currency)
                            : Locale.getDefault();

            format = (DecimalFormat) DecimalFormat.getCurrencyInstance(locale);
            format.setCurrency(CurrencyUtils.toJavaCurrency(currency));
        }


        public void appendLine(String what) {
            // A newline goes only between entries, so the first line has no leading break.
            if (text.length() > 0) {
                text.append("\n");
            }
            text.append(what);
        }


        public void appendMinimum(BigDecimal what) {
            if (text.length() > 0) {
                text.append("\n");
            }

            text.append(context.getResources().getString(com.zalvadex.mobile.android.afcon.driver.R.string.billing_plan_pricing_minimum));
            text.append(":");
            text.append(format.format(what));
        }


        public String build() {
            return text.toString();
        }
    }
}
