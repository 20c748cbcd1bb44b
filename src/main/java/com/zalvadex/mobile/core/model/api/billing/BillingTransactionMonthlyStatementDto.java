/*
 * Represents one customer's monthly statement. It holds the period both as a month and year and as
 * start and end dates, the opening and closing balances, payments, usage and tax totals, and a
 * per-category breakdown list of BillingTransProductCatMonthlyStmtDto. Every value arrives already
 * computed. No method derives endBalance from the other figures or checks that the dates fall
 * inside the stated month.
 */
package com.zalvadex.mobile.core.model.api.billing;

import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class BillingTransactionMonthlyStatementDto extends PersistentEntityDto {
    /**
     * The month and year are stored apart from startDate and endDate and are not checked against
     * them, so a reader can take the period from either pair.
     */
    private Integer month;
    private Integer year;
    /**
     * The account number is held as a Long, so leading zeros cannot survive; a displayed value of
     * 00123 is stored as 123.
     */
    private Long accountNumber;
    private String customerDetailFirstName;
    private String customerDetailLastName;
    private Date startDate;
    private Date endDate;
    /**
     * The balances and totals are independent BigDecimal fields. For example, a startBalance of
     * 10.00 and a paymentBalance of 4.00 are not combined here; endBalance is whatever value was
     * set.
     */
    private BigDecimal startBalance;
    private BigDecimal endBalance;
    private BigDecimal paymentBalance;
    private BigDecimal totalUsage;
    private BigDecimal totalTaxDue;
    /**
     * The getter returns this list itself, not a copy, so edits made through it change this
     * statement's breakdown. The list may also be null, so check it before iterating.
     */
    private List<BillingTransProductCatMonthlyStmtDto> billingTransProductCatMonthlyStmts;

    public Integer getMonth() {
        return month;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public Long getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(Long accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getCustomerDetailFirstName() {
        return customerDetailFirstName;
    }

    public void setCustomerDetailFirstName(String customerDetailFirstName) {
        this.customerDetailFirstName = customerDetailFirstName;
    }

    public String getCustomerDetailLastName() {
        return customerDetailLastName;
    }

    public void setCustomerDetailLastName(String customerDetailLastName) {
        this.customerDetailLastName = customerDetailLastName;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public BigDecimal getStartBalance() {
        return startBalance;
    }

    public void setStartBalance(BigDecimal startBalance) {
        this.startBalance = startBalance;
    }

    public BigDecimal getEndBalance() {
        return endBalance;
    }

    public void setEndBalance(BigDecimal endBalance) {
        this.endBalance = endBalance;
    }

    public BigDecimal getPaymentBalance() {
        return paymentBalance;
    }

    public void setPaymentBalance(BigDecimal paymentBalance) {
        this.paymentBalance = paymentBalance;
    }

    public BigDecimal getTotalUsage() {
        return totalUsage;
    }

    public void setTotalUsage(BigDecimal totalUsage) {
        this.totalUsage = totalUsage;
    }

    public BigDecimal getTotalTaxDue() {
        return totalTaxDue;
    }

    public void setTotalTaxDue(BigDecimal totalTaxDue) {
        this.totalTaxDue = totalTaxDue;
    }

    public List<BillingTransProductCatMonthlyStmtDto> getBillingTransProductCatMonthlyStmts() {
        return billingTransProductCatMonthlyStmts;
    }

    public void setBillingTransProductCatMonthlyStmts(List<BillingTransProductCatMonthlyStmtDto> billingTransProductCatMonthlyStmts) {
        this.billingTransProductCatMonthlyStmts = billingTransProductCatMonthlyStmts;
    }
}
