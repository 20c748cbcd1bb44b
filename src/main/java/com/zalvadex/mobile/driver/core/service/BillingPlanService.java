/*
 * Caches billing plans and the customer's contracts fetched through BillingPlansApi, and runs the
 * apply, exchange and delete operations on those contracts. Request methods other than
 * findEtfForContract set a shared fetching flag and send one asynchronous call. In the callback
 * they clear the flag, update the matching cache and report the outcome. The find and delete
 * methods report by publishing BillingPlanServiceEvent instances on the MBassador bus: a BEGIN
 * event before the call, then SUCCESS or ERROR, and an END event last on every path.
 * applyPlanToCustomer publishes only its BEGIN event and reports the rest through a
 * SimpleApiCallback, and the callback overload of findRegistrationBillingPlansByCurrency publishes
 * nothing. Read methods work on the caches, so their results depend on the matching find call
 * having succeeded first; when a change affects the account balance, CustomerBillingAccountService
 * is polled before success is reported.
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.core.client.BillingPlansApi;
import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.billing.BillingCustomerContractDto;
import com.zalvadex.mobile.core.model.api.billing.BillingCustomerContractProductDto;
import com.zalvadex.mobile.core.model.api.billing.BillingPlanDto;
import com.zalvadex.mobile.core.model.api.enums.BalanceType;
import com.zalvadex.mobile.core.model.api.enums.BillingProductType;
import com.zalvadex.mobile.core.model.api.enums.ContractStatus;
import com.zalvadex.mobile.core.model.api.error.ErrorMessage;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.service.ApiCallback;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.SimpleApiCallback;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.driver.core.event.service.BillingPlanServiceEvent;
import com.zalvadex.mobile.driver.core.model.BillingPlanServiceEventType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import net.engio.mbassy.bus.MBassador;

import retrofit2.Response;

/**
 * Holds one cache per plan list plus the customer's contracts; these fields are changed only by
 * the request callbacks below and by clear().
 */
public class BillingPlanService {

    private static final String TAG = "BillingPlanService";
    private static final Logger logger = Logger.getLogger(BillingPlanService.class.getSimpleName());
    // Key under which registration plans are stored when no currency is given
    private static final Long DEFAULT_BILLING_SP_CURRENCY_ID = Long.MAX_VALUE;
    MBassador<Event<?>> eventService;
    BillingPlansApi billingPlansApi;
    CustomerBillingAccountService customerBillingAccountService;
    /**
     * Null until findAnonymousBillingPlans succeeds with non-null data; each success replaces the
     * list as a whole instead of merging into it.
     */
    private List<BillingPlanDto> anonymousBillingPlans;
    /**
     * Null until findAvailableBillingPlans succeeds with non-null data, then replaced as a whole
     * by each later success.
     */
    private List<BillingPlanDto> availableBillingPlans;
    /**
     * Starts as an empty list so getActiveCustomerContracts and hasPaymentRequiredContract can
     * iterate before any fetch; applying a plan appends to it, deleting removes from it and
     * findBillingCustomerContracts replaces it.
     */
    private List<BillingCustomerContractDto> customerContracts = new ArrayList<BillingCustomerContractDto>();
    private BigDecimal rfidCardPrice;
    /**
     * Set to true when a request starts and back to false in that request's callback, on both the
     * success and the failure path.
     */
    private boolean fetching;
    /**
     * Filtered registration plans keyed by billing currency id; plans fetched without a currency
     * are stored under DEFAULT_BILLING_SP_CURRENCY_ID.
     */
    private Map<Long, List<BillingPlanDto>> registrationBillingPlans;

    /**
     * Takes the BillingPlansApi from apiService once, at construction. It starts with an empty
     * registration map, so lookups return null instead of throwing before any fetch.
     */
    public BillingPlanService(MBassador<Event<?>> eventService, ApiService apiService, CustomerBillingAccountService customerBillingAccountService) {
        this.eventService = eventService;
        this.billingPlansApi = apiService.getBillingPlansApi();
        this.customerBillingAccountService = customerBillingAccountService;
        this.registrationBillingPlans = new HashMap<Long, List<BillingPlanDto>>();
    }

