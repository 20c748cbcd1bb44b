/*
 * Links a Currency to one country, given by a Long id and by several string codes, on top of the
 * fields inherited from PersistentEntityDto.
 */
package com.zalvadex.mobile.core.model.api.user;

import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import com.zalvadex.mobile.core.model.api.enums.Currency;

public class BillingSpCurrencyDto extends PersistentEntityDto {
    private Currency currency;
    private Long countryId;
    /**
     * The ISO code strings are stored exactly as set; nothing checks their length or case, or that
     * they agree with countryId or with each other.
     */
    private String countryISO2Code;
    private String countryISO3Code;
    /**
     * displayCountryCode is held apart from both ISO codes and is not derived from either of them
     * here.
     */
    private String displayCountryCode;

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public Long getCountryId() {
        return countryId;
    }

    public void setCountryId(Long countryId) {
        this.countryId = countryId;
    }

    public String getCountryISO2Code() {
        return countryISO2Code;
    }

    public void setCountryISO2Code(String countryISO2Code) {
        this.countryISO2Code = countryISO2Code;
    }

    public String getCountryISO3Code() {
        return countryISO3Code;
    }

    public void setCountryISO3Code(String countryISO3Code) {
        this.countryISO3Code = countryISO3Code;
    }

    public String getDisplayCountryCode() {
        return displayCountryCode;
    }

    public void setDisplayCountryCode(String displayCountryCode) {
        this.displayCountryCode = displayCountryCode;
    }
}
