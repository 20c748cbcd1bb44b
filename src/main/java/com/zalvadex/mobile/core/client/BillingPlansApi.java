/*
 * Wraps the billing plan and plan contract endpoints. initialize builds Retrofit and the
 * BillingPlansApiService, and each public method passes its arguments straight to one service call
 * and hands the Call to enqueue. Answers arrive on the main thread: a 2xx answer goes to the
 * callback's success with the parsed ControllerResponse, any other status goes to onResponse, and
 * a transport error goes to onFailure unless the call was cancelled. Nothing is cached between
 * calls.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.billing.BillingCustomerContractDto;
import com.zalvadex.mobile.core.model.api.billing.BillingPlanDto;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.math.BigDecimal;
import java.util.List;

import okhttp3.OkHttpClient;

public class BillingPlansApi extends BaseApi {

    /**
     * Null until initialize runs, and every method below dereferences it, so calling one first
     * throws NullPointerException.
     */
    private BillingPlansApiService service;

    @Override
    public void initialize(String url, ObjectMapper mapper, OkHttpClient client) {
        super.initialize(url, mapper, client);
        this.service = createService(BillingPlansApiService.class);
    }

    /**
     * Subscribes to billingPlanId; the four vehicle strings go out as form fields of the same
     * names.
     */
    public void applyPlanToCustomer(Long billingPlanId, String vehicleTypeIdentifier, String makeModelDescription,
                                    String batteryPackNominalEnergy, String connectorType,
                                    ZalvadexCallback<ControllerResponse<BillingCustomerContractDto>> callback) {
        enqueue(this.service.applyPlanToCustomer(billingPlanId, vehicleTypeIdentifier, makeModelDescription, batteryPackNominalEnergy, connectorType), callback);
    }

    /**
     * Replaces the contract contractToExchangeId with a contract of the plan billingPlanId.
     */
    public void exchangeCustomerPlan(Long contractToExchangeId, Long billingPlanId, String vehicleTypeIdentifier,
                                     String makeModelDescription, String batteryPackNominalEnergy, String connectorType,
                                     ZalvadexCallback<ControllerResponse<BillingCustomerContractDto>> callback) {
        // contractToExchangeId is sent in the billingCustomerContractId field, so the order of the
        // two Long ids matters: swapping them sends each in the other's field.
        enqueue(this.service.exchangeCustomerPlan(contractToExchangeId, billingPlanId, vehicleTypeIdentifier, makeModelDescription, batteryPackNominalEnergy, connectorType), callback);
    }

    /**
     * The id goes out as billingCustomerContractId, and a successful answer carries a BigDecimal,
     * not the removed contract.
     */
    public void deleteBillingCustomerPlan(Long billingCustomerPlanId, ZalvadexCallback<ControllerResponse<BigDecimal>> callback) {
        enqueue(this.service.deleteBillingCustomerPlan(billingCustomerPlanId), callback);
    }

    public void findAnonymousBillingPlans(ZalvadexCallback<ControllerResponse<List<BillingPlanDto>>> callback) {
        enqueue(this.service.findAnonymousBillingPlans(), callback);
    }

    public void findAvailableBillingPlans(ZalvadexCallback<ControllerResponse<List<BillingPlanDto>>> callback) {
        enqueue(this.service.findAvailableBillingPlans(), callback);
    }

    public void findBillingCustomerContracts(ZalvadexCallback<ControllerResponse<List<BillingCustomerContractDto>>> callback) {
        enqueue(this.service.findBillingCustomerContracts(), callback);
    }

    /**
     * contractId is sent as billingCustomerContractId; the BigDecimal answer is the fee described
     * on the service method.
     */
    public void findEtfForContract(Long contractId, ZalvadexCallback<ControllerResponse<BigDecimal>> callback) {
        enqueue(this.service.findEtfForContract(contractId), callback);
    }

    public void findRegistrationBillingPlans(ZalvadexCallback<ControllerResponse<List<BillingPlanDto>>> callback) {
        enqueue(this.service.findRegistrationBillingPlans(), callback);
    }

    /**
     * Registration plans filtered by both ids, sent as the form fields billingSpCurrencyId and
     * cmsId.
     */
    public void findRegistrationBillingPlansByCurrency(Long billingSpCurrencyId, Long cmsId, ZalvadexCallback<ControllerResponse<List<BillingPlanDto>>> callback) {
        enqueue(this.service.findRegistrationBillingPlansByCurrency(billingSpCurrencyId, cmsId), callback);
    }

    public void getBillingDisplayTariffMessage(Long billingPlanId, Long termSectionId, ZalvadexCallback<ControllerResponse<String>> callback) {
        enqueue(this.service.getBillingDisplayTariffMessage(billingPlanId, termSectionId), callback);
    }
}