    /**
     * Applies a plan to the customer, or exchanges contractToExchangeId for it, sending the
     * vehicle details along. The outcome goes to callback: onStart at once, then onSuccess or
     * onError, each followed by onComplete. Only the BEGIN event is published on the bus.
     */
    public void applyPlanToCustomer(
            final Long billingPlanId,
            final long contractToExchangeId,
            final String vehicleTypeIdentifier,
            final String makeModelDescription,
            final String batteryPackNominalEnergy,
            final String connectorType,
            final SimpleApiCallback callback) {
        fetching = true;
        callback.onStart();
        eventService.publish(new BillingPlanServiceEvent(BillingPlanServiceEventType.APPLY_PLAN_TO_CUSTOMER_BEGIN));

        final ZalvadexCallback<ControllerResponse<BillingCustomerContractDto>> applyPlanToCustomerCallback = new ZalvadexCallback<ControllerResponse<BillingCustomerContractDto>>() {
            @Override
            public void success(ControllerResponse<BillingCustomerContractDto> responseObj, Response response) {
                fetching = false;

                // A null body or an unsuccessful response is passed as a whole to onError, so the
                // caller can read the server's errors from it.
                if (responseObj == null || !responseObj.isSuccess()) {
                    callback.onError(responseObj).onComplete();
                    return;
                }

                final BillingCustomerContractDto billingCustomerContractDto = responseObj.getData();
                if (billingCustomerContractDto == null) {
                    return;
                }

                // Appends the new contract to the cache; a later findBillingCustomerContracts call
                // replaces the whole list.
                customerContracts.add(billingCustomerContractDto);

                // A paid setup or subscription fee changes the account balance, so it has to be fetched again
                boolean shouldRefreshBalance = false;
                // When the contract has no products, shouldRefreshBalance stays false and success
                // is reported without polling.
                final List<BillingCustomerContractProductDto> products = billingCustomerContractDto.getBillingCustomerContractProductDtos();
                if (products != null) {
                    for (final BillingCustomerContractProductDto product : products) {
                        BillingProductType productType = null;
                        if (product.getBillingPlanProductBillingProductType() != null) {
                            // Maps the product's type onto BillingProductType by constant name.
                            // valueOf throws IllegalArgumentException if the name has no matching
                            // constant.
                            productType = BillingProductType.valueOf(product.getBillingPlanProductBillingProductType().name());
                        }

                        if (productType == BillingProductType.SETUP_FEE || productType == BillingProductType.SUBSCRIPTION_FEE) {
                            // A refresh is needed only for a fee whose price has an intValue above
                            // zero and whose free units are present and not above zero. Price
                            // 19.90 with freeUnits 0 refreshes, but freeUnits null or 1 does not,
                            // and a price of 0.50 truncates to 0 and is skipped.
                            if (product.getBillingPlanProductPrice() != null && product.getBillingPlanProductPrice().intValue() > 0) {
                                if (product.getFreeUnits() != null && product.getFreeUnits().intValue() <= 0) {
                                    shouldRefreshBalance = true;
                                    // One matching product is enough, so the scan stops here.
                                    break;
                                }
                            }
                        }
                    }
                }

                if (shouldRefreshBalance) {
                    // Success is held back until the new balance arrives, so the caller's
                    // onSuccess sees an updated account. If polling fails, the caller gets
                    // NETWORK_ERROR even though the server has already reported success.
                    customerBillingAccountService.pollForNewAccountBalance(new ZalvadexCallback<BigDecimal>() {
                        @Override
                        public void success(BigDecimal aBigDecimal, Response response) {
                            callback.onSuccess().onComplete();
                        }

                        @Override
                        public void onFailure(Throwable throwable, Response response) {
                            callback.onError(ErrorType.NETWORK_ERROR, null).onComplete();
                        }
                    });
                } else {
                    callback.onSuccess().onComplete();
                }
            }

            @Override
            public void onFailure(Throwable throwable, Response response) {
                // Transport failure: the caller gets NETWORK_ERROR with no server message, and the
                // contract cache is untouched.
                fetching = false;
                callback.onError(ErrorType.NETWORK_ERROR, null).onComplete();
            }
        };

        // -1 means there is no existing contract to exchange
        if (contractToExchangeId != -1) {
            // Both endpoints share applyPlanToCustomerCallback, so an exchange and a fresh
            // application are handled the same way once the response arrives.
            billingPlansApi.exchangeCustomerPlan(contractToExchangeId, billingPlanId, vehicleTypeIdentifier, makeModelDescription, batteryPackNominalEnergy, connectorType, applyPlanToCustomerCallback);
        } else {
            billingPlansApi.applyPlanToCustomer(billingPlanId, vehicleTypeIdentifier, makeModelDescription, batteryPackNominalEnergy, connectorType, applyPlanToCustomerCallback);
        }
    }

