/*
 * Runs an Android driver's sign-up. It keeps one mutable registration form, plus a selected
 * billing plan, an entered card and a few remembered screen choices, which callers fill in through
 * setters before the form is sent to the customer-registration API. Most network calls are
 * asynchronous and report progress as CustomerRegistrationServiceEvent objects on the MBassador
 * bus, typically a BEGIN event before the call and then END with SUCCESS or ERROR from the
 * callback. Two methods answer through a caller-supplied callback instead, and
 * syncRegisterCustomer blocks and returns a result. When a card must be tokenized, the payment
 * gateway is asked for a token first; the token is stored on the form's billing card and only then
 * does registration run. After a successful registration, the guid, email and password are handed
 * to the authentication service so activation, resending and automatic login can use them.
 */
package com.zalvadex.mobile.android.driver.service;

import android.content.Context;
import android.content.res.Resources;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.core.client.CustomerRegistrationApi;
import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.InternalBillingCardDto;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.billing.BillingPlanDto;
import com.zalvadex.mobile.core.model.api.billing.BillingPlanProductDto;
import com.zalvadex.mobile.core.model.api.enums.BillingProductType;
import com.zalvadex.mobile.core.model.api.enums.CardType;
import com.zalvadex.mobile.core.model.api.enums.ConsentType;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.model.api.enums.DeviceType;
import com.zalvadex.mobile.core.model.api.enums.FormFactor;
import com.zalvadex.mobile.core.model.api.enums.MemberRole;
import com.zalvadex.mobile.core.model.api.error.ErrorMessage;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.model.api.sp.ServiceProviderLegalConsentDateDto;
import com.zalvadex.mobile.core.model.api.user.BillingSpCurrencyDto;
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto;
import com.zalvadex.mobile.core.model.api.user.CustomerRegistrationFormDto;
import com.zalvadex.mobile.core.model.api.user.OrderCardDto;
import com.zalvadex.mobile.core.model.api.user.StationOwnerDto;
import com.zalvadex.mobile.core.model.api.user.WalletDto;
import com.zalvadex.mobile.core.service.ApiCallback;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.SimpleApiCallback;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.driver.core.event.service.CustomerRegistrationServiceEvent;
import com.zalvadex.mobile.driver.core.model.CustomerRegistrationServiceEventType;
import com.zalvadex.mobile.driver.core.service.BillingSPGlobalProductPricesService;
import com.zalvadex.mobile.driver.core.service.CustomerRegistrationService;
import com.jaredrummler.android.device.DeviceName;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

import net.engio.mbassy.bus.MBassador;

import retrofit2.Response;

/**
 * The form is replaced rather than emptied in place by resetCustomerRegistrationFormDto, which the
 * constructor also calls, so a form with a detail and a wallet exists right after construction.
 * Getters return that live object, so screens edit it directly.
 */
public class AndroidCustomerRegistrationService extends CustomerRegistrationService {

    private static final Logger logger = Logger.getLogger(AndroidCustomerRegistrationService.class.getSimpleName());

    private static final String TAG = "AndroidCustomerRegistrationService";
    /**
     * Used for string resources, for converting the entered card into a billing card, and for the
     * resource lookup behind the currency symbol.
     */
    private final Context context;
    CustomerRegistrationApi customerRegistrationApi;
    /**
     * Holds the card as entered on screen. registerCustomer() converts it into the form's billing
     * card and passes it to the payment gateway, and every form reset sets it back to null.
     */
    InternalBillingCardDto internalBillingCardDto;
    MBassador<Event<?>> eventService;
    /**
     * Supplied from outside; only the first entry with the PROFILING consent type is ever
     * consulted.
     */
    List<ServiceProviderLegalConsentDateDto> serviceProviderLegalConsentDateDtos;
    /**
     * The form being built for the current registration; it is the request body for the card path,
     * for card validation and for the blocking registration.
     */
    private CustomerRegistrationFormDto customerRegistrationFormDto;
    private CustomerRegistrationFormDto registeredCustomerFormDto;
    /**
     * When this is null, registerCustomer() skips card tokenization entirely; clear() resets it,
     * but a form reset alone does not.
     */
    private BillingPlanDto selectedBillingPlan;
    /**
     * These preselection fields, and the two tax fields below, are only stored and returned
     * through the getters and setters; no logic in this class reads them.
     */
    private Long preselectedCountryId;
    private Long preselectedCurrencyId;
    private String preselectedCountryIso2;
    private String preselectedCountryIso3;
    private String lastTaxCountryIso3Code;
    /**
     * Starts at the int default of 0 until a caller sets it.
     */
    private int lastSelectedPositionOfTaxOffice;

