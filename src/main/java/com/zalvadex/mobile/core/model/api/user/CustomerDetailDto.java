/*
 * Holds one customer profile: identity and member role, contact data, consent flags, currency and
 * tax details, B2B flags, lists of cards and cars, and separate billing and shipping address
 * blocks. Every field is a nullable reference type, so an absent value is null rather than a
 * default such as 0 or false. Each getter returns the stored object itself and each setter stores
 * its argument as given, with no validation, copying or cross-field checks.
 * CustomerRegistrationFormDto embeds one instance, while cards and customerCars hold CardDto and
 * CustomerCarDto entries.
 */
package com.zalvadex.mobile.core.model.api.user;

import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import com.zalvadex.mobile.core.model.api.enums.ConsentType;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.model.api.enums.Gender;
import com.zalvadex.mobile.core.model.api.enums.InvitationType;
import com.zalvadex.mobile.core.model.api.enums.MemberRole;
import com.zalvadex.mobile.core.model.api.enums.UserStatus;
import java.util.List;

public class CustomerDetailDto extends PersistentEntityDto {
    /**
     * Kept as a plain String; nothing here checks its format or that it is unique.
     */
    private String guid;
    /**
     * memberId and memberRole are set independently, so either may be null while the other holds a
     * value.
     */
    private Long memberId;
    private MemberRole memberRole;
    /**
     * The accessors getUserUserStateUserStatus and setUserUserStateUserStatus follow this field
     * name exactly, so any mapping by property name must use that spelling verbatim.
     */
    private UserStatus userUserStateUserStatus;
    /**
     * Its type is InvitationType, so the values it can hold are that enum's constants.
     */
    private InvitationType emailInvitationStatus;
    /**
     * A separate Long from memberId; nothing here ties it to another customer object or checks
     * that it differs from this one.
     */
    private Long payingCustomerId;
    private String firstName;
    private String lastName;
    private String email;
    private String mobilePhone;
    /**
     * Kept alongside mobilePhone as an independent String; neither is derived from or copied into
     * the other.
     */
    private String phone1;
    private Gender gender;
    private String profilePicture;
    private String userPassword;
    /**
     * A free String, not a java.util.Locale, so no parsing or validation of the locale tag happens
     * here.
     */
    private String userLocale;
    /**
     * Boxed Boolean: null, false and true are three distinct states, and unboxing a null value in
     * an if or with ! throws NullPointerException, while Boolean.TRUE.equals(value) treats null as
     * false.
     */
    private Boolean userAcceptedTerms;
    /**
     * userAcceptedTerms and userAcceptedTermsAndConditions are two independent fields; setting one
     * leaves the other unchanged.
     */
    private Boolean userAcceptedTermsAndConditions;
    private Boolean userAcceptedProfiling;
    private Boolean subscribeToEmailUpdates;
    /**
     * A List, so the same ConsentType may appear more than once and order is kept as set; null and
     * an empty list are different values.
     */
    private List<ConsentType> needToReApproveConsentTypes;
    /**
     * currency holds the enum value directly while billingSpCurrencyId is a separate Long; nothing
     * here keeps the two in step.
     */
    private Currency currency;
    private Long billingSpCurrencyId;
    /**
     * stationOwnerId and stationOwnerName are set independently; the name is not looked up from
     * the id here.
     */
    private Long stationOwnerId;
    private String stationOwnerName;
    private String externalRegistrationId;
    /**
     * b2bAccountType and b2bAccountTypeInRegistration are separate fields, so one may be true
     * while the other is false or null.
     */
    private Boolean b2bAccountType;
    private Boolean b2bAccountTypeInRegistration;
    /**
     * customerName, taxNumber, taxOffice, vatNumber, identificationNumber and profession are plain
     * Strings and taxCountryId a Long; none is checked for format here.
     */
    private String customerName;
    private String taxNumber;
    private Long taxCountryId;
    private String taxOffice;
    private String vatNumber;
    private String identificationNumber;
    private String profession;
    /**
     * The list reference is shared with the caller on both get and set, so adding to the returned
     * list changes this object, and a null list must be checked before iterating.
     */
    private List<CardDto> cards;
    /**
     * Holds CustomerCarDto objects, whose properties are all nullable with null defaults, so each
     * car may be only partly filled.
     */
    private List<CustomerCarDto> customerCars;
    /**
     * The billing block carries a country id, an ISO2 code and a numeric code, plus US state id
     * and code and a timezone id; the shipping block below has no ISO2 or numeric country code.
     */
    private String billingAddressAddress1;
    private String billingAddressAddress2;
    private String billingAddressCity;
    private String billingAddressZipCode;
    private String billingAddressRegion;
    private String billingAddressMunicipality;
    private Long billingAddressCountryId;
    private String billingAddressCountryIso2Code;
    /**
     * An Integer rather than a Long like the id fields, so its range is that of int.
     */
    private Integer billingAddressCountryNumCode;
    /**
     * The US state is kept as both an id and a code string, set independently; nothing here clears
     * them when the country id changes.
     */
    private Long billingAddressUsaStateId;
    private String billingAddressUsaStateCode;
    private Long billingAddressTimezoneId;
    /**
     * Setting this flag to true copies nothing in this class; the shipping fields keep whatever
     * was set, possibly null.
     */
    private Boolean shippingAddressSameAsBillingAddress;
    private String shippingAddressAddress1;
    private String shippingAddressAddress2;
    private String shippingAddressCity;
    private String shippingAddressZipCode;
    private String shippingAddressRegion;
    private String shippingAddressMunicipality;
    /**
     * The shipping country is given only by this id, with no ISO2 or numeric code field to go with
     * it.
     */
    private Long shippingAddressCountryId;
    private Long shippingAddressUsaStateId;
    private String shippingAddressUsaStateCode;
    /**
     * A Long id like billingAddressTimezoneId; the two are independent and neither is filled from
     * the other.
     */
    private Long shippingAddressTimezoneId;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public MemberRole getMemberRole() {
        return memberRole;
    }