    /**
     * Empties the cached collections through ObjUtil and sets rfidCardPrice to null. fetching is
     * left as it is, and a request still in flight can refill a cache after this returns.
     */
    public void clear() {
        ObjUtil.clearMap(registrationBillingPlans);
        ObjUtil.clearList(anonymousBillingPlans);
        ObjUtil.clearList(customerContracts);
        ObjUtil.clearList(availableBillingPlans);
        rfidCardPrice = null;
    }

    /**
     * Deletes the customer's plan and publishes the DELETE_CUSTOMER_PLAN events. The SUCCESS event
     * carries the amount the server returns.
     */
    public void deleteBillingCustomerPlan(final Long billingCustomerPlanId) {
        fetching = true;

        eventService.publish(new BillingPlanServiceEvent(BillingPlanServiceEventType.DELETE_CUSTOMER_PLAN_BEGIN));
        billingPlansApi.deleteBillingCustomerPlan(billingCustomerPlanId, new ZalvadexCallback<ControllerResponse<BigDecimal>>() {

            @Override
            public void success(ControllerResponse<BigDecimal> responseObj, Response response) {
                fetching = false;

                if (responseObj == null || !responseObj.isSuccess()) {
                    // Only the first server error is attached to the ERROR event. The event goes
                    // out without an error when the body is null or holds no errors.
                    final BillingPlanServiceEvent evt = new BillingPlanServiceEvent(BillingPlanServiceEventType.DELETE_CUSTOMER_PLAN_ERROR);
                    if (responseObj != null && responseObj.getErrors() != null && responseObj.getErrors().size() > 0) {
                        evt.setError(responseObj.getErrors().get(0));
                    }
                    eventService.publish(evt);
                    eventService.publish(new BillingPlanServiceEvent(BillingPlanServiceEventType.DELETE_CUSTOMER_PLAN_END));
                    return;
                }

                // The returned amount, kept as etf, decides below whether the balance is polled,
                // and it is attached to the SUCCESS event.
                final BigDecimal etf = responseObj.getData();

                // Local copies are pruned only after the server has confirmed the delete: account
                // data first, then the contract cache.
                customerBillingAccountService.removeBillingPlanFromAccountData(billingCustomerPlanId);
                // Iterator.remove avoids a ConcurrentModificationException during traversal. break
                // stops at the first contract whose id equals billingCustomerPlanId, and nothing
                // is removed when none matches.
                Iterator<BillingCustomerContractDto> iter = customerContracts.iterator();
                while (iter.hasNext()) {
                    if (iter.next().getId().equals(billingCustomerPlanId)) {
                        iter.remove();
                        break;
                    }
                }

                // A positive amount changes the balance. For example, 25.00 polls first and then
                // publishes SUCCESS carrying 25.00, while null or 0 publishes SUCCESS at once
                // carrying that value.
                if (etf != null && etf.floatValue() > 0) {
                    customerBillingAccountService.pollForNewAccountBalance(new ZalvadexCallback<BigDecimal>() {
                        @Override
                        public void success(BigDecimal aBigDecimal, Response response) {
                            final BillingPlanServiceEvent evt = new BillingPlanServiceEvent(BillingPlanServiceEventType.DELETE_CUSTOMER_PLAN_SUCCESS);
                            evt.setAmount(etf);
                            eventService.publish(evt);
                            eventService.publish(new BillingPlanServiceEvent(BillingPlanServiceEventType.DELETE_CUSTOMER_PLAN_END));
                        }

                        // If polling fails, only END is published, with neither SUCCESS nor ERROR,
                        // even though the plan is already gone from both caches.
                        @Override
                        public void onFailure(Throwable throwable, Response response) {
                            eventService.publish(new BillingPlanServiceEvent(BillingPlanServiceEventType.DELETE_CUSTOMER_PLAN_END));
                        }
                    });
                } else {
                    final BillingPlanServiceEvent evt = new BillingPlanServiceEvent(BillingPlanServiceEventType.DELETE_CUSTOMER_PLAN_SUCCESS);
                    evt.setAmount(etf);
                    eventService.publish(evt);
                    eventService.publish(new BillingPlanServiceEvent(BillingPlanServiceEventType.DELETE_CUSTOMER_PLAN_END));
                }
            }

            @Override
            public void onFailure(Throwable throwable, Response response) {
                fetching = false;
                // Transport failure: the ERROR event carries no error message, and the caches keep
                // the plan.
                eventService.publish(new BillingPlanServiceEvent(BillingPlanServiceEventType.DELETE_CUSTOMER_PLAN_ERROR));
                eventService.publish(new BillingPlanServiceEvent(BillingPlanServiceEventType.DELETE_CUSTOMER_PLAN_END));
            }

        });
    }

