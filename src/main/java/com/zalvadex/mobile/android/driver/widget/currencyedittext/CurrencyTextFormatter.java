/*
 * Turns typed text into a currency string for display. All non-digits are dropped, and the digits
 * are read as a count of the smallest unit of the device locale's currency. That count is
 * formatted with the device locale's conventions but with the persistence locale's currency, and
 * CHF gets its own symbol. In rounded mode the digits are taken as whole units and no fraction is
 * shown.
 */
package com.zalvadex.mobile.android.driver.widget.currencyedittext;

import android.content.Context;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Currency;
import java.util.Locale;

public final class CurrencyTextFormatter {

    static final int MAX_RAW_INPUT_LENGTH = 15;

    private CurrencyTextFormatter(){ }

    /**
     * Example, not rounded, with a device locale of 2 fraction digits: "$12.34" becomes "1234", is
     * divided by 100 to 12.34 and is formatted as 12.34 in the persistence currency; rounded, the
     * same input formats 1234 with no decimals.
     */
    public static String formatText(Context ctx, String val, Locale defaultSystemLocale, Locale persistenceLocale, boolean rounded) {
            //--------------------------------------------------------- Get Default Fraction Digits
            int defaultFractionDigits = Currency.getInstance(defaultSystemLocale).getDefaultFractionDigits();
            // A currency with zero fraction digits gives a divisor of 1, so the amount is not
            // shifted.
            int fractionDivisor = (int) Math.pow(10,defaultFractionDigits);

            //-------------------------------------------------------------------- Validate Locale
            Currency persistenceCurrency = Currency.getInstance(persistenceLocale);

            //----------------------------------------------- Setup Default System Locale Formatter
            DecimalFormat defaultSystemLocaleFormatter = (DecimalFormat) DecimalFormat.getCurrencyInstance(defaultSystemLocale);
            defaultSystemLocaleFormatter.setCurrency(persistenceCurrency);
            if(rounded){
                defaultSystemLocaleFormatter.setMaximumFractionDigits(0);//Change the code to alter decimal places of rounded values.
                defaultSystemLocaleFormatter.setMinimumFractionDigits(0);
            }


            com.zalvadex.mobile.core.model.api.enums.Currency chf = com.zalvadex.mobile.core.model.api.enums.Currency.CHF;
            // For CHF only the symbol changes; grouping and decimal separators stay those of the
            // device locale.
            if(persistenceCurrency.getCurrencyCode().equals(chf.getIsoCode())){

                String currencySymbol = chf.getCurrencyAsHtml();

                DecimalFormatSymbols decimalFormatSymbols = defaultSystemLocaleFormatter.getDecimalFormatSymbols();
                decimalFormatSymbols.setCurrencySymbol(currencySymbol);

                defaultSystemLocaleFormatter.setDecimalFormatSymbols(decimalFormatSymbols);

            }
            //---------------------------------------------------------------Get current editTextValue

            String currentValue = val.replaceAll("[^0-9]", "");


        //throw exception guard
        if(currentValue.length()>=MAX_RAW_INPUT_LENGTH){
            // At most 14 digits reach the parse below, and such values stay under 2^53, so the
            // double holds them exactly.
            throw new IllegalArgumentException("Invalid amount of digits found (either zero or too many) in argument val");
        }

            //------------------------------------------------ Parse current editTextValue to a Double
            double amountMonetary = Double.valueOf(currentValue.equals("")? "0" : currentValue);

            //------------------------------------------------- Re-format amount for device's locale
            String formattedCurrency = null;
            // A string with no digits was parsed as 0, so an empty field formats as zero instead
            // of throwing.
            if(rounded){
                formattedCurrency = defaultSystemLocaleFormatter.format(amountMonetary);
            }
            else {
                // The division shifts the minor-unit count into major units, e.g. 5 with a divisor
                // of 100 becomes 0.05.
                formattedCurrency = defaultSystemLocaleFormatter.format(amountMonetary / fractionDivisor);
            }

            return formattedCurrency;
    }
}
