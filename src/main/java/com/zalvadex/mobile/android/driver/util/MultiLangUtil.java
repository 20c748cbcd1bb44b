/*
 * Selects one variant from a text split into sections by "--", where each section's first line is
 * a header such as "default" or "lang=fr" and the rest is the body. For example,
 * "--default\nHello\n--lang=fr\nBonjour\n" splits into an empty part, "default\nHello\n" and
 * "lang=fr\nBonjour\n", and French yields "Bonjour". Null, and text without "--default", are
 * returned unchanged. Matching uses contains, so any section text that merely contains a key
 * matches.
 */
package com.zalvadex.mobile.android.driver.util;

import com.zalvadex.mobile.android.core.utils.LanguageUtil;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.core.service.SystemServiceLocator;
import com.zalvadex.mobile.driver.core.service.BillingSPGlobalProductPricesService;
import com.zalvadex.mobile.driver.core.service.DriverApplicationServiceLocator;

public class MultiLangUtil {
    // Drops the first line and a single trailing newline
    static String stripHeaderLine(String string) {
        // Without a newline, indexOf gives -1 and the whole string is kept: "default" stays
        // "default".
        string = string.substring(string.indexOf('\n') + 1);
        if (string.endsWith("\n")) {
            string = string.substring(0, string.length() - 1);
        }
        return string;
    }


    public static String resolveLocalizedString(String string) {
        if (string != null && string.contains("--default")) {
            String currLang = "lang=" + LanguageUtil.getInstance().getDefaultLanguage();
            String currCountry = LanguageUtil.getInstance().getCountryCode();
            if (currCountry != null) {
                currCountry = "country=" + currCountry;
            }

            String[] strings = string.split("--");
            String defaultStr = null;
            String resultLangStr = null;
            // A match on both language and country returns at once. A match on language alone
            // keeps the last such section, and the default is the final fallback. A section
            // containing "default" anywhere is tested first, so it never counts as a language
            // match. With no country code, any language match returns at once.
            for (String s : strings) {
                if (s.contains("default")) {
                    defaultStr = s;
                    defaultStr = stripHeaderLine(defaultStr);
                } else if (s.contains(currLang) && (currCountry == null || s.contains(currCountry))) {
                    return stripHeaderLine(s);
                } else if (s.contains(currLang)) {
                    resultLangStr = s;
                    resultLangStr = stripHeaderLine(resultLangStr);
                }
            }
            if (resultLangStr != null) {
                return resultLangStr;
            } else {
                // The input contains "--default", so some split part starts with "default", and
                // this fallback is not null.
                return defaultStr;
            }
        }
        return string;
    }

    public static String resolveLocalizedStringForCustomer(String string, AuthenticationService authenticationService, BillingSPGlobalProductPricesService billingSPGlobalProductPricesService) {
        if (string != null && string.contains("--default")) {
            final String currLang;
            // Logged-in customers are matched by "country=" plus the country code of their billing
            // currency, and guests by default language; the first matching section wins.
            if (authenticationService.isLoggedIn()) {
                currLang = "country=" + billingSPGlobalProductPricesService.getBillingSPGlobalProductPricesDto(
                        Long.valueOf(authenticationService.getLoggedInCustomer().getBillingSpCurrencyId().longValue()))
                        .getBillingSpCurrencyCountryIso2Code();
            } else {
                currLang = "lang=" + LanguageUtil.getInstance().getDefaultLanguage();
            }
            String[] strings = string.split("--");
            String defaultStr = null;
            for (String s : strings) {
                if (s.contains("default")) {
                    defaultStr = s;
                    defaultStr = stripHeaderLine(defaultStr);
                } else if (s.contains(currLang)) {
                    return stripHeaderLine(s);
                }
            }
            return defaultStr;
        }
        return string;
    }

    public static String resolveLocalizedStringFromLocators(String string, SystemServiceLocator systemServiceLocator, DriverApplicationServiceLocator driverServiceLocator) {
        return resolveLocalizedStringForCustomer(string, systemServiceLocator.getAuthenticationService(), driverServiceLocator.getBillingSPGlobalProductPricesService());
    }
}