    /**
     * Fetches the anonymous plan list, replaces anonymousBillingPlans with it and publishes the
     * FIND_ANONYMOUS_PLANS events.
     */
    public void findAnonymousBillingPlans() {
        fetching = true;

        eventService.publish(new BillingPlanServiceEvent(BillingPlanServiceEventType.FIND_ANONYMOUS_PLANS_BEGIN));
        billingPlansApi.findAnonymousBillingPlans(new ZalvadexCallback<ControllerResponse<List<BillingPlanDto>>>() {
            @Override
            public void success(ControllerResponse<List<BillingPlanDto>> responseObj, Response response) {
                fetching = false;

                if (responseObj != null && responseObj.isSuccess()) {
                    List<BillingPlanDto> billingPlanDtos = responseObj.getData();
                    // A successful response with null data leaves the cache unchanged and
                    // publishes no SUCCESS, only END.
                    if (billingPlanDtos != null) {
                        anonymousBillingPlans = billingPlanDtos;

                        final BillingPlanServiceEvent evt = new BillingPlanServiceEvent(BillingPlanServiceEventType.FIND_ANONYMOUS_PLANS_SUCCESS);
                        eventService.publish(evt);
                    }
                } else {
                    final BillingPlanServiceEvent evt = new BillingPlanServiceEvent(BillingPlanServiceEventType.FIND_ANONYMOUS_PLANS_ERROR);
                    if (responseObj != null && responseObj.getErrors() != null && responseObj.getErrors().size() > 0) {
                        evt.setError(responseObj.getErrors().get(0));
                    }
                    eventService.publish(evt);
                }

                // END is published after either outcome, so it always closes the event sequence
                // for this call.
                eventService.publish(new BillingPlanServiceEvent(BillingPlanServiceEventType.FIND_ANONYMOUS_PLANS_END));
            }

            @Override
            public void onFailure(Throwable throwable, Response response) {
                fetching = false;

                eventService.publish(new BillingPlanServiceEvent(BillingPlanServiceEventType.FIND_ANONYMOUS_PLANS_ERROR));
                eventService.publish(new BillingPlanServiceEvent(BillingPlanServiceEventType.FIND_ANONYMOUS_PLANS_END));
            }
        });
    }

    /**
     * Fetches the plans available to the customer, replaces availableBillingPlans and publishes
     * the FIND_AVAILABLE_PLANS events. It follows the same BEGIN, SUCCESS or ERROR, END order as
     * the anonymous fetch.
     */
    public void findAvailableBillingPlans() {
        fetching = true;

        eventService.publish(new BillingPlanServiceEvent(BillingPlanServiceEventType.FIND_AVAILABLE_PLANS_BEGIN));
        billingPlansApi.findAvailableBillingPlans(new ZalvadexCallback<ControllerResponse<List<BillingPlanDto>>>() {
            @Override
            public void success(ControllerResponse<List<BillingPlanDto>> responseObj, Response response) {
                fetching = false;

                if (responseObj != null && responseObj.isSuccess()) {
                    List<BillingPlanDto> billingPlanDtos = responseObj.getData();
                    if (billingPlanDtos != null) {
                        // Stored unfiltered; getVisibleAvailableBillingPlans applies the
                        // visibility rules on each call.
                        availableBillingPlans = billingPlanDtos;

                        final BillingPlanServiceEvent evt = new BillingPlanServiceEvent(BillingPlanServiceEventType.FIND_AVAILABLE_PLANS_SUCCESS);
                        eventService.publish(evt);
                    }
                } else {
                    final BillingPlanServiceEvent evt = new BillingPlanServiceEvent(BillingPlanServiceEventType.FIND_AVAILABLE_PLANS_ERROR);
                    if (responseObj != null && responseObj.getErrors() != null && responseObj.getErrors().size() > 0) {
                        evt.setError(responseObj.getErrors().get(0));
                    }
                    eventService.publish(evt);
                }

                eventService.publish(new BillingPlanServiceEvent(BillingPlanServiceEventType.FIND_AVAILABLE_PLANS_END));
            }

            @Override
            public void onFailure(Throwable throwable, Response response) {
                fetching = false;

                eventService.publish(new BillingPlanServiceEvent(BillingPlanServiceEventType.FIND_AVAILABLE_PLANS_ERROR));
                eventService.publish(new BillingPlanServiceEvent(BillingPlanServiceEventType.FIND_AVAILABLE_PLANS_END));
            }
        });
    }

