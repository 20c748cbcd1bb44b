/*
 * Maps the billing plan calls onto POST endpoints under public/ and secured/, relative to the
 * /apiServer/ base that BaseApi builds. Methods with fields are form-encoded, and the
 * parameterless ones send an empty body. createService reads each @POST path and @RequestRetry
 * mark once and stores the retry count under the resolved encoded path. For example,
 * findAnonymousBillingPlans is stored under /apiServer/public/findAnonymousBillingPlans with count
 * 3.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.RequestRetry;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.billing.BillingCustomerContractDto;
import com.zalvadex.mobile.core.model.api.billing.BillingPlanDto;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Billing plans and the driver's plan contracts. Null form fields are left out of the body.
 */
public interface BillingPlansApiService {

    /**
     * Unlike the find calls, this one carries no RequestRetry, so no retry count is recorded for
     * its path; adding one would let this changing request be sent again after a failure.
     */
    @FormUrlEncoded
    @POST("secured/applyPlanToCustomer")
    Call<ControllerResponse<BillingCustomerContractDto>> applyPlanToCustomer(@Field("billingPlanId") Long billingPlanId,
                                                                             @Field("vehicleTypeIdentifier") String vehicleTypeIdentifier,
                                                                             @Field("makeModelDescription") String makeModelDescription,
                                                                             @Field("batteryPackNominalEnergy") String batteryPackNominalEnergy,
                                                                             @Field("connectorType") String connectorType);

    /**
     * billingCustomerContractId names the contract being replaced and billingPlanId the new plan;
     * like applyPlanToCustomer, it has no retry mark.
     */
    @FormUrlEncoded
    @POST("secured/exchangeCustomerPlan")
    Call<ControllerResponse<BillingCustomerContractDto>> exchangeCustomerPlan(@Field("billingCustomerContractId") Long billingCustomerContractId,
                                                                              @Field("billingPlanId") Long billingPlanId,
                                                                              @Field("vehicleTypeIdentifier") String vehicleTypeIdentifier,
                                                                              @Field("makeModelDescription") String makeModelDescription,
                                                                              @Field("batteryPackNominalEnergy") String batteryPackNominalEnergy,
                                                                              @Field("connectorType") String connectorType);

    /**
     * Answers the driver's new account balance.
     */
    @FormUrlEncoded
    @POST("secured/deleteBillingCustomerPlan")
    Call<ControllerResponse<BigDecimal>> deleteBillingCustomerPlan(@Field("billingCustomerContractId") Long billingCustomerContractId);

    /**
     * It has no parameters, so it needs no FormUrlEncoded. RequestRetry without a value means
     * three further attempts.
     */
    @RequestRetry
    @POST("public/findAnonymousBillingPlans")
    Call<ControllerResponse<List<BillingPlanDto>>> findAnonymousBillingPlans();

    @RequestRetry
    @POST("secured/findAvailableBillingPlans")
    Call<ControllerResponse<List<BillingPlanDto>>> findAvailableBillingPlans();

    /**
     * A secured read with the default retry count, keyed as
     * /apiServer/secured/findBillingCustomerContracts.
     */
    @RequestRetry
    @POST("secured/findBillingCustomerContracts")
    Call<ControllerResponse<List<BillingCustomerContractDto>>> findBillingCustomerContracts();

    /**
     * The early termination fee of a contract.
     */
    @FormUrlEncoded
    @POST("secured/findEtfForContract")
    Call<ControllerResponse<BigDecimal>> findEtfForContract(@Field("billingCustomerContractId") Long billingCustomerContractId);

    @RequestRetry
    @POST("public/findRegistrationBillingPlans")
    Call<ControllerResponse<List<BillingPlanDto>>> findRegistrationBillingPlans();

    /**
     * The only retried endpoint here that also sends form fields.
     */
    @RequestRetry
    @FormUrlEncoded
    @POST("public/findRegistrationBillingPlansByCurrency")
    Call<ControllerResponse<List<BillingPlanDto>>> findRegistrationBillingPlansByCurrency(@Field("billingSpCurrencyId") Long billingSpCurrencyId,
                                                                                          @Field("cmsId") Long cmsId);

    /**
     * Public and not retried; both ids go in the form as billingPlanId and termSectionId, and the
     * answer is a single String.
     */
    @FormUrlEncoded
    @POST("public/getBillingDisplayTariffMessage")
    Call<ControllerResponse<String>> getBillingDisplayTariffMessage(@Field("billingPlanId") Long billingPlanId,
                                                                    @Field("termSectionId") Long termSectionId);
}
