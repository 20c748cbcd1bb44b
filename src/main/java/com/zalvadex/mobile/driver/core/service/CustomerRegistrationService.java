/*
 * Declares the registration contract used by the driver app. It covers the selected billing plan,
 * the preselected country and currency, tax office choices and card data, plus the register,
 * activate and validate steps. Seven collaborators sit in public @Inject fields that
 * CustomerRegistrationService_MembersInjector assigns directly. They stay null until injection
 * runs after construction, so subclasses cannot rely on them inside a constructor. Most operations
 * return void, while syncRegisterCustomer reports its outcome through SyncRegisterResult.
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.android.driver.service.payment.PaymentGatewayService;
import com.zalvadex.mobile.core.model.InternalBillingCardDto;
import com.zalvadex.mobile.core.model.api.billing.BillingPlanDto;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.model.api.enums.FormFactor;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.model.api.sp.ServiceProviderLegalConsentDateDto;
import com.zalvadex.mobile.core.model.api.user.BillingSpCurrencyDto;
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto;
import com.zalvadex.mobile.core.model.api.user.CustomerRegistrationFormDto;
import com.zalvadex.mobile.core.service.ApiCallback;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.core.service.SimpleApiCallback;
import com.zalvadex.mobile.core.service.TokenService;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

public abstract class CustomerRegistrationService {
    /**
     * These fields are public and non-final because the injector writes them directly rather than
     * through setters or a constructor.
     */
    @Inject
    public TokenService tokenService;
    @Inject
    public BillingSPGlobalProductPricesService pricesService;
    @Inject
    public PaymentMethodService paymentMethodService;
    @Inject
    public PaymentGatewayService paymentGatewayService;
    @Inject
    public AuthenticationService authenticationService;
    @Inject
    public DriverPreferencesService preferencesService;
    @Inject
    public ConfigurationManager configurationManager;

    public abstract BillingPlanDto getSelectedBillingPlan();

    public abstract void setSelectedBillingPlan(BillingPlanDto dto);

    public abstract boolean isProfilingEnabled();

    public abstract boolean isProfilingRequired();

    public abstract String getPreselectedCountryIso2();

    public abstract InternalBillingCardDto getInternalBillingCardDto();

    public abstract void setInternalBillingCardDto(InternalBillingCardDto billingCardDto);

    public abstract int getLastSelectedPositionOfTaxOffice();

    public abstract void setLastSelectedPositionOfTaxOffice(int position);

    public abstract String getLastTaxCountryIso3Code();

    public abstract void setLastTaxCountryIso3Code(String lastTaxCountryIso3Code);

    /**
     * The answer arrives through the callback, not as a return value, so callers must wait for it
     * before acting on eligibility.
     */
    public abstract void validatePlanEligibility(Long billingPlanId, String countryIso3Code, SimpleApiCallback<Boolean> callback);

    public abstract void validateVINNumber(String vinNumber);

    public abstract void findAvailableCurrencies(ApiCallback<List<BillingSpCurrencyDto>> billingSpCurrencyDtoListCallback);

    public abstract void setPreselectedCurrencyId(Long preselectedCurrencyId);

    public abstract Long getPreselectedCurrencyId();

    public abstract void setPreselectedCountryIso2(String preselectedCountryIso2);

    public abstract Long getSelectedBillingSpCurrencyId();

    public abstract Long getPreselectedCountryId();

    public abstract void setPreselectedCountryId(Long preselectedCountryId);

    public abstract void preRegisterCustomerDetail();

    public abstract void registerMember(CustomerDetailDto customerDetailDto, String token);

    /**
     * registerCustomer is overloaded: this form takes no argument, and the other takes a
     * CustomerRegistrationFormDto.
     */
    public abstract void registerCustomer();

    /**
     * The only registration step that returns its outcome directly, as a SyncRegisterResult,
     * instead of returning void.
     */
    public abstract SyncRegisterResult syncRegisterCustomer();

    public abstract void registerCustomerNotNow();

    public abstract void post3dsRegister();

    public abstract void activateCustomer(String activationCode);

    public abstract void resendActivation();

    public abstract void registerCustomer(CustomerRegistrationFormDto customerRegistrationFormDto);

    public abstract void findHostByRegistrationNumber(String registrationNumber);

    public abstract CustomerRegistrationFormDto getCustomerRegistrationFormDto();

    public abstract void applyOrderCardDto(FormFactor billingCard, int chargeFrequency);

    public abstract void setServiceProviderLegalConsentDateDtos(List<ServiceProviderLegalConsentDateDto> serviceProviderLegalConsentDateDtoList);

    public abstract void resetCustomerRegistrationFormDto();

    public abstract String getSelectedCurrencySymbol();

    public abstract Currency getSelectedCurrency();

    public abstract void validateOemCardNumber();

    public abstract BigDecimal getSelectedBillingPlanMembershipFee();

    public abstract BigDecimal getSelectedBillingPlanRfidCardPrice();

    public abstract String getPreselectedCountryIso3();

    public abstract void setPreselectedCountryIso3(String preselectedCountryIso3);

    public abstract void clear();

    /**
     * A non-static inner class, so each result can only be created through an enclosing service
     * instance, for example service.new SyncRegisterResult(errorType).
     */
    public class SyncRegisterResult {
        /**
         * Both fields are public and mutable. Each constructor sets at most one of them, so the
         * other stays null.
         */
        public String threeDsAction;
        public ErrorType errorType;

        public SyncRegisterResult(ErrorType errorType) {
            this.errorType = errorType;
        }

        public SyncRegisterResult(String threeDsAction) {
            this.threeDsAction = threeDsAction;
        }

        /**
         * Leaves both threeDsAction and errorType null.
         */
        public SyncRegisterResult() {}
    }
}