    /**
     * Fetches all of the customer's contracts and replaces the contract cache, publishing the
     * FIND_CUSTOMER_CONTRACTS events.
     */
    public void findBillingCustomerContracts() {
        fetching = true;

        eventService.publish(new BillingPlanServiceEvent(BillingPlanServiceEventType.FIND_CUSTOMER_CONTRACTS_BEGIN));
        billingPlansApi.findBillingCustomerContracts(new ZalvadexCallback<ControllerResponse<List<BillingCustomerContractDto>>>() {
            @Override
            public void success(ControllerResponse<List<BillingCustomerContractDto>> responseObj, Response response) {
                fetching = false;

                // On an error response, ERROR and END are published and the method returns before
                // the cache is touched.
                if (responseObj == null || !responseObj.isSuccess()) {
                    final BillingPlanServiceEvent evt = new BillingPlanServiceEvent(BillingPlanServiceEventType.FIND_CUSTOMER_CONTRACTS_ERROR);
                    if (responseObj != null && responseObj.getErrors() != null && responseObj.getErrors().size() > 0) {
                        evt.setError(responseObj.getErrors().get(0));
                    }
                    eventService.publish(evt);
                    eventService.publish(new BillingPlanServiceEvent(BillingPlanServiceEventType.FIND_CUSTOMER_CONTRACTS_END));
                    return;
                }

                List<BillingCustomerContractDto> billingCustomerContractDtoList = responseObj.getData();
                if (billingCustomerContractDtoList != null) {
                    // The server's list becomes the cache itself, so later apply and delete calls
                    // append to and remove from this same list object.
                    customerContracts = billingCustomerContractDtoList;

                    final BillingPlanServiceEvent evt = new BillingPlanServiceEvent(BillingPlanServiceEventType.FIND_CUSTOMER_CONTRACTS_SUCCESS);
                    eventService.publish(evt);
                }

                eventService.publish(new BillingPlanServiceEvent(BillingPlanServiceEventType.FIND_CUSTOMER_CONTRACTS_END));
            }

            @Override
            public void onFailure(Throwable throwable, Response response) {
                fetching = false;

                eventService.publish(new BillingPlanServiceEvent(BillingPlanServiceEventType.FIND_CUSTOMER_CONTRACTS_ERROR));
                eventService.publish(new BillingPlanServiceEvent(BillingPlanServiceEventType.FIND_CUSTOMER_CONTRACTS_END));
            }
        });
    }

    /**
     * Looks up a plan in the filtered registration list for the currency, where null means the
     * default key. Returns null when that list was never fetched or no plan's id equals id.
     */
    public BillingPlanDto findRegistrationBillingPlanById(Long billingSpCurrencyId, Long id) {
        if (getRegistrationBillingPlans(billingSpCurrencyId) == null) {
            return null;
        }
        for (BillingPlanDto dto : getRegistrationBillingPlans(billingSpCurrencyId)) {
            if (dto.getId().equals(id)) {
                return dto;
            }
        }
        return null;
    }