    public void setMemberRole(MemberRole memberRole) {
        this.memberRole = memberRole;
    }

    /**
     * Returns the UserStatus value as stored, null when never set.
     */
    public UserStatus getUserUserStateUserStatus() {
        return userUserStateUserStatus;
    }

    public void setUserUserStateUserStatus(UserStatus userUserStateUserStatus) {
        this.userUserStateUserStatus = userUserStateUserStatus;
    }

    public InvitationType getEmailInvitationStatus() {
        return emailInvitationStatus;
    }

    public void setEmailInvitationStatus(InvitationType emailInvitationStatus) {
        this.emailInvitationStatus = emailInvitationStatus;
    }

    public Long getPayingCustomerId() {
        return payingCustomerId;
    }

    public void setPayingCustomerId(Long payingCustomerId) {
        this.payingCustomerId = payingCustomerId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public String getUserLocale() {
        return userLocale;
    }

    public void setUserLocale(String userLocale) {
        this.userLocale = userLocale;
    }

    public Boolean getUserAcceptedTerms() {
        return userAcceptedTerms;
    }

    public void setUserAcceptedTerms(Boolean userAcceptedTerms) {
        this.userAcceptedTerms = userAcceptedTerms;
    }

    public Boolean getUserAcceptedTermsAndConditions() {
        return userAcceptedTermsAndConditions;
    }

    public void setUserAcceptedTermsAndConditions(Boolean userAcceptedTermsAndConditions) {
        this.userAcceptedTermsAndConditions = userAcceptedTermsAndConditions;
    }

    public Boolean getUserAcceptedProfiling() {
        return userAcceptedProfiling;
    }

    public void setUserAcceptedProfiling(Boolean userAcceptedProfiling) {
        this.userAcceptedProfiling = userAcceptedProfiling;
    }

    public Boolean getSubscribeToEmailUpdates() {
        return subscribeToEmailUpdates;
    }

    public void setSubscribeToEmailUpdates(Boolean subscribeToEmailUpdates) {
        this.subscribeToEmailUpdates = subscribeToEmailUpdates;
    }

    /**
     * Returns the list object itself, not a copy, so sorting or clearing it changes this DTO.
     */
    public List<ConsentType> getNeedToReApproveConsentTypes() {
        return needToReApproveConsentTypes;
    }

    public void setNeedToReApproveConsentTypes(List<ConsentType> needToReApproveConsentTypes) {
        this.needToReApproveConsentTypes = needToReApproveConsentTypes;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public Long getBillingSpCurrencyId() {
        return billingSpCurrencyId;
    }

    public void setBillingSpCurrencyId(Long billingSpCurrencyId) {
        this.billingSpCurrencyId = billingSpCurrencyId;
    }

    public Long getStationOwnerId() {
        return stationOwnerId;
    }

    public void setStationOwnerId(Long stationOwnerId) {
        this.stationOwnerId = stationOwnerId;
    }

    public String getStationOwnerName() {
        return stationOwnerName;
    }

    public void setStationOwnerName(String stationOwnerName) {
        this.stationOwnerName = stationOwnerName;
    }

    public String getExternalRegistrationId() {
        return externalRegistrationId;
    }

    public void setExternalRegistrationId(String externalRegistrationId) {
        this.externalRegistrationId = externalRegistrationId;
    }

    public Boolean getB2bAccountType() {
        return b2bAccountType;
    }

    public void setB2bAccountType(Boolean b2bAccountType) {
        this.b2bAccountType = b2bAccountType;
    }

    public Boolean getB2bAccountTypeInRegistration() {
        return b2bAccountTypeInRegistration;
    }

    public void setB2bAccountTypeInRegistration(Boolean b2bAccountTypeInRegistration) {
        this.b2bAccountTypeInRegistration = b2bAccountTypeInRegistration;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public Long getTaxCountryId() {
        return taxCountryId;
    }

    public void setTaxCountryId(Long taxCountryId) {
        this.taxCountryId = taxCountryId;
    }

    public String getTaxOffice() {
        return taxOffice;
    }

    public void setTaxOffice(String taxOffice) {
        this.taxOffice = taxOffice;
    }

    public String getVatNumber() {
        return vatNumber;
    }

    public void setVatNumber(String vatNumber) {
        this.vatNumber = vatNumber;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    /**
     * Returns the same list instance that setCards stored, or null if none was set.
     */
    public List<CardDto> getCards() {
        return cards;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show
     * through getCards.
     */
    public void setCards(List<CardDto> cards) {
        this.cards = cards;
    }

    public List<CustomerCarDto> getCustomerCars() {
        return customerCars;
    }

    public void setCustomerCars(List<CustomerCarDto> customerCars) {
        this.customerCars = customerCars;
    }

    public String getBillingAddressAddress1() {
        return billingAddressAddress1;
    }

    public void setBillingAddressAddress1(String billingAddressAddress1) {
        this.billingAddressAddress1 = billingAddressAddress1;
    }

    public String getBillingAddressAddress2() {
        return billingAddressAddress2;
    }

    public void setBillingAddressAddress2(String billingAddressAddress2) {
        this.billingAddressAddress2 = billingAddressAddress2;
    }

    public String getBillingAddressCity() {
        return billingAddressCity;
    }

    public void setBillingAddressCity(String billingAddressCity) {
        this.billingAddressCity = billingAddressCity;
    }

    public String getBillingAddressZipCode() {
        return billingAddressZipCode;
    }

    public void setBillingAddressZipCode(String billingAddressZipCode) {
        this.billingAddressZipCode = billingAddressZipCode;
    }

    public String getBillingAddressRegion() {
        return billingAddressRegion;
    }

    public void setBillingAddressRegion(String billingAddressRegion) {
        this.billingAddressRegion = billingAddressRegion;
    }

    public String getBillingAddressMunicipality() {
        return billingAddressMunicipality;
    }

    public void setBillingAddressMunicipality(String billingAddressMunicipality) {
        this.billingAddressMunicipality = billingAddressMunicipality;
    }

    public Long getBillingAddressCountryId() {
        return billingAddressCountryId;
    }

    public void setBillingAddressCountryId(Long billingAddressCountryId) {
        this.billingAddressCountryId = billingAddressCountryId;
    }

    public String getBillingAddressCountryIso2Code() {
        return billingAddressCountryIso2Code;
    }

    public void setBillingAddressCountryIso2Code(String billingAddressCountryIso2Code) {
        this.billingAddressCountryIso2Code = billingAddressCountryIso2Code;
    }

    /**
     * Unboxing this Integer to int when it is null throws NullPointerException.
     */
    public Integer getBillingAddressCountryNumCode() {
        return billingAddressCountryNumCode;
    }

    public void setBillingAddressCountryNumCode(Integer billingAddressCountryNumCode) {
        this.billingAddressCountryNumCode = billingAddressCountryNumCode;
    }

    public Long getBillingAddressUsaStateId() {
        return billingAddressUsaStateId;
    }

    public void setBillingAddressUsaStateId(Long billingAddressUsaStateId) {
        this.billingAddressUsaStateId = billingAddressUsaStateId;
    }

    public String getBillingAddressUsaStateCode() {
        return billingAddressUsaStateCode;
    }

    public void setBillingAddressUsaStateCode(String billingAddressUsaStateCode) {
        this.billingAddressUsaStateCode = billingAddressUsaStateCode;
    }

    public Long getBillingAddressTimezoneId() {
        return billingAddressTimezoneId;
    }

    public void setBillingAddressTimezoneId(Long billingAddressTimezoneId) {
        this.billingAddressTimezoneId = billingAddressTimezoneId;
    }

    /**
     * Returns the boxed value; writing if (dto.getShippingAddressSameAsBillingAddress()) throws
     * NullPointerException when the flag was never set.
     */
    public Boolean getShippingAddressSameAsBillingAddress() {
        return shippingAddressSameAsBillingAddress;
    }

    public void setShippingAddressSameAsBillingAddress(Boolean shippingAddressSameAsBillingAddress) {
        this.shippingAddressSameAsBillingAddress = shippingAddressSameAsBillingAddress;
    }

    public String getShippingAddressAddress1() {
        return shippingAddressAddress1;
    }

    public void setShippingAddressAddress1(String shippingAddressAddress1) {
        this.shippingAddressAddress1 = shippingAddressAddress1;
    }

    public String getShippingAddressAddress2() {
        return shippingAddressAddress2;
    }

    public void setShippingAddressAddress2(String shippingAddressAddress2) {
        this.shippingAddressAddress2 = shippingAddressAddress2;
    }

    public String getShippingAddressCity() {
        return shippingAddressCity;
    }

    public void setShippingAddressCity(String shippingAddressCity) {
        this.shippingAddressCity = shippingAddressCity;
    }

    public String getShippingAddressZipCode() {
        return shippingAddressZipCode;
    }

    public void setShippingAddressZipCode(String shippingAddressZipCode) {
        this.shippingAddressZipCode = shippingAddressZipCode;
    }

    public String getShippingAddressRegion() {
        return shippingAddressRegion;
    }

    public void setShippingAddressRegion(String shippingAddressRegion) {
        this.shippingAddressRegion = shippingAddressRegion;
    }

    public String getShippingAddressMunicipality() {
        return shippingAddressMunicipality;
    }

    public void setShippingAddressMunicipality(String shippingAddressMunicipality) {
        this.shippingAddressMunicipality = shippingAddressMunicipality;
    }

    public Long getShippingAddressCountryId() {
        return shippingAddressCountryId;
    }

    public void setShippingAddressCountryId(Long shippingAddressCountryId) {
        this.shippingAddressCountryId = shippingAddressCountryId;
    }

    public Long getShippingAddressUsaStateId() {
        return shippingAddressUsaStateId;
    }

    public void setShippingAddressUsaStateId(Long shippingAddressUsaStateId) {
        this.shippingAddressUsaStateId = shippingAddressUsaStateId;
    }

    public String getShippingAddressUsaStateCode() {
        return shippingAddressUsaStateCode;
    }

    public void setShippingAddressUsaStateCode(String shippingAddressUsaStateCode) {
        this.shippingAddressUsaStateCode = shippingAddressUsaStateCode;
    }

    public Long getShippingAddressTimezoneId() {
        return shippingAddressTimezoneId;
    }

    /**
     * Stores the id as given; no check against shippingAddressCountryId or the billing timezone is
     * made.
     */
    public void setShippingAddressTimezoneId(Long shippingAddressTimezoneId) {
        this.shippingAddressTimezoneId = shippingAddressTimezoneId;
    }
}
