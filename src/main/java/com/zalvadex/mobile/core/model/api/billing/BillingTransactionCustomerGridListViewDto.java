/*
 * Represents one flat row in a list of a customer's billing transactions. Related data such as the
 * plan, the invoice and the refund appear as single codes, ids and dates side by side rather than
 * as nested objects. The accessors only store and return values: nothing checks that the dates are
 * in order, that balance follows from amount, or that the invoice fields belong together. Every
 * field is a boxed type or a String that starts null, so callers must check for null before
 * unboxing or formatting.
 */
package com.zalvadex.mobile.core.model.api.billing;

import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import com.zalvadex.mobile.core.model.api.enums.BillingErrorCode;
import com.zalvadex.mobile.core.model.api.enums.BillingProductCategoryType;
import com.zalvadex.mobile.core.model.api.enums.BillingProductType;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import java.math.BigDecimal;
import java.util.Date;

public class BillingTransactionCustomerGridListViewDto extends PersistentEntityDto {
    private Date createdOn;
    /**
     * The plan display code and the provider are free-form strings that are shown as sent; no
     * lookup or validation happens here.
     */
    private String billingPlanDisplayCode;
    private String provider;
    /**
     * The amount and the balance are independent values read against the single currency field
     * below; this class does not compute one from the other.
     */
    private BigDecimal amount;
    private BigDecimal balance;
    private Currency currency;
    private BillingProductCategoryType billingProductCategoryType;
    /**
     * Only the first line item's product type is kept, so a transaction with several line items
     * shows a single type here. The full breakdown lives in BillingTransactionsLineItemDto
     * records.
     */
    private BillingProductType firstLineItemBillingProductType;
    private BillingPaymentStatus billingPaymentStatus;
    /**
     * BillingErrorCode declares only NO_ERROR, so this field can hold only that constant or null.
     */
    private BillingErrorCode paymentGatewayBillingErrorCode;
    /**
     * The payment and write-off dates are separate and nullable, and each stays null unless it is
     * set; nothing links either date to billingPaymentStatus.
     */
    private Date paymentDate;
    private Date writeOffDate;
    /**
     * The refund and invoice links are stored as Long ids only; turning them into objects needs a
     * separate lookup.
     */
    private Long refundBillingTransactionId;
    private Long invoiceId;
    private String invoiceNumber;
    private Date invoiceDueDate;
    private Boolean multiInvoicePayment;

    public Date getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public String getBillingPlanDisplayCode() {
        return billingPlanDisplayCode;
    }

    public void setBillingPlanDisplayCode(String billingPlanDisplayCode) {
        this.billingPlanDisplayCode = billingPlanDisplayCode;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public BillingProductCategoryType getBillingProductCategoryType() {
        return billingProductCategoryType;
    }

    public void setBillingProductCategoryType(BillingProductCategoryType billingProductCategoryType) {
        this.billingProductCategoryType = billingProductCategoryType;
    }

    public BillingProductType getFirstLineItemBillingProductType() {
        return firstLineItemBillingProductType;
    }

    public void setFirstLineItemBillingProductType(BillingProductType firstLineItemBillingProductType) {
        this.firstLineItemBillingProductType = firstLineItemBillingProductType;
    }

    public BillingPaymentStatus getBillingPaymentStatus() {
        return billingPaymentStatus;
    }

    public void setBillingPaymentStatus(BillingPaymentStatus billingPaymentStatus) {
        this.billingPaymentStatus = billingPaymentStatus;
    }

    public BillingErrorCode getPaymentGatewayBillingErrorCode() {
        return paymentGatewayBillingErrorCode;
    }

    public void setPaymentGatewayBillingErrorCode(BillingErrorCode paymentGatewayBillingErrorCode) {
        this.paymentGatewayBillingErrorCode = paymentGatewayBillingErrorCode;
    }

    public Date getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(Date paymentDate) {
        this.paymentDate = paymentDate;
    }

    public Date getWriteOffDate() {
        return writeOffDate;
    }

    public void setWriteOffDate(Date writeOffDate) {
        this.writeOffDate = writeOffDate;
    }

    public Long getRefundBillingTransactionId() {
        return refundBillingTransactionId;
    }

    public void setRefundBillingTransactionId(Long refundBillingTransactionId) {
        this.refundBillingTransactionId = refundBillingTransactionId;
    }

    public Long getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(Long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public Date getInvoiceDueDate() {
        return invoiceDueDate;
    }

    public void setInvoiceDueDate(Date invoiceDueDate) {
        this.invoiceDueDate = invoiceDueDate;
    }

    /**
     * Boxed Boolean with three states, true, false and null: writing if (getMultiInvoicePayment())
     * throws a NullPointerException on null, whereas Boolean.TRUE.equals(...) does not.
     */
    public Boolean getMultiInvoicePayment() {
        return multiInvoicePayment;
    }

    public void setMultiInvoicePayment(Boolean multiInvoicePayment) {
        this.multiInvoicePayment = multiInvoicePayment;
    }
}