    /**
     * Fetches registration plans without a currency and stores the filtered list under
     * DEFAULT_BILLING_SP_CURRENCY_ID, which is where getRegistrationBillingPlans(null) looks.
     */
    public void findRegistrationBillingPlans() {
        fetching = true;

        eventService.publish(new BillingPlanServiceEvent(BillingPlanServiceEventType.FIND_REGISTRATION_PLANS_BEGIN));
        billingPlansApi.findRegistrationBillingPlans(new ZalvadexCallback<ControllerResponse<List<BillingPlanDto>>>() {
            @Override
            public void success(ControllerResponse<List<BillingPlanDto>> responseObj, Response response) {
                fetching = false;

                if (responseObj != null && responseObj.isSuccess()) {
                    List<BillingPlanDto> billingPlanDtos = responseObj.getData();
                    if (billingPlanDtos != null) {
                        List<BillingPlanDto> filteredDto = new ArrayList<BillingPlanDto>();
                        for (BillingPlanDto billingPlanDto : billingPlanDtos) {
                            // Keeps a plan only when active and showOnRegistration pass
                            // ObjUtil.isTrue and hiddenFromDriver does not. For example, a plan
                            // with active true, showOnRegistration true and hiddenFromDriver true
                            // is dropped.
                            if (ObjUtil.isTrue(billingPlanDto.getActive()) && ObjUtil.isTrue(billingPlanDto.getShowOnRegistration())
                                    && !ObjUtil.isTrue(billingPlanDto.getHiddenFromDriver())) {
                                filteredDto.add(billingPlanDto);
                            }
                        }
                        registrationBillingPlans.put(DEFAULT_BILLING_SP_CURRENCY_ID, filteredDto);

                        final BillingPlanServiceEvent evt = new BillingPlanServiceEvent(BillingPlanServiceEventType.FIND_REGISTRATION_PLANS_SUCCESS);
                        eventService.publish(evt);
                    }
                } else {
                    final BillingPlanServiceEvent evt = new BillingPlanServiceEvent(BillingPlanServiceEventType.FIND_REGISTRATION_PLANS_ERROR);
                    if (responseObj != null && responseObj.getErrors() != null && responseObj.getErrors().size() > 0) {
                        evt.setError(responseObj.getErrors().get(0));
                    }
                    eventService.publish(evt);
                }

                eventService.publish(new BillingPlanServiceEvent(BillingPlanServiceEventType.FIND_REGISTRATION_PLANS_END));
            }

            @Override
            public void onFailure(Throwable throwable, Response response) {
                fetching = false;

                eventService.publish(new BillingPlanServiceEvent(BillingPlanServiceEventType.FIND_REGISTRATION_PLANS_ERROR));
                eventService.publish(new BillingPlanServiceEvent(BillingPlanServiceEventType.FIND_REGISTRATION_PLANS_END));
            }
        });
    }

    /**
     * Does the same as findRegistrationBillingPlans for one currency and cmsId, caching under
     * billingSpCurrencyId. It publishes the same FIND_REGISTRATION_PLANS event types, so the type
     * alone does not show which fetch finished.
     */
    public void findRegistrationBillingPlansByCurrency(final Long billingSpCurrencyId, Long cmsId) {
        fetching = true;

        eventService.publish(new BillingPlanServiceEvent(BillingPlanServiceEventType.FIND_REGISTRATION_PLANS_BEGIN));
        billingPlansApi.findRegistrationBillingPlansByCurrency(billingSpCurrencyId, cmsId, new ZalvadexCallback<ControllerResponse<List<BillingPlanDto>>>() {
            @Override
            public void success(ControllerResponse<List<BillingPlanDto>> responseObj, Response response) {
                fetching = false;

                if (responseObj != null && responseObj.isSuccess()) {
                    List<BillingPlanDto> billingPlanDtos = responseObj.getData();
                    if (billingPlanDtos != null) {
                        List<BillingPlanDto> filteredDto = new ArrayList<BillingPlanDto>();
                        for (BillingPlanDto billingPlanDto : billingPlanDtos) {
                            if (ObjUtil.isTrue(billingPlanDto.getActive()) && ObjUtil.isTrue(billingPlanDto.getShowOnRegistration())
                                    && !ObjUtil.isTrue(billingPlanDto.getHiddenFromDriver())) {
                                filteredDto.add(billingPlanDto);
                            }
                        }
                        // Each currency keeps its own entry, and a new fetch for the same id
                        // overwrites it.
                        registrationBillingPlans.put(billingSpCurrencyId, filteredDto);

                        final BillingPlanServiceEvent evt = new BillingPlanServiceEvent(BillingPlanServiceEventType.FIND_REGISTRATION_PLANS_SUCCESS);
                        eventService.publish(evt);
                    }
                } else {
                    final BillingPlanServiceEvent evt = new BillingPlanServiceEvent(BillingPlanServiceEventType.FIND_REGISTRATION_PLANS_ERROR);
                    if (responseObj != null && responseObj.getErrors() != null && responseObj.getErrors().size() > 0) {
                        evt.setError(responseObj.getErrors().get(0));
                    }
                    eventService.publish(evt);
                }

                eventService.publish(new BillingPlanServiceEvent(BillingPlanServiceEventType.FIND_REGISTRATION_PLANS_END));
            }

            @Override
            public void onFailure(Throwable throwable, Response response) {
                fetching = false;

                eventService.publish(new BillingPlanServiceEvent(BillingPlanServiceEventType.FIND_REGISTRATION_PLANS_ERROR));
                eventService.publish(new BillingPlanServiceEvent(BillingPlanServiceEventType.FIND_REGISTRATION_PLANS_END));
            }
        });
    }

