/*
 * Formats prices as localized currency strings for the app's Currency enum. formatPrice does the
 * work: it picks the default locale or, for currencies in the rounded group, the currency's own
 * locale from localeByCurrency. It then builds a currency DecimalFormat with HALF_UP rounding and
 * a fixed number of fraction digits, and applies symbol or sign adjustments for CHF, NIS and ISK.
 * The per-unit and suffix formatters wrap formatPrice, while formatWholeAmount formats with the
 * default locale and no fraction digits. Currencies missing from the map fall back to the default
 * locale.
 */
package com.zalvadex.mobile.android.core.utils;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.os.ConfigurationCompat;

import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.android.afcon.driver.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CurrencyUtils {
    /**
     * A shared, mutable static map; a currency's Java currency is taken from its locale's country,
     * so each entry needs a country.
     */
    public final static Map<Currency, Locale> localeByCurrency = new HashMap<>();
    static {
        localeByCurrency.put(Currency.EUR, Locale.GERMANY);
        localeByCurrency.put(Currency.GBP, Locale.UK);
        localeByCurrency.put(Currency.USD, Locale.US);
        localeByCurrency.put(Currency.NIS, new Locale("he", "IL"));
        localeByCurrency.put(Currency.HUF, new Locale("hu", "HU"));
        localeByCurrency.put(Currency.CZK, new Locale("cs", "CZ"));
        localeByCurrency.put(Currency.RON, new Locale("ro", "RO"));
        localeByCurrency.put(Currency.HRK, new Locale("hr", "HR"));
        localeByCurrency.put(Currency.CLP, new Locale("es", "CL"));
        localeByCurrency.put(Currency.JPY, new Locale("ja", "JP"));
        localeByCurrency.put(Currency.ISK, new Locale("is", "IS"));
        localeByCurrency.put(Currency.BGN, new Locale("bg", "BG"));
        localeByCurrency.put(Currency.CHF, new Locale("fr", "CH"));
        localeByCurrency.put(Currency.CAD, new Locale("en", "CA"));
    }


    public static boolean isRoundedCurrency(Locale locale, Currency currency) {
        // Membership here only switches formatPrice to the currency's own locale; the digit count
        // is set by fractionDigits. CLP joins only when both the system locale and the given
        // locale have country ES.
        return (currency == Currency.HUF) ||
                (currency == Currency.ISK) ||
                (currency == Currency.RON) ||
                (currency == Currency.HRK) ||
                (currency == Currency.CZK) ||
                (currency == Currency.BGN) ||
                (isLocalChileanPeso(locale, currency));
    }

    public static String formatPlainPrice(Context context, BigDecimal price, Currency currency) {
        return formatPrice(context, price, currency, false);
    }

    public static String formatPrice(Context context, BigDecimal price, Currency currency, boolean useFreeText) {
        // A null price is formatted as zero.
        double value = price != null ? price.doubleValue() : 0;

        // Only an exact zero counts as free; 0.004 gets 2 digits and formats as a zero amount
        // instead.
        if (useFreeText && value == 0) {
            return context.getString(R.string.price_free);
        }

        Locale locale = Locale.getDefault();
        // For example, HUF with a US default locale switches to hu-HU, so separators and symbol
        // placement follow Hungarian rules.
        if (isRoundedCurrency(locale, currency)) {
            locale = localeFor(currency);
        }

        final DecimalFormat format = (DecimalFormat) DecimalFormat.getCurrencyInstance(locale);

        // we set the appropriate currency symbol and round half up
        format.setCurrency(toJavaCurrency(currency));
        format.setRoundingMode(RoundingMode.HALF_UP);

        int fractionDigits = fractionDigits(value, currency);

        // Equal minimum and maximum pin the digit count, so 3.5 shows as 3.50 unless single-digit
        // mode is on.
        format.setMaximumFractionDigits(fractionDigits);
        format.setMinimumFractionDigits(fractionDigits);

        if (currency == Currency.CHF) {
            // for CHF, use the currency's HTML symbol
            String alternativeCurrency = Currency.CHF.getCurrencyAsHtml();

            // getDecimalFormatSymbols returns a copy, so the changed symbols must be set back on
            // the format.
            DecimalFormatSymbols dfs = format.getDecimalFormatSymbols();
            dfs.setCurrencySymbol(alternativeCurrency);
            format.setDecimalFormatSymbols(dfs);
        }

        if (currency == Currency.NIS) {
            // for NIS, the negative prefix is moved to the suffix
            format.setNegativeSuffix(format.getNegativePrefix() + format.getNegativeSuffix());
            format.setNegativePrefix("");
        }

        if (currency == Currency.ISK) {
            String localCurrencyCode;
            // Compares the system configuration's locale with is-IS, not the locale chosen above.
            if (Resources.getSystem().getConfiguration().locale.equals(localeFor(currency))) {
                // if we're in a local Iceland settings, we can use ISK
                localCurrencyCode = Currency.ISK.getCurrencyAsHtml();
            } else {
                // else will display the standard ISO name
                localCurrencyCode = Currency.ISK.getIsoCode();
            }

            // Fixed prefixes and suffixes make both signs end with a space and the symbol or ISO
            // code, replacing the locale's own symbol placement.
            format.setNegativePrefix("-");
            format.setNegativeSuffix(" " + localCurrencyCode);

        // the positive should be the same
            format.setPositivePrefix("");
            format.setPositiveSuffix(" " + localCurrencyCode);
        }

        return format.format(value);
    }

    private static int maxFractionDigits() {
        // Returns 1 when useSingleFractionDigit is true and 2 otherwise; used as a lower bound on
        // the fraction digits shown.
        return AppUtilKt.useSingleFractionDigit() ? 1 : 2;
    }


    private static int fractionDigits(double value, Currency currency) {

        // CLP and whole values get 0 digits. Otherwise the count is the digits in the double's
        // text form, capped at 2 and raised to maxFractionDigits: 3.5 gives max(1, 2) = 2, 3.456
        // gives 2, and 12.0 gives 0.
        if (currency==Currency.CLP) {
            return 0;
        } else if (value == (long)value ) {
            return 0;
        } else {
            String s = String.valueOf(value);
            int fractionDigits = s.split("\\.")[1].length();
            if (fractionDigits > 2) {
                fractionDigits = 2;
            }

            return Math.max(fractionDigits, maxFractionDigits());
        }
    }

    /**
     * Formats a price for the given currency, followed by "/" and the given unit.
     *
     * @param context - a Context to take Resources from
     * @param price is the amount of currency to display
     * @param currency is the currency to display pricing for
     * @param per the unit appended after the price
     */
    public static String formatPricePerUnit(Context context, BigDecimal price, Currency currency, boolean showFree, String per) {
        // For example, price 3.5 with per h gives the formatted 3.50 amount followed by /h.
        return String.format("%s/%s", formatPrice(context, price, currency, showFree), per);
    }

    public static String formatPriceWithSuffix(Context context, BigDecimal price, Currency currency, boolean showFree, String per) {
        // Same as formatPricePerUnit but joined by a space instead of a slash.
        return String.format("%s %s", formatPrice(context, price, currency, showFree), per);
    }


    public static java.util.Currency toJavaCurrency(Currency curr) {
        // The ISO currency comes from the mapped locale's country, so GBP maps through Locale.UK
        // to pounds; an unmapped currency yields the default locale's currency.
        return java.util.Currency.getInstance(localeFor(curr));
    }

    public static Locale localeFor(Currency currency) {

        Locale locale = Locale.getDefault();

        if (currency != null && localeByCurrency.containsKey(currency)) {
            locale = localeByCurrency.get(currency);
        }

        return locale;
    }
    /**
     * Uses DecimalFormat's default HALF_EVEN rounding rather than HALF_UP, so 2.5 shows as 2 and
     * 3.5 as 4; none of the CHF, NIS or ISK adjustments apply.
     */
    public static String formatWholeAmount(BigDecimal price, Currency currency) {
        double value = price != null ? price.doubleValue() : 0;
        final DecimalFormat format = (DecimalFormat) DecimalFormat.getCurrencyInstance(Locale.getDefault());

        // we set the appropriate currency symbol and show no fraction digits
        format.setCurrency(toJavaCurrency(currency));
        format.setMaximumFractionDigits(0);
        format.setMinimumFractionDigits(0);

        return format.format(value);
    }

    private static boolean isLocalChileanPeso(Locale locale, Currency currency) {
        // true for CLP when both the system locale and the given locale are Spanish ("ES")
        String localeCountry = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration())
                .get(0).getCountry();
        // Only the first of the system's configured locales is checked.
        return (currency == Currency.CLP &&
                localeCountry.equals("ES") &&
                locale.getCountry().equals("ES"));
    }
}
