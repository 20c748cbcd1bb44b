/*
 * Supported currencies, each carrying an HTML-entity form for markup, a right-to-left flag, an ISO
 * code and a plain symbol. A currency is found either by its ISO code through a linear scan or by
 * its numeric ordinal.
 */
package com.zalvadex.mobile.core.model.api.enums

enum class Currency(val currencyAsHtml: String, val isRtl: Boolean, val isoCode: String, val symbol: String) {
    USD("$", false, "USD", "$"),
    EUR("&#8364;", false, "EUR", "€"),
    GBP("&#163;", false, "GBP", "£"),
    /**
     * Only NIS is right-to-left, and its ISO code differs from its constant name:
     * getByIsoCode("ILS") finds it, while "NIS" returns null.
     */
    NIS("&#8362;", true, "ILS", "₪"),
    HUF("Ft", false, "HUF", "Ft"),
    CZK("K&#269;", false, "CZK", "Kč"),
    RON("RON", false, "RON", "leu"),
    HRK("kn", false, "HRK", "kn"),
    SEK("kr", false, "SEK", "kr"),
    NOK("kr", false, "NOK", "kr"),
    SKK("sk", false, "SKK", "sk"),
    CLP("$", false, "CLP", "$"),
    COP("$", false, "COP", "$"),
    ISK("kr", false, "ISK", "kr"),
    JPY("&#165;", false, "JPY", "¥"),
    NZD("$", false, "NZD", "$"),
    AED("&#1583;.&#1573;", false, "AED", "د.إ"),
    AUD("$", false, "AUD", "$"),
    CAD("$", false, "CAD", "$"),
    BGN("Лв.", false, "BGN", "лв"),
    PLN("zł", false, "PLN", "zł"),
    CHF("fr.", false, "CHF", "fr."),
    DKK("kr.", false, "DKK", "kr.");

    companion object {
        @JvmStatic
        fun getByIsoCode(isoCode: String): Currency? {
            for (currency in values()) {
                if (currency.isoCode == isoCode) {
                    return currency
                }
            }
            return null
        }

        /**
         * 0 is USD and 3 is NIS; inserting or reordering constants shifts every later code.
         */
        fun valueOf(value: Number?): Currency? {
            if (value == null) return null;
            return values()[value.toInt()]
        }
    }
}