    /**
     * Reports through callback and publishes no events, but filters and caches exactly like the
     * other overload.
     */
    public void findRegistrationBillingPlansByCurrency(final Long billingSpCurrencyId, Long cmsId, final ApiCallback<List<BillingPlanDto>> callback) {
        fetching = true;

        billingPlansApi.findRegistrationBillingPlansByCurrency(billingSpCurrencyId, cmsId, new ZalvadexCallback<ControllerResponse<List<BillingPlanDto>>>() {
            @Override
            public void success(ControllerResponse<List<BillingPlanDto>> responseObj, Response response) {
                fetching = false;

                if (responseObj != null && responseObj.isSuccess()) {
                    List<BillingPlanDto> billingPlanDtos = responseObj.getData();
                    if (billingPlanDtos != null) {
                        List<BillingPlanDto> filteredDto = new ArrayList<BillingPlanDto>();
                        for (BillingPlanDto billingPlanDto : billingPlanDtos) {
                            if (ObjUtil.isTrue(billingPlanDto.getActive()) && ObjUtil.isTrue(billingPlanDto.getShowOnRegistration())
                                    && !ObjUtil.isTrue(billingPlanDto.getHiddenFromDriver())) {
                                filteredDto.add(billingPlanDto);
                            }
                        }
                        registrationBillingPlans.put(billingSpCurrencyId, filteredDto);
                        // onSuccess receives no list; callers read it back through
                        // getRegistrationBillingPlans(billingSpCurrencyId).
                        callback.onSuccess().onComplete();
                    }
                } else {
                    // errorType stays null when the body is null, and onError then receives no
                    // type.
                    ErrorType errorType = null;
                    if (responseObj != null && responseObj.getErrors().size() > 0) {
                        errorType = responseObj.getErrors().get(0).getErrorType();
                    }
                    callback.onError(errorType, null).onComplete();
                }
            }

            @Override
            public void onFailure(Throwable throwable, Response response) {
                fetching = false;

                // A transport failure uses the no-argument onError, unlike the error-response path
                // above.
                callback.onError().onComplete();
            }
        });
    }

    /**
     * Builds a new list on each call holding only the contracts whose status is ACTIVE. Changing
     * the returned list does not touch the cache.
     */
    public List<BillingCustomerContractDto> getActiveCustomerContracts() {
        List<BillingCustomerContractDto> activeList = new ArrayList<BillingCustomerContractDto>();

        for (BillingCustomerContractDto billingCustomerContractDto : customerContracts) {
            if (billingCustomerContractDto.getContractStatus() == ContractStatus.ACTIVE) {
                activeList.add(billingCustomerContractDto);
            }
        }

        return activeList;
    }

    /**
     * Returns the cached list itself, or null until the first successful
     * findAnonymousBillingPlans.
     */
    public List<BillingPlanDto> getAnonymousBillingPlans() {
        return anonymousBillingPlans;
    }

    /**
     * Returns the unfiltered cached list itself, or null until findAvailableBillingPlans succeeds.
     */
    public List<BillingPlanDto> getAvailableBillingPlans() {
        return availableBillingPlans;
    }

    /**
     * Selects the anonymous plans that are active, marked for the filter list and not hidden from
     * the driver. findAnonymousBillingPlans must have stored a list first, because the loop reads
     * the field directly.
     */
    public List<BillingPlanDto> getFilterBillingPlan() {
        List<BillingPlanDto> list = new ArrayList<BillingPlanDto>();
        for (BillingPlanDto dto : anonymousBillingPlans) {
            if (ObjUtil.isTrue(dto.getActive()) && ObjUtil.isTrue(dto.getShowInFilterList())
                    && !ObjUtil.isTrue(dto.getHiddenFromDriver())) {
                list.add(dto);
            }
        }
        return list;
    }

    /**
     * Returns the cache itself, so changes made by a caller change this service's state.
     */
    public List<BillingCustomerContractDto> getCustomerContracts() {
        return customerContracts;
    }

