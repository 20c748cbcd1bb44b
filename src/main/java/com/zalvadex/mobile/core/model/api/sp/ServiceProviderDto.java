/*
 * Carries a service provider's profile: name and email, its country as both an ISO-2 and an ISO-3
 * code string, a list of CountryDto entries, address-form flags, and two customer-support phone
 * and country pairs. Accessors read and write fields directly, so nothing here validates codes or
 * phone formats or checks how one field relates to another.
 */
package com.zalvadex.mobile.core.model.api.sp;

import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import com.zalvadex.mobile.core.model.api.address.CountryDto;
import java.util.List;

public class ServiceProviderDto extends PersistentEntityDto {
    private String name;
    private String email;
    /**
     * The two-letter and three-letter codes are set separately, and changing one does not update
     * the other, so nothing here keeps them naming the same country.
     */
    private String countryIso2Code;
    private String countryIso3Code;
    /**
     * The list is stored and returned by reference, so adding to the list obtained from
     * getCountryDtos() changes this DTO; the field is null until set.
     */
    private List<CountryDto> countryDtos;
    /**
     * These address flags are Boolean wrappers, so null is a third state distinct from false and
     * must be handled before unboxing.
     */
    private Boolean zipcodeIsRequired;
    private Boolean showMunicipalityInAddress;
    private Boolean allowShippingSameAsBillingAddress;
    /**
     * The first support number pairs with customerSupportCountry and the second with
     * customerSupportCountry2; each pair is set independently, and any of the four values may be
     * null.
     */
    private String customerSupportPhoneNumber;
    private String customerSupportCountry;
    private String customerSupportPhoneNumber2;
    private String customerSupportCountry2;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCountryIso2Code() {
        return countryIso2Code;
    }

    public void setCountryIso2Code(String countryIso2Code) {
        this.countryIso2Code = countryIso2Code;
    }

    public String getCountryIso3Code() {
        return countryIso3Code;
    }

    public void setCountryIso3Code(String countryIso3Code) {
        this.countryIso3Code = countryIso3Code;
    }

    public List<CountryDto> getCountryDtos() {
        return countryDtos;
    }

    public void setCountryDtos(List<CountryDto> countryDtos) {
        this.countryDtos = countryDtos;
    }

    public Boolean getZipcodeIsRequired() {
        return zipcodeIsRequired;
    }

    public void setZipcodeIsRequired(Boolean zipcodeIsRequired) {
        this.zipcodeIsRequired = zipcodeIsRequired;
    }

    public Boolean getShowMunicipalityInAddress() {
        return showMunicipalityInAddress;
    }

    public void setShowMunicipalityInAddress(Boolean showMunicipalityInAddress) {
        this.showMunicipalityInAddress = showMunicipalityInAddress;
    }

    public Boolean getAllowShippingSameAsBillingAddress() {
        return allowShippingSameAsBillingAddress;
    }

    public void setAllowShippingSameAsBillingAddress(Boolean allowShippingSameAsBillingAddress) {
        this.allowShippingSameAsBillingAddress = allowShippingSameAsBillingAddress;
    }

    public String getCustomerSupportPhoneNumber() {
        return customerSupportPhoneNumber;
    }

    public void setCustomerSupportPhoneNumber(String customerSupportPhoneNumber) {
        this.customerSupportPhoneNumber = customerSupportPhoneNumber;
    }

    public String getCustomerSupportCountry() {
        return customerSupportCountry;
    }

    public void setCustomerSupportCountry(String customerSupportCountry) {
        this.customerSupportCountry = customerSupportCountry;
    }

    public String getCustomerSupportPhoneNumber2() {
        return customerSupportPhoneNumber2;
    }

    public void setCustomerSupportPhoneNumber2(String customerSupportPhoneNumber2) {
        this.customerSupportPhoneNumber2 = customerSupportPhoneNumber2;
    }

    public String getCustomerSupportCountry2() {
        return customerSupportCountry2;
    }

    public void setCustomerSupportCountry2(String customerSupportCountry2) {
        this.customerSupportCountry2 = customerSupportCountry2;
    }
}