    public AndroidCustomerRegistrationService(Context context, MBassador<Event<?>> eventService, ApiService apiService) {
        super();

        // The reset only touches form state, so it can run before the other fields are assigned.
        resetCustomerRegistrationFormDto();
        this.context = context;
        this.customerRegistrationApi = apiService.getCustomerRegistrationApi();
        this.eventService = eventService;

        // Registers this instance with the bus so any handler methods it has receive events;
        // nothing in this class unsubscribes it.
        eventService.subscribe(this);
    }

    /**
     * Handles the failure path of the token request made in registerCustomer(). It publishes
     * REGISTRATION_END first, then a REGISTRATION_ERROR event whose response holds exactly one
     * ErrorMessage.
     */
    private void onPaymentGatewayError(String error) {
        eventService.publish(new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.REGISTRATION_END));
        CustomerRegistrationServiceEvent serviceEvent = new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.REGISTRATION_ERROR);
        // A null gateway error falls back to a localized generic payment-gateway message.
        if (error == null) {
            error = context.getString(R.string.payment_gateway_error);
        }
        ErrorMessage errorMessage = new ErrorMessage();
        ControllerResponse response = new ControllerResponse();
        // This is a substring test on the enum name. For example, an error text such as
        // "INVALID_CARD: expired" sets INVALID_CARD on both the message and the response, so
        // listeners can treat it as a card problem; any other text carries no error type.
        if (error.contains(ErrorType.INVALID_CARD.name())) {
            errorMessage.setErrorType(ErrorType.INVALID_CARD);
            response.setErrorType(ErrorType.INVALID_CARD);
        }
        // The gateway's raw text, or the fallback message, is used as the message key.
        errorMessage.setMessageKey(error);

        response.addError(errorMessage);
        serviceEvent.setResponse(response);
        eventService.publish(serviceEvent);
    }

    /**
     * This relies on registerCustomer() having set the billing card on the shared form before the
     * token request, so the token has a card to land on.
     */
    private void onPaymentGatewaySuccess(String token) {
        customerRegistrationFormDto.getBillingCardDto().setToken(token);
        registerCustomer(customerRegistrationFormDto);
    }

    @Override
    public void activateCustomer(String activationKey) {

        // The activation flow publishes no ACTIVATION_END event; listeners only see BEGIN followed
        // by SUCCESS or ERROR.
        eventService.publish(new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.ACTIVATION_BEGIN));
        customerRegistrationApi.activateCustomer(activationKey, new ZalvadexCallback<ControllerResponse<Object>>() {
            @Override
            public void success(ControllerResponse response, Response httpResponse) {
                if (response != null && response.isSuccess()) {
                    CustomerRegistrationServiceEvent serviceEvent =
                            new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.ACTIVATION_SUCCESS);
                    // On success the pending-activation flag is cleared, and the credentials
                    // remembered at registration are used for an automatic login.
                    authenticationService.setPendingAcvation(false);
                    String email = authenticationService.getLastActivationUserEmail();
                    String password = authenticationService.getLastActivationUserPassword();
                    // The event carries the email even when no login is attempted because a
                    // credential is missing.
                    serviceEvent.setMessage(email);
                    if (email != null && password != null) {
                        // The stored password is wiped before logging in, so it can be used only
                        // once.
                        authenticationService.setLastActivationUserPassword(null);
                        authenticationService.login(email, password, true, true);
                    }
                    eventService.publish(serviceEvent);
                    // The form is reset only after listeners have received the success event.
                    resetCustomerRegistrationFormDto();
                } else {
                    CustomerRegistrationServiceEvent serviceEvent =
                            new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.ACTIVATION_ERROR);
                    serviceEvent.setResponse(response);
                    eventService.publish(serviceEvent);
                }

            }

            @Override
            public void onFailure(Throwable error, Response response) {
                // A transport failure carries no response, so listeners get an error event without
                // details.
                eventService.publish(new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.ACTIVATION_ERROR));
            }
        });
    }

    @Override
    public void applyOrderCardDto(FormFactor formFactor, int quantity) {
        // A quantity of zero or less leaves any earlier order untouched. Otherwise the list is
        // replaced by a single RFID order; for example, (formFactor, 2) gives one entry with
        // quantity 2.
        if (quantity > 0) {
            OrderCardDto orderCardDto = new OrderCardDto();
            orderCardDto.setQuantity(quantity);
            orderCardDto.setFormFactor(formFactor);
            orderCardDto.setCardType(CardType.RFID);
            customerRegistrationFormDto.setOrderCardDtos(Collections.singletonList(orderCardDto));
        }
    }

    @Override
    public void clear() {
        // The form, the entered card and the selected plan are dropped, while the preselection and
        // tax values are kept.
        resetCustomerRegistrationFormDto();
        selectedBillingPlan = null;
    }

    @Override
    public void findHostByRegistrationNumber(final String hostCode) {

        // The host code is written to the form only after the server confirms it, so a rejected
        // code never reaches a later registration.
        eventService.publish(new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.HOST_CODE_CHECK_BEGIN));
        customerRegistrationApi.findHostByRegistrationNumber(hostCode, new ZalvadexCallback<ControllerResponse<StationOwnerDto>>() {

            @Override
            public void success(ControllerResponse<StationOwnerDto> response, Response httpResponse) {
                // A null response, an unsuccessful response or one without data are all treated as
                // the same error.
                if (response == null || !response.isSuccess() || response.getData() == null) {
                    sendErrorEvent();
                } else {
                    if (customerRegistrationFormDto != null) {
                        customerRegistrationFormDto.setRegistrationNumber(hostCode);
                    }
                    // The SUCCESS event carries the found station owner. END follows both this
                    // event and the error pair, so END closes every outcome.
                    eventService.publish(new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.HOST_CODE_CHECK_SUCCESS).setStationOwner(response.getData()));
                    eventService.publish(new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.HOST_CODE_CHECK_END));
                }
            }

            @Override
            public void onFailure(Throwable error, Response<ControllerResponse<StationOwnerDto>> response) {
                sendErrorEvent();
            }

            // A local helper of the anonymous callback that sends ERROR then END, shared by the
            // rejection and transport-failure paths.
            void sendErrorEvent() {
                eventService.publish(new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.HOST_CODE_CHECK_ERROR));
                eventService.publish(new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.HOST_CODE_CHECK_END));
            }
        });
    }

    /**
     * Returns the first PROFILING consent, or null when no list has been set or nothing matches.
     */
    ServiceProviderLegalConsentDateDto getConsentProfiling() {
        if (serviceProviderLegalConsentDateDtos == null) {
            return null;
        }
        for (ServiceProviderLegalConsentDateDto consent : serviceProviderLegalConsentDateDtos) {
            if (consent.getConsentType() == ConsentType.PROFILING) {
                return consent;
            }
        }
        return null;
    }

    @Override
    public BigDecimal getSelectedBillingPlanMembershipFee() {

        // Starts at zero and takes the price of the first SUBSCRIPTION_FEE product. A plan with no
        // products, or with no such product, yields zero. A plan must have been selected first.
        BigDecimal fee = new BigDecimal(0);
        if (selectedBillingPlan.getBillingPlanProducts() != null) {
            for (BillingPlanProductDto product : selectedBillingPlan.getBillingPlanProducts()) {
                if (product.getBillingProductType() == BillingProductType.SUBSCRIPTION_FEE) {
                    fee = product.getPrice();
                    break;
                }
            }
        }
        return fee;
    }

    @Override
    public BigDecimal getSelectedBillingPlanRfidCardPrice() {

        // Same lookup as the membership fee, but for the first RFID_CARD_PURCHASE product; zero is
        // returned when there is none.
        BigDecimal price = new BigDecimal(0);
        if (selectedBillingPlan.getBillingPlanProducts() != null) {
            for (BillingPlanProductDto product : selectedBillingPlan.getBillingPlanProducts()) {
                if (product.getBillingProductType() == BillingProductType.RFID_CARD_PURCHASE) {
                    price = product.getPrice();
                    break;
                }
            }
        }
        return price;
    }

    @Override
    public Long getSelectedBillingSpCurrencyId() {
        // The form's value comes from setSelectedBillingPlan. If it is absent, the prices service
        // default is used, and the result can still be null when both are missing.
        Long billingSpCurrencyId =
                customerRegistrationFormDto != null && customerRegistrationFormDto.getCustomerDetailDto() != null ? customerRegistrationFormDto.getCustomerDetailDto().getBillingSpCurrencyId() : null;
        if (billingSpCurrencyId == null) {
            BillingSPGlobalProductPricesService pricesService = this.pricesService;
            if (pricesService != null) {
                billingSpCurrencyId = pricesService.getDefaultBillingSpCurrencyId();
            }
        }
        return billingSpCurrencyId;
    }

    @Override
    public Currency getSelectedCurrency() {
        // The form's currency is converted into the core Currency by enum name. With no currency
        // on the form, the prices service default is used.
        Currency currency = customerRegistrationFormDto != null && customerRegistrationFormDto.getCustomerDetailDto() != null &&
                customerRegistrationFormDto.getCustomerDetailDto().getCurrency() != null ? Currency.valueOf(customerRegistrationFormDto.getCustomerDetailDto().getCurrency().name()) : null;
        if (currency == null && pricesService != null) {
            currency = pricesService.getDefaultCurrency();
        }
        return currency;
    }

    @Override
    public String getSelectedCurrencySymbol() {
        Resources resources = context.getResources();
        // Builds a resource name such as "currency_EUR"; with no currency the name becomes
        // "currency_null". getIdentifier returns 0 for an unknown name and getString(0) throws, so
        // each currency needs a matching string resource.
        int resourceId = resources.getIdentifier(String.format("currency_%s", getSelectedCurrency()), "string", context.getPackageName());
        return resources.getString(resourceId);
    }

    @Override
    public boolean isProfilingRequired() {
        ServiceProviderLegalConsentDateDto profiling = getConsentProfiling();
        // Requires both a profiling consent entry and an acceptance-required flag that
        // ObjUtil.isTrue accepts; isProfilingEnabled only checks that the entry exists.
        return profiling != null && ObjUtil.isTrue(profiling.getAcceptanceRequired());
    }

    @Override
    public void post3dsRegister() {
        // Completes a registration whose card step is done; syncRegisterCustomer also calls it
        // directly when there is no 3-D Secure data. It reads the guid from the form, which
        // syncRegisterCustomer sets beforehand.
        authenticationService.setPendingAcvation(true);
        authenticationService.setLastActivationGuid(customerRegistrationFormDto.getCustomerDetailDto().getGuid());
        authenticationService.setLastActivationUserEmail(customerRegistrationFormDto.getCustomerDetailDto().getEmail());
        authenticationService.setLastActivationUserPassword(customerRegistrationFormDto.getCustomerDetailDto().getUserPassword());
        preferencesService.setAgreeToTerms(false);
        // When the configuration enables it, this logs in at once with the remembered credentials
        // and clears the stored password first, in the same way as the asynchronous registration
        // path.
        if (configurationManager.isAutomaticDriverActivationOnRegistration()) {
            String email = authenticationService.getLastActivationUserEmail();
            String password = authenticationService.getLastActivationUserPassword();
            if (email != null && password != null) {
                authenticationService.setLastActivationUserPassword(null);
                authenticationService.login(email, password, true, false);
            }
        }
    }

    @Override
    public void preRegisterCustomerDetail() {
        // Only the customer detail is sent for server-side validation; nothing on the form is
        // changed by the result.
        CustomerDetailDto customerDetailDto = customerRegistrationFormDto.getCustomerDetailDto();

        eventService.publish(new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.PRE_REGISTRATION_VALIDATION_BEGIN));
        customerRegistrationApi.preRegisterCustomer(customerDetailDto,

                new ZalvadexCallback<ControllerResponse<Object>>() {
                    @Override
                    public void success(ControllerResponse response, Response httpResponse) {
                        // END is published before SUCCESS or ERROR on both the response path and
                        // the failure path.
                        eventService.publish(new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.PRE_REGISTRATION_VALIDATION_END));

                        if (response != null && response.isSuccess()) {
                            CustomerRegistrationServiceEvent serviceEvent =
                                    new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.PRE_REGISTRATION_VALIDATION_SUCCESS);
                            eventService.publish(serviceEvent);
                        } else {
                            CustomerRegistrationServiceEvent serviceEvent =
                                    new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.PRE_REGISTRATION_VALIDATION_ERROR);
                            serviceEvent.setResponse(response);
                            eventService.publish(serviceEvent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable error, Response response) {
                        eventService.publish(new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.PRE_REGISTRATION_VALIDATION_END));
                        eventService.publish(new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.PRE_REGISTRATION_VALIDATION_ERROR));
                    }
                });
    }

    @Override
    public void registerCustomer() {

        eventService.publish(new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.REGISTRATION_BEGIN));

        // A null allow-without-payment flag counts as not allowed. Registration goes straight to
        // the server when no plan is selected, the plan allows it, or the payment method service
        // needs no token.
        if (selectedBillingPlan == null || (selectedBillingPlan.getAllowSelectionWithoutPaymentMethod() != null
                && selectedBillingPlan.getAllowSelectionWithoutPaymentMethod()) || !paymentMethodService.shouldRequestToken()) {
            registerCustomer(customerRegistrationFormDto);
        } else {
            // With no entered card or card number, the method returns after REGISTRATION_BEGIN and
            // publishes nothing further.
            if (internalBillingCardDto == null || internalBillingCardDto.getCardNumber() == null) {
                return;
            }
            // The billing card must be on the form before the token request, because
            // onPaymentGatewaySuccess writes the token onto it.
            customerRegistrationFormDto.setBillingCardDto(internalBillingCardDto.toBillingCard(context));
            // The card passed to the gateway carries the currency that getSelectedCurrency
            // resolves, which is either the form's currency or the default.
            internalBillingCardDto.setCurrency(getSelectedCurrency());
            paymentGatewayService.requestToken(internalBillingCardDto, (token -> onPaymentGatewaySuccess(token)),
                    (error -> onPaymentGatewayError(error)));
        }
    }

    @Override
    public void registerCustomerNotNow() {
        CustomerRegistrationFormDto customerRegForm = new CustomerRegistrationFormDto();
        // Only the wallet, the customer detail and the plan code are carried over. The wallet is
        // the same object, so turning off auto-charge also changes the shared form. The billing
        // card, card orders and registration number are not copied, and no token is requested.
        WalletDto walletDto = customerRegistrationFormDto.getWalletDto();
        walletDto.setAutoCharge(Boolean.FALSE);
        customerRegForm.setWalletDto(walletDto);
        customerRegForm.setCustomerDetailDto(customerRegistrationFormDto.getCustomerDetailDto());
        customerRegForm.setBillingPlanCode(customerRegistrationFormDto.getBillingPlanCode());
        eventService.publish(new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.REGISTRATION_BEGIN));
        registerCustomer(customerRegForm);
    }

    /**
     * Used for member registration
     */
    @Override
    public void registerMember(CustomerDetailDto customerDetailDto, String sharingToken) {
        // The member's detail is sent with the sharing token. END is published before SUCCESS or
        // ERROR, and the shared registration form is not touched.
        eventService.publish(new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.MEMBER_REGISTRATION_BEGIN));
        customerRegistrationApi.registerMemberWithToken(customerDetailDto, sharingToken, new ZalvadexCallback<ControllerResponse<CustomerDetailDto>>() {
            @Override
            public void success(ControllerResponse<CustomerDetailDto> response, Response httpResponse) {

                eventService.publish(new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.MEMBER_REGISTRATION_END));

                if (response != null && response.isSuccess()) {
                    CustomerDetailDto customerDetailDto = response.getData();

                    // A successful response without data is still reported as an error.
                    if (customerDetailDto != null) {
                        // Unlike customer registration, this stores no guid or credentials; it
                        // only marks activation as pending and resets the terms agreement.
                        authenticationService.setPendingAcvation(true);
                        preferencesService.setAgreeToTerms(false);
                        CustomerRegistrationServiceEvent registrationEvent =
                                new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.MEMBER_REGISTRATION_SUCCESS);
                        registrationEvent.setDetail(customerDetailDto);
                        eventService.publish(registrationEvent);
                    } else {
                        CustomerRegistrationServiceEvent registrationEvent = new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.MEMBER_REGISTRATION_ERROR);
                        registrationEvent.setResponse(response);
                        eventService.publish(registrationEvent);
                    }
                } else {
                    CustomerRegistrationServiceEvent registrationEvent = new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.MEMBER_REGISTRATION_ERROR);
                    registrationEvent.setResponse(response);
                    eventService.publish(registrationEvent);
                }
            }

            @Override
            public void onFailure(Throwable error, Response response) {
                eventService.publish(new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.MEMBER_REGISTRATION_END));
                eventService.publish(new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.MEMBER_REGISTRATION_ERROR));
            }
        });
    }

    @Override
    public void resendActivation() {
        eventService.publish(new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.RESEND_ACTIVATION_BEGIN));
        // Uses the guid remembered by the last registration. Here END comes after SUCCESS or
        // ERROR, which is the reverse of the pre-registration order.
        customerRegistrationApi.resendActivationKey(authenticationService.getLastActivationGuid(), new ZalvadexCallback<ControllerResponse<Object>>() {
            @Override
            public void success(ControllerResponse response, Response httpResponse) {
                if (response != null && response.isSuccess()) {
                    CustomerRegistrationServiceEvent serviceEvent =
                            new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.RESEND_ACTIVATION_SUCCESS);
                    eventService.publish(serviceEvent);
                } else {
                    CustomerRegistrationServiceEvent serviceEvent =
                            new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.RESEND_ACTIVATION_ERROR);
                    serviceEvent.setResponse(response);
                    eventService.publish(serviceEvent);
                }
                eventService.publish(new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.RESEND_ACTIVATION_END));
            }

            @Override
            public void onFailure(Throwable error, Response response) {
                eventService.publish(new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.RESEND_ACTIVATION_ERROR));
                eventService.publish(new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.RESEND_ACTIVATION_END));
            }
        });

    }

    @Override
    public void resetCustomerRegistrationFormDto() {
        // Creates a fresh form with an empty detail and wallet, so callers can fill it in without
        // null checks. The entered card is dropped both on the form and in the field.
        customerRegistrationFormDto = new CustomerRegistrationFormDto();
        customerRegistrationFormDto.setCustomerDetailDto(new CustomerDetailDto());
        customerRegistrationFormDto.setBillingCardDto(null);
        internalBillingCardDto = null;
        customerRegistrationFormDto.setOrderCardDtos(null);
        customerRegistrationFormDto.setWalletDto(new WalletDto());
    }

    @Override
    public void setSelectedBillingPlan(BillingPlanDto selectedBillingPlan) {

        this.selectedBillingPlan = selectedBillingPlan;
        // A null plan only clears the field; the form keeps its previous plan code and currency,
        // and no event is published.
        if (this.selectedBillingPlan != null) {
            customerRegistrationFormDto.setBillingPlanCode(this.selectedBillingPlan.getPlanCode());
            // The plan's currency is converted to the core Currency by enum name, and a missing
            // currency becomes null on the form.
            com.zalvadex.mobile.core.model.api.enums.Currency currency = selectedBillingPlan.getCurrency() != null ? Currency.valueOf(selectedBillingPlan.getCurrency().name()) : null;
            customerRegistrationFormDto.getCustomerDetailDto().setCurrency(currency);
            // The same billing currency id goes to both the detail and the wallet, so
            // getSelectedBillingSpCurrencyId sees it.
            customerRegistrationFormDto.getCustomerDetailDto().setBillingSpCurrencyId(selectedBillingPlan.getBillingSpCurrencyId());
            customerRegistrationFormDto.getWalletDto().setBillingSpCurrencyId(selectedBillingPlan.getBillingSpCurrencyId());
            eventService.publish(new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.REGISTRATION_BILLING_PLAN_SELECTED));
        }
    }

    @Override
    public CustomerRegistrationService.SyncRegisterResult syncRegisterCustomer() {

        // Blocks the calling thread for the HTTP round trip, so it belongs off the Android main
        // thread. It publishes no events and reports every outcome through the returned result.
        customerRegistrationFormDto.getCustomerDetailDto().setMemberRole(MemberRole.PRIMARY_MEMBER);
        String deviceName = DeviceName.getDeviceName();
        //
        // Truncate device name if too long
        //
        if (deviceName.length() > 50) {
            // The name is cut at its last space. For example, a 56-character name whose last space
            // is at index 48 keeps its first 48 characters.
            deviceName = deviceName.substring(0, deviceName.lastIndexOf(" "));
        }
        // The local token is used as it is, without waiting the way registerCustomer does through
        // runWithToken.
        String localToken = tokenService.getLocalToken();
        customerRegistrationFormDto.setDeviceTokenId(localToken);
        customerRegistrationFormDto.setDeviceName(deviceName);
        customerRegistrationFormDto.setDeviceType(DeviceType.ANDROID);

        try {
            Response<ControllerResponse<CustomerRegistrationFormDto>> execute = customerRegistrationApi.registerCustomerCall(customerRegistrationFormDto).execute();

            // A non-2xx status or an empty body is mapped to UNEXPECTED_ERROR.
            if (execute.isSuccessful() && execute.body() != null) {
                ControllerResponse<CustomerRegistrationFormDto> controllerResponse = execute.body();
                if (controllerResponse.isSuccess()) {

                    // A success flag with no data is also treated as unexpected.
                    if (controllerResponse.getData() == null) {
                        return new SyncRegisterResult(ErrorType.UNEXPECTED_ERROR);
                    }

                    // This local variable hides the field. Only the guid is copied into the
                    // field's form, which post3dsRegister then reads.
                    CustomerRegistrationFormDto customerRegistrationFormDto = controllerResponse.getData();
                    this.customerRegistrationFormDto.getCustomerDetailDto().setGuid(customerRegistrationFormDto.getCustomerDetailDto().getGuid());
                    String threeDSActionData = customerRegistrationFormDto.getBillingCardDto() == null ? null :
                            customerRegistrationFormDto.getBillingCardDto().getThreeDSActionData();
                    // Null or empty 3-D Secure data means no challenge is needed, so registration
                    // is completed here. Otherwise the caller receives the action data, and
                    // post3dsRegister is not run.
                    boolean skip3ds = threeDSActionData == null || threeDSActionData.isEmpty();
                    if (skip3ds) {
                        post3dsRegister();
                        return new SyncRegisterResult();
                    }

                    return new SyncRegisterResult(threeDSActionData);
                } else {
                    return new SyncRegisterResult(controllerResponse.getErrorType());
                }
            } else {
                return new SyncRegisterResult(ErrorType.UNEXPECTED_ERROR);
            }

        } catch (IOException e) {
            // Network and I/O failures are mapped to UNEXPECTED_ERROR instead of being thrown to
            // the caller.
            e.printStackTrace();
            return new SyncRegisterResult(ErrorType.UNEXPECTED_ERROR);
        }
    }


    @Override
    public void validateOemCardNumber() {

        eventService.publish(new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.CARD_VALIDATION_BEGIN));
        // The whole form is sent, and END precedes SUCCESS or ERROR on both paths.
        customerRegistrationApi.validateOemCardNumber(customerRegistrationFormDto, new ZalvadexCallback<ControllerResponse<Object>>() {
            @Override
            public void success(ControllerResponse response, Response httpResponse) {
                eventService.publish(new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.CARD_VALIDATION_END));

                if (response != null && response.isSuccess()) {
                    CustomerRegistrationServiceEvent event = new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.CARD_VALIDATION_SUCCESS);
                    eventService.publish(event);
                } else {
                    CustomerRegistrationServiceEvent event = new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.CARD_VALIDATION_ERROR);
                    event.setResponse(response);
                    eventService.publish(event);
                }

            }

            @Override
            public void onFailure(Throwable error, Response response) {
                eventService.publish(new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.CARD_VALIDATION_END));
                eventService.publish(new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.CARD_VALIDATION_ERROR));
            }
        });
    }

    @Override
    public void validatePlanEligibility(final Long planId, final String vinNumber, final SimpleApiCallback<Boolean> callback) {
        // Results go only to the callback, not to the bus, and onComplete follows every outcome.
        callback.onStart();
        customerRegistrationApi.validatePlanEligibility(planId, vinNumber, new ZalvadexCallback<ControllerResponse<Object>>() {
            @Override
            public void success(ControllerResponse response, Response httpResponse) {
                // A null response is reported as an error with no details.
                if (response == null) {
                    callback.onError(null, null).onComplete();
                } else if (response.isSuccess()) {
                    callback.onSuccess(true).onComplete();
                } else if (response.getErrorType() != null) {
                    callback.onError(response).onComplete();
                } else {
                    callback.onSuccess(false).onComplete();
                }
            }

            @Override
            public void onFailure(Throwable error, Response response) {
                // A transport failure calls the no-argument onError.
                callback.onError().onComplete();
            }
        });
    }

    @Override
    public void validateVINNumber(String vinNumber) {

        // Follows the same event pattern as card validation: END before SUCCESS or ERROR.
        eventService.publish(new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.VEHICLE_VALIDATION_BEGIN));
        customerRegistrationApi.validateVinNumber(vinNumber, new ZalvadexCallback<ControllerResponse<Object>>() {
            @Override
            public void success(ControllerResponse response, Response httpResponse) {
                eventService.publish(new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.VEHICLE_VALIDATION_END));
                if (response != null && response.isSuccess()) {
                    CustomerRegistrationServiceEvent event = new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.VEHICLE_VALIDATION_SUCCESS);
                    eventService.publish(event);
                } else {
                    CustomerRegistrationServiceEvent event = new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.VEHICLE_VALIDATION_ERROR);
                    event.setResponse(response);
                    eventService.publish(event);
                }
            }

            @Override
            public void onFailure(Throwable error, Response response) {
                eventService.publish(new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.VEHICLE_VALIDATION_END));
                eventService.publish(new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.VEHICLE_VALIDATION_ERROR));
            }
        });
    }

    @Override
    public void registerCustomer(CustomerRegistrationFormDto customerRegistrationRequest) {
        // Shared by the card path, with the shared form, and by registerCustomerNotNow, with a
        // reduced form. Callers publish REGISTRATION_BEGIN, and END is published here.
        customerRegistrationRequest.getCustomerDetailDto().setMemberRole(MemberRole.PRIMARY_MEMBER);
        tokenService.runWithToken(token -> {
            // When no token is available, the device fields stay unset but registration still
            // proceeds.
            if (token != null) {
                String deviceName = DeviceName.getDeviceName();
                //
                // Truncate device name if too long
                //
                if (deviceName.length() > 50) {
                    deviceName = deviceName.substring(0, deviceName.lastIndexOf(" "));
                }
                customerRegistrationRequest.setDeviceTokenId(token);
                customerRegistrationRequest.setDeviceName(deviceName);
                customerRegistrationRequest.setDeviceType(DeviceType.ANDROID);
            }

            customerRegistrationApi.registerCustomer(customerRegistrationRequest, new ZalvadexCallback<ControllerResponse<CustomerRegistrationFormDto>>() {
                @Override
                public void success(ControllerResponse<CustomerRegistrationFormDto> response, Response httpResponse) {

                    eventService.publish(new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.REGISTRATION_END));

                    if (response != null && response.isSuccess()) {
                        CustomerRegistrationFormDto customerRegistrationFormDto = response.getData();

                        if (customerRegistrationFormDto != null) {
                            // The server's guid is copied into the request. The email and password
                            // remembered next come from the request's detail, which for both
                            // callers is the shared form's detail object.
                            customerRegistrationRequest.getCustomerDetailDto().setGuid(customerRegistrationFormDto.getCustomerDetailDto().getGuid());
                            authenticationService.setPendingAcvation(true);
                            authenticationService.setLastActivationGuid(customerRegistrationRequest.getCustomerDetailDto().getGuid());
                            authenticationService.setLastActivationUserEmail(customerRegistrationRequest.getCustomerDetailDto().getEmail());
                            authenticationService.setLastActivationUserPassword(customerRegistrationRequest.getCustomerDetailDto().getUserPassword());
                            preferencesService.setAgreeToTerms(false);
                            CustomerRegistrationServiceEvent registrationEvent =
                                    new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.REGISTRATION_SUCCESS);
                            registrationEvent.setForm(customerRegistrationFormDto);
                            eventService.publish(registrationEvent);
                            // The automatic login runs only after listeners have received the
                            // success event, and the stored password is cleared before logging in.
                            if (configurationManager.isAutomaticDriverActivationOnRegistration()) {
                                String email = authenticationService.getLastActivationUserEmail();
                                String password = authenticationService.getLastActivationUserPassword();
                                if (email != null && password != null) {
                                    authenticationService.setLastActivationUserPassword(null);
                                    authenticationService.login(email, password, true, false);
                                }
                            }
                        } else {
                            CustomerRegistrationServiceEvent registrationEvent = new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.REGISTRATION_ERROR);
                            registrationEvent.setResponse(response);
                            eventService.publish(registrationEvent);
                        }
                    } else {
                        CustomerRegistrationServiceEvent registrationEvent = new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.REGISTRATION_ERROR);
                        registrationEvent.setResponse(response);
                        eventService.publish(registrationEvent);
                    }
                }

                @Override
                public void onFailure(Throwable error, Response response) {
                    eventService.publish(new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.REGISTRATION_END));
                    eventService.publish(new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.REGISTRATION_ERROR));
                }
            });
        });

    }

    @Override
    public void findAvailableCurrencies(ApiCallback<List<BillingSpCurrencyDto>> callback) {
        customerRegistrationApi.findAvailableCurrencies(new ZalvadexCallback<ControllerResponse<List<BillingSpCurrencyDto>>>() {
            @Override
            public void success(ControllerResponse<List<BillingSpCurrencyDto>> response, Response httpResponse) {
                // Responses that dataResponseSuccess rejects go to onError with the response, and
                // accepted data is passed on as it is.
                if (!dataResponseSuccess(response)) {
                    callback.onError(response).onComplete();
                } else {
                    callback.onSuccess(response.getData()).onComplete();
                }
            }

            @Override
            public void onFailure(Throwable error, Response<ControllerResponse<List<BillingSpCurrencyDto>>> response) {
                // A transport failure is reported as UNEXPECTED_ERROR with no response.
                callback.onError(ErrorType.UNEXPECTED_ERROR, null).onComplete();
            }
        });
    }

    @Override
    public CustomerRegistrationFormDto getCustomerRegistrationFormDto() {
        // Returns the live form, so changes made by callers are what registration sends.
        return customerRegistrationFormDto;
    }

    @Override
    public InternalBillingCardDto getInternalBillingCardDto() {
        return internalBillingCardDto;
    }

    @Override
    public int getLastSelectedPositionOfTaxOffice() {
        return lastSelectedPositionOfTaxOffice;
    }

    @Override
    public String getLastTaxCountryIso3Code() {
        return lastTaxCountryIso3Code;
    }

    @Override
    public Long getPreselectedCountryId() {
        return preselectedCountryId;
    }

    @Override
    public String getPreselectedCountryIso2() {
        return preselectedCountryIso2;
    }

    @Override
    public String getPreselectedCountryIso3() {
        return preselectedCountryIso3;
    }

    @Override
    public Long getPreselectedCurrencyId() {
        return preselectedCurrencyId;
    }

    @Override
    public BillingPlanDto getSelectedBillingPlan() {
        return selectedBillingPlan;
    }

    @Override
    public boolean isProfilingEnabled() {
        // True whenever a profiling consent exists, whether or not its acceptance is required.
        return getConsentProfiling() != null;
    }

    @Override
    public void setInternalBillingCardDto(InternalBillingCardDto internalBillingCardDto) {
        this.internalBillingCardDto = internalBillingCardDto;
    }

    @Override
    public void setLastSelectedPositionOfTaxOffice(int lastSelectedPositionOfTaxOffice) {
        this.lastSelectedPositionOfTaxOffice = lastSelectedPositionOfTaxOffice;
    }

    @Override
    public void setLastTaxCountryIso3Code(String lastTaxCountryIso3Code) {
        this.lastTaxCountryIso3Code = lastTaxCountryIso3Code;
    }

    @Override
    public void setPreselectedCountryId(Long preselectedCountryId) {
        this.preselectedCountryId = preselectedCountryId;
    }

    @Override
    public void setPreselectedCountryIso2(String preselectedCountryIso2) {
        this.preselectedCountryIso2 = preselectedCountryIso2;
    }

    @Override
    public void setPreselectedCountryIso3(String preselectedCountryIso3) {
        this.preselectedCountryIso3 = preselectedCountryIso3;
    }

    @Override
    public void setPreselectedCurrencyId(Long preselectedCurrencyId) {
        this.preselectedCurrencyId = preselectedCurrencyId;
    }

    @Override
    public void setServiceProviderLegalConsentDateDtos(List<ServiceProviderLegalConsentDateDto> serviceProviderLegalConsentDateDtos) {
        // The list reference is stored, and each profiling lookup reads it afresh.
        this.serviceProviderLegalConsentDateDtos = serviceProviderLegalConsentDateDtos;
    }
}
