/*
 * Represents one line of a billing transaction: the product type, quantity, gross unit price,
 * price, tax, two rates and any coupon applied, with the transaction's currency repeated on the
 * line. It only holds values. No method multiplies quantity by unit price, applies discountRate or
 * couponDiscount, or adds tax, so price and totalTaxAmount are exactly what was set. Every field
 * is boxed and starts null.
 */
package com.zalvadex.mobile.core.model.api.billing;

import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import com.zalvadex.mobile.core.model.api.enums.BillingProductType;
import com.zalvadex.mobile.core.model.api.enums.CouponDiscountType;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import java.math.BigDecimal;

public class BillingTransactionsLineItemDto extends PersistentEntityDto {
    private BillingProductType billingProductType;
    private Currency billingTransactionCurrency;
    /**
     * The quantity is a BigDecimal rather than an integer, so fractional quantities such as 12.5
     * fit without rounding.
     */
    private BigDecimal productQuantity;
    private BigDecimal grossUnitPrice;
    private BigDecimal price;
    private BigDecimal totalTaxAmount;
    /**
     * Both rates are stored without scaling, so a reader must use whatever scale the sender chose,
     * whether 0.10 or 10.
     */
    private BigDecimal discountRate;
    private BigDecimal addedCostToUtilityRate;
    /**
     * The coupon code, discount type and discount are three independent fields; any one of them
     * can be null while the others are set.
     */
    private String couponCode;
    private CouponDiscountType couponDiscountType;
    private BigDecimal couponDiscount;

    public BillingProductType getBillingProductType() {
        return billingProductType;
    }

    public void setBillingProductType(BillingProductType billingProductType) {
        this.billingProductType = billingProductType;
    }

    public Currency getBillingTransactionCurrency() {
        return billingTransactionCurrency;
    }

    public void setBillingTransactionCurrency(Currency billingTransactionCurrency) {
        this.billingTransactionCurrency = billingTransactionCurrency;
    }

    public BigDecimal getProductQuantity() {
        return productQuantity;
    }

    public void setProductQuantity(BigDecimal productQuantity) {
        this.productQuantity = productQuantity;
    }

    public BigDecimal getGrossUnitPrice() {
        return grossUnitPrice;
    }

    public void setGrossUnitPrice(BigDecimal grossUnitPrice) {
        this.grossUnitPrice = grossUnitPrice;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getTotalTaxAmount() {
        return totalTaxAmount;
    }

    public void setTotalTaxAmount(BigDecimal totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
    }

    public BigDecimal getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(BigDecimal discountRate) {
        this.discountRate = discountRate;
    }

    public BigDecimal getAddedCostToUtilityRate() {
        return addedCostToUtilityRate;
    }

    public void setAddedCostToUtilityRate(BigDecimal addedCostToUtilityRate) {
        this.addedCostToUtilityRate = addedCostToUtilityRate;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public CouponDiscountType getCouponDiscountType() {
        return couponDiscountType;
    }

    public void setCouponDiscountType(CouponDiscountType couponDiscountType) {
        this.couponDiscountType = couponDiscountType;
    }

    public BigDecimal getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(BigDecimal couponDiscount) {
        this.couponDiscount = couponDiscount;
    }
}
