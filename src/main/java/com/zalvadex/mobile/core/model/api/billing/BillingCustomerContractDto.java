/*
 * Describes one customer contract as a flat set of nullable properties: contract id and status, an
 * optional private entity, three dates, a vehicle reference, plan-level values, and a list of
 * per-product entries. Fields with a billingPlan or vin prefix are stored here as plain values,
 * not as nested objects. Every accessor reads or writes its field directly with no checks. Any
 * field may therefore be null until a setter or a deserializer fills it, and callers must handle
 * that.
 */
package com.zalvadex.mobile.core.model.api.billing;

import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import com.zalvadex.mobile.core.model.api.enums.BalanceType;
import com.zalvadex.mobile.core.model.api.enums.ContractStatus;
import com.zalvadex.mobile.core.model.api.enums.StationAccessLevel;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class BillingCustomerContractDto extends PersistentEntityDto {
    private String contractId;
    private ContractStatus contractStatus;
    /**
     * Typed as StationAccessLevel even though the name says policy; the getter and setter use the
     * same type, so code reading it works with StationAccessLevel values.
     */
    private StationAccessLevel contractPrivatePolicy;
    /**
     * Boxed Long, so null is a valid state, and unboxing it to long without a check throws
     * NullPointerException.
     */
    private Long privateEntityId;
    private String privateEntityName;
    /**
     * java.util.Date is mutable and the getter returns the stored instance, so a caller that
     * changes the returned Date changes this contract as well; the same holds for endDate and
     * minimumTermEndDate.
     */
    private Date activationDate;
    private Date endDate;
    private Date minimumTermEndDate;
    /**
     * vinId and vinVin are set independently, and nothing here keeps them describing the same
     * vehicle.
     */
    private Long vinId;
    private String vinVin;
    private String billingPlanDisplayCode;
    private BalanceType billingPlanBalanceType;
    /**
     * Boolean wrappers have three states: true, false and null. Test with
     * Boolean.TRUE.equals(value) to read null as false, because unboxing a null flag throws.
     */
    private Boolean billingPlanAllowSelectionWithoutPaymentMethod;
    private Boolean billingPlanCardFulfilledByExternalOem;
    private String billingPlanExternalFullfillmentOemUrl;
    /**
     * BigDecimal.equals also compares scale, so 10.0 and 10.00 are unequal under equals but equal
     * under compareTo; compare penalty amounts with compareTo.
     */
    private BigDecimal billingPlanExitFromPlanPenaltyAmount;
    /**
     * The list reference is stored and returned as is, so elements added through the getter, or by
     * the caller after calling the setter, show up in this contract.
     */
    private List<BillingCustomerContractProductDto> billingCustomerContractProductDtos;

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public ContractStatus getContractStatus() {
        return contractStatus;
    }

    public void setContractStatus(ContractStatus contractStatus) {
        this.contractStatus = contractStatus;
    }

    public StationAccessLevel getContractPrivatePolicy() {
        return contractPrivatePolicy;
    }

    public void setContractPrivatePolicy(StationAccessLevel contractPrivatePolicy) {
        this.contractPrivatePolicy = contractPrivatePolicy;
    }

    public Long getPrivateEntityId() {
        return privateEntityId;
    }

    public void setPrivateEntityId(Long privateEntityId) {
        this.privateEntityId = privateEntityId;
    }

    public String getPrivateEntityName() {
        return privateEntityName;
    }

    public void setPrivateEntityName(String privateEntityName) {
        this.privateEntityName = privateEntityName;
    }

    public Date getActivationDate() {
        return activationDate;
    }

    public void setActivationDate(Date activationDate) {
        this.activationDate = activationDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getMinimumTermEndDate() {
        return minimumTermEndDate;
    }

    public void setMinimumTermEndDate(Date minimumTermEndDate) {
        this.minimumTermEndDate = minimumTermEndDate;
    }

    public Long getVinId() {
        return vinId;
    }

    public void setVinId(Long vinId) {
        this.vinId = vinId;
    }

    public String getVinVin() {
        return vinVin;
    }

    public void setVinVin(String vinVin) {
        this.vinVin = vinVin;
    }

    public String getBillingPlanDisplayCode() {
        return billingPlanDisplayCode;
    }

    public void setBillingPlanDisplayCode(String billingPlanDisplayCode) {
        this.billingPlanDisplayCode = billingPlanDisplayCode;
    }

    public BalanceType getBillingPlanBalanceType() {
        return billingPlanBalanceType;
    }

    public void setBillingPlanBalanceType(BalanceType billingPlanBalanceType) {
        this.billingPlanBalanceType = billingPlanBalanceType;
    }

    public Boolean getBillingPlanAllowSelectionWithoutPaymentMethod() {
        return billingPlanAllowSelectionWithoutPaymentMethod;
    }

    public void setBillingPlanAllowSelectionWithoutPaymentMethod(Boolean billingPlanAllowSelectionWithoutPaymentMethod) {
        this.billingPlanAllowSelectionWithoutPaymentMethod = billingPlanAllowSelectionWithoutPaymentMethod;
    }

    public Boolean getBillingPlanCardFulfilledByExternalOem() {
        return billingPlanCardFulfilledByExternalOem;
    }

    public void setBillingPlanCardFulfilledByExternalOem(Boolean billingPlanCardFulfilledByExternalOem) {
        this.billingPlanCardFulfilledByExternalOem = billingPlanCardFulfilledByExternalOem;
    }

    public String getBillingPlanExternalFullfillmentOemUrl() {
        return billingPlanExternalFullfillmentOemUrl;
    }

    public void setBillingPlanExternalFullfillmentOemUrl(String billingPlanExternalFullfillmentOemUrl) {
        this.billingPlanExternalFullfillmentOemUrl = billingPlanExternalFullfillmentOemUrl;
    }

    public BigDecimal getBillingPlanExitFromPlanPenaltyAmount() {
        return billingPlanExitFromPlanPenaltyAmount;
    }

    public void setBillingPlanExitFromPlanPenaltyAmount(BigDecimal billingPlanExitFromPlanPenaltyAmount) {
        this.billingPlanExitFromPlanPenaltyAmount = billingPlanExitFromPlanPenaltyAmount;
    }

    public List<BillingCustomerContractProductDto> getBillingCustomerContractProductDtos() {
        return billingCustomerContractProductDtos;
    }

    /**
     * Passing null leaves the contract with no list at all rather than an empty one, so code that
     * iterates the getter's result needs a null check.
     */
    public void setBillingCustomerContractProductDtos(List<BillingCustomerContractProductDto> billingCustomerContractProductDtos) {
        this.billingCustomerContractProductDtos = billingCustomerContractProductDtos;
    }
}