    /**
     * Prices an RFID card from the first RFID_CARD_PURCHASE product in the contract: zero while
     * free units remain, otherwise the plan product's price. Returns null when the contract has no
     * such product.
     */
    public BigDecimal getRFIDPriceFromContract(BillingCustomerContractDto contract) {
        for (BillingCustomerContractProductDto productDto : contract.getBillingCustomerContractProductDtos()) {
            if (EnumUtil.equalsByName(BillingProductType.RFID_CARD_PURCHASE, productDto.getBillingPlanProductBillingProductType())) {
                // A missing usedFreeUnits counts as zero used.
                BigDecimal usedFreeUnits = BigDecimal.ZERO;
                if (productDto.getUsedFreeUnits() != null) {
                    usedFreeUnits = productDto.getUsedFreeUnits();
                }
                // With freeUnits 3 and usedFreeUnits 2, 3 > 2 holds and the card is free; with 3
                // used it fails and the price is returned. Null freeUnits counts as none left, and
                // both values are compared after intValue truncation.
                boolean hasFreeUnitsLeft = productDto.getFreeUnits() != null ? productDto.getFreeUnits().intValue() > usedFreeUnits.intValue() : false;
                if (hasFreeUnitsLeft) {
                    return BigDecimal.ZERO;
                }
                return productDto.getBillingPlanProductPrice();
            }
        }
        return null;
    }

    /**
     * A null currency maps to the default key. The result is null when nothing has been stored
     * under that key.
     */
    public List<BillingPlanDto> getRegistrationBillingPlans(Long billingSpCurrencyId) {
        Long id = billingSpCurrencyId;
        if (id == null) {
            id = DEFAULT_BILLING_SP_CURRENCY_ID;
        }
        return registrationBillingPlans.get(id);
    }

    /**
     * Unlike registration filtering, this ignores showOnRegistration and keeps every active plan
     * not hidden from the driver. availableBillingPlans must have been set first.
     */
    public List<BillingPlanDto> getVisibleAvailableBillingPlans() {
        final List<BillingPlanDto> visibleAvailableBillingPlans = new ArrayList<BillingPlanDto>();
        for (BillingPlanDto availableBillingPlan : availableBillingPlans) {
            if (ObjUtil.isTrue(availableBillingPlan.getActive()) && !ObjUtil.isTrue(availableBillingPlan.getHiddenFromDriver())) {
                visibleAvailableBillingPlans.add(availableBillingPlan);
            }
        }
        return visibleAvailableBillingPlans;
    }

    /**
     * Returns true as soon as one contract has a known balance type other than NON_PAYING and does
     * not allow selection without a payment method. Contracts with a null balance type never
     * count, and an empty list gives false.
     */
    public boolean hasPaymentRequiredContract() {
        if (customerContracts != null && customerContracts.size() > 0) {
            for (BillingCustomerContractDto customerContract : customerContracts) {
                if (customerContract.getBillingPlanBalanceType() != null) {
                    if (customerContract.getBillingPlanBalanceType() != BalanceType.NON_PAYING && !ObjUtil.isTrue(customerContract.getBillingPlanAllowSelectionWithoutPaymentMethod())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The price of an RFID card, or null when not known.
     */
    public BigDecimal getRfidCardPrice() {
        return rfidCardPrice;
    }

    /**
     * Reads the shared flag only; it does not tell which request set it.
     */
    public boolean isFetching() {
        return fetching;
    }

    /**
     * Asks the server for the amount tied to contractId and reports through listener. It neither
     * sets fetching nor publishes events, and it leaves every cache unchanged.
     */
    public void findEtfForContract(Long contractId, final OnETFReceivedListener listener) {
        billingPlansApi.findEtfForContract(contractId, new ZalvadexCallback<ControllerResponse<BigDecimal>>() {
            @Override
            public void success(ControllerResponse<BigDecimal> responseObj, Response response) {
                if (!responseSuccess(responseObj)) {
                    final ErrorMessage errorMessage = optErrorMessage(responseObj);
                    // UNEXPECTED_ERROR is used when no error message can be taken from the
                    // response.
                    listener.onError(errorMessage == null ? ErrorType.UNEXPECTED_ERROR : errorMessage.getErrorType());
                    listener.onEnd();
                    return;
                }

                listener.onEtfReceived(responseObj.getData());
                listener.onEnd();
            }

            @Override
            public void onFailure(Throwable throwable, Response<ControllerResponse<BigDecimal>> retrofitResponse) {
                // A transport failure is always reported as UNEXPECTED_ERROR, and the throwable is
                // not passed on.
                listener.onError(ErrorType.UNEXPECTED_ERROR);
                listener.onEnd();
            }
        });
    }

    /**
     * Receives the result of findEtfForContract: exactly one of onEtfReceived or onError is called
     * per request, and onEnd always follows it.
     */
    public interface OnETFReceivedListener {
        void onEtfReceived(BigDecimal etf);

        void onError(ErrorType errorType);

        void onEnd();
    }
}
